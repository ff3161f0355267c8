/*
 * Lets the user pick a hotel check-in and check-out day from a seven-column grid, then broadcasts
 * the pair on the default EventBus. initData shows a dialog while DateUtils2.getWebsiteDate
 * fetches a date, then builds the grid from that date, falling back to the device clock when the
 * message's what is not 0. Taps go through a two-step state held in selView1/seliItem1 and
 * selView2/seliItem2. The first tap marks the check-in cell, and a later tap either clears it when
 * the date is earlier, or marks check-out, posts a CaendarEventS with both dates and finishes.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.tool.calender.bean.MonthBean;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendar.adapter.HotelCalendarAdapter;
import com.zenrirel.tjgl.tool.calender.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.DateUtils2;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotelCalendarActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private HotelCalendarAdapter mAdapter;
    private DialogUtils mDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void initView() {
        // Only exists once initView has run, which is why onDestroy checks it for null before
        // dismissing.
        mDialogUtils = new DialogUtils();
        getToolbarTitle().setText("日历");
        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);
        mAdapter = new HotelCalendarAdapter(R.layout.item_calendar_item, R.layout.item_calendar_title);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        initClick();
    }

    @Override
    public void initData() {
        mDialogUtils.showDialog(this);
        DateUtils2.getWebsiteDate(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The default is the local current time as yyyy-MM-dd. It is replaced only when
                // msg.what is 0, in which case msg.obj must be a String.
                String data = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                switch (msg.what) {
                    case 0:
                        data = (String) msg.obj;
                        break;
                }
                // The dialog is dismissed on both paths before the grid is filled.
                mDialogUtils.dismissDialog();
                List<MonthBean> newDatas = DateUtils2.newDatas(data, 60);
                mAdapter.setNewData(newDatas);
            }
        });
    }

    /**
     * Selection state that persists between taps: a null selView1 means no check-in has been
     * picked yet. The first selection is cleared only when a too-early second date is tapped.
     */
    MonthBean seliItem1, seliItem2;
    View selView1, selView2;

    private void initClick() {
        mAdapter.setOnCallBackListener(new HotelCalendarAdapter.OnCallBackListener() {
            @Override
            public void OnBack(final View v, MonthBean item) {
                if (selView1 == null) {
                    selView1 = v;
                    seliItem1 = item;
                    TextView calen_biaoji = (TextView) selView1.findViewById(R.id.calen_biaoji);
                    TextView calen_day = (TextView) selView1.findViewById(R.id.calen_day);
                    selView1.setBackgroundColor(Color.parseColor("#2577e3"));
                    calen_day.setTextColor(Color.parseColor("#ffffff"));
                    calen_biaoji.setText("入住");
                    ToastUtils.toasShort("请选择离店日期");
                } else {
                    // Dates are compared through DateUtils2.getMillisecond. Tapping the same date
                    // as check-in matches neither branch and changes nothing.
                    if (DateUtils2.getMillisecond(seliItem1.getDayBean().getDepartDate()) > DateUtils2.getMillisecond(item.getDayBean().getDepartDate())) {
                        ToastUtils.toasShort("离店日期不能小于入住日期");
                        TextView calen_biaoji = (TextView) selView1.findViewById(R.id.calen_biaoji);
                        TextView calen_day = (TextView) selView1.findViewById(R.id.calen_day);
                        // Undoes the first-tap styling and clears the state, so the next tap
                        // starts a new check-in selection.
                        selView1.setBackgroundColor(Color.parseColor("#00000000"));
                        calen_day.setTextColor(Color.parseColor("#333333"));
                        calen_biaoji.setText("");
                        selView1 = null;
                        seliItem1 = null;
                    } else if (DateUtils2.getMillisecond(seliItem1.getDayBean().getDepartDate()) < DateUtils2.getMillisecond(item.getDayBean().getDepartDate())) {
                        selView2 = v;
                        seliItem2 = item;
                        TextView calen_biaoji = (TextView) selView2.findViewById(R.id.calen_biaoji);
                        TextView calen_day = (TextView) selView2.findViewById(R.id.calen_day);
                        selView2.setBackgroundColor(Color.parseColor("#2577e3"));
                        calen_day.setTextColor(Color.parseColor("#ffffff"));
                        calen_biaoji.setText("离店");
                        // The event carries the check-in date, then the check-out date; the
                        // activity finishes right after, and no result intent is set.
                        EventBus.getDefault().post(new CaendarEventS(seliItem1.getDayBean().getDepartDate(), seliItem2.getDayBean().getDepartDate()));
                        finish();
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialogUtils != null)
            mDialogUtils.dismissDialog();
        AppManager.getAppManager().finishActivity(this);
    }

}
