package com.zenrirel.tjgl.train;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.train.activity.TrainDetailsActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainListActivity;
import com.zenrirel.tjgl.home.seek.train.activity.TrainSeekActivity;
import com.zenrirel.tjgl.home.seek.train.bean.TrainInfo;
import com.zenrirel.tjgl.mine.commonInfo.activity.TravellerActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.order.train_order.TrainOrderActivity;
import com.zenrirel.tjgl.tool.city.CityTarinActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Drives the train screens from the program's start: Home → 火车票, stations, list, seats. */
abstract class TrainTestBase extends AppTestBase {

    /** Logs in as 张伟 (may book for others) and opens 火车票 on Home. */
    TrainSeekActivity seek() {
        return loginAndOpen("13800000001", "123456", R.id.sl_train, TrainSeekActivity.class);
    }

    /** Searches from one city to the other (private when 因私), tomorrow; returns the list. */
    TrainListActivity search(TrainSeekActivity seek, String from, String to, boolean business) {
        pickCity(seek, R.id.train_seek_startCity, CityTarinActivity.class, from);
        pickCity(seek, R.id.train_seek_endCity, CityTarinActivity.class, to);
        click(seek, business ? R.id.train_tv_gong : R.id.train_tv_si);
        click(seek, R.id.train_seek_seekgo);
        return open(TrainListActivity.class);
    }

    /** The train codes the list shows, in order. */
    List<String> codes(TrainListActivity list) {
        List<String> codes = new ArrayList<>();
        for (Object t : adapter(list, R.id.train_RecyclerView).getData()) {
            codes.add(((TrainInfo) t).getTrainCode());
        }
        return codes;
    }

    /** Opens the seats of the list's train of that code. */
    TrainDetailsActivity details(TrainListActivity list, String code) {
        RecyclerView rv = view(list, R.id.train_RecyclerView);
        int i = codes(list).indexOf(code);
        assertTrue(code + " not in " + codes(list), i >= 0);
        tapRow(rv, i, 0);
        return open(TrainDetailsActivity.class);
    }

    /** Adds the frequent travellers of those names on the traveller picker. */
    void addTravellers(TrainOrderActivity order, String... names) {
        click(order, R.id.train_order_addperson);
        TravellerActivity picker = open(TravellerActivity.class);
        RecyclerView rv = view(picker, R.id.traveller_general_staff);
        List<?> people = adapter(picker, R.id.traveller_general_staff).getData();
        for (String name : names) {
            for (int i = 0; i < people.size(); i++) {
                if (name.equals(((EmployeesBean) people.get(i)).getPsgerName())) {
                    tapRow(rv, i, R.id.chose_layout3);
                }
            }
        }
        click(picker, R.id.tv_sure);
        returnResult(order, picker);
    }

    /** Picks the seat class on the order screen's seat grid. */
    void seat(TrainOrderActivity order, int position) {
        tapRow((RecyclerView) view(order, R.id.item_train_order_ticket_re), position, 0);
    }

    static BaseQuickAdapter adapter(Activity activity, int id) {
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }
}
