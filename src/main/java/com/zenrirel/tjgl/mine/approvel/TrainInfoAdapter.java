/*
 * Binds the rows of a train-order detail list, where each item reports one of six view types, 0 to
 * 5, each mapped to its own layout. convert dispatches on the view type to a bind method that
 * casts the item's bean to what that row expects: a String title, the whole TrainOrderBean, a
 * passenger bean or a violation bean. Each text view is set only when its source value is
 * non-null. Several rows register child click ids for the hosting screen to handle.
 */
package com.zenrirel.tjgl.mine.approvel;

import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.approvel.bean.TrainInfoItem;
import com.zenrirel.tjgl.order.bean.TrainOrderBean;
import com.zenrirel.tjgl.utils.TimeFormatUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainInfoAdapter extends BaseMultiItemQuickAdapter<TrainInfoItem, BaseViewHolder> {

    /**
     * These type ids must match what each TrainInfoItem reports, because a type without a
     * registered layout here has nothing to inflate.
     */
    public TrainInfoAdapter(List<TrainInfoItem> data) {
        super(data);
        addItemType(0, R.layout.item_traininfo_title);
        addItemType(1, R.layout.item_traininfo_1);
        addItemType(2, R.layout.item_traininfo_2);
        addItemType(3, R.layout.item_traininfo_3);
        addItemType(4, R.layout.item_traininfo_4);
        addItemType(5, R.layout.item_traininfo_5);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainInfoItem item) {
        // pos turns the layout position into a data index by subtracting header rows; it is passed
        // to the bind methods, but none of them reads it.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // A view type outside 0 to 5 matches no case, so that row is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                onBindITEM_TYPE_TITLE(helper, item, pos);
                break;
            case 1:
                onBindITEM_TYPE_1(helper, item, pos);
                break;
            case 2:
                onBindITEM_TYPE_2(helper, item, pos);
                break;
            case 3:
                onBindITEM_TYPE_3(helper, item, pos);
                break;
            case 4:
                onBindITEM_TYPE_4(helper, item, pos);
                break;
            case 5:
                onBindITEM_TYPE_5(helper, item, pos);
                break;
        }

    }


    private void onBindITEM_TYPE_TITLE(BaseViewHolder helper, TrainInfoItem item, int pos) {
        // A type 0 item must carry a String bean, or the cast throws ClassCastException.
        final String s = (String) item.getBean();
        final TextView title = (TextView) helper.getView(R.id.title);
        title.setText(s);
    }

    private void onBindITEM_TYPE_5(BaseViewHolder helper, TrainInfoItem item, int pos) {
        // Type 5 takes the whole order and shows its approval fields, with the content prefixed by
        // a fixed label.
        final TrainOrderBean air = (TrainOrderBean) item.getBean();
        final TextView tv1 = (TextView) helper.getView(R.id.item_traininfo_5_tv1);
        final TextView tv2 = (TextView) helper.getView(R.id.item_traininfo_5_tv2);
        final TextView tv3 = (TextView) helper.getView(R.id.item_traininfo_5_tv3);

        if (air.getExaminationAndApproval() != null)
            tv1.setText(air.getExaminationAndApproval());
        if (air.getExaminationAndApprovalDepartment() != null)
            tv2.setText(air.getExaminationAndApprovalDepartment());
        if (air.getExaminationAndApprovalContent() != null)
            tv3.setText("出行目的 :   " + air.getExaminationAndApprovalContent());
    }

    private void onBindITEM_TYPE_4(BaseViewHolder helper, TrainInfoItem item, int pos) {
        // Type 4 items must carry a ViolationBean, which supplies the violation type text and the
        // reasons.
        final TrainOrderBean.ViolationBean air = (TrainOrderBean.ViolationBean) item.getBean();

        final TextView tv1 = (TextView) helper.getView(R.id.item_traininfo_4_tv1);
        final TextView tv2 = (TextView) helper.getView(R.id.item_traininfo_4_tv2);
        if (air.getViolationTypeString() != null)
            tv1.setText(air.getViolationTypeString());
        if (air.getViolationReasons() != null)
            tv2.setText(air.getViolationReasons());
    }

    private void onBindITEM_TYPE_3(BaseViewHolder helper, TrainInfoItem item, int pos) {
        final TrainOrderBean.PassengerEntityBean p = (TrainOrderBean.PassengerEntityBean) item.getBean();
        final TextView name = (TextView) helper.getView(R.id.item_traininfo_3_name);
        final TextView trainType = (TextView) helper.getView(R.id.item_traininfo_3_trainType);
        final TextView IsIllegal = (TextView) helper.getView(R.id.item_traininfo_3_IsIllegal);
        final TextView department = (TextView) helper.getView(R.id.item_traininfo_3_department);
        final TextView ascription = (TextView) helper.getView(R.id.item_traininfo_3_ascription);
        // The flag view is shown and made clickable only for flagged passengers and hidden for the
        // rest.
        if (p.isIllegal()) {
            IsIllegal.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_traininfo_3_IsIllegal);
        } else {
            IsIllegal.setVisibility(View.GONE);
        }
        if (p.getPassengerName() != null)
            name.setText(p.getPassengerName());
        if (p.getSeatTypeStr() != null)
            trainType.setText(p.getSeatTypeStr());
        if (p.getPassengerDepartment() != null)
            department.setText(p.getPassengerDepartment());
        if (p.getDepartment() != null)
            ascription.setText(p.getDepartment());

    }

    private void onBindITEM_TYPE_2(BaseViewHolder helper, TrainInfoItem item, int pos) {
        final TrainOrderBean air = (TrainOrderBean) item.getBean();

        final TextView date = (TextView) helper.getView(R.id.item_traininfo_2_date);
        final TextView station1 = (TextView) helper.getView(R.id.item_traininfo_2_station1);
        final TextView time1 = (TextView) helper.getView(R.id.item_traininfo_2_station1_time1);
        final TextView station2 = (TextView) helper.getView(R.id.item_traininfo_2_station2);
        final TextView time2 = (TextView) helper.getView(R.id.item_traininfo_2_station2_time2);
        final TextView code = (TextView) helper.getView(R.id.item_traininfo_2_code);
        final TextView Whenlong = (TextView) helper.getView(R.id.item_traininfo_2_Whenlong);

        // The date row shows the depart date string, two spaces, a fixed prefix and the weekday
        // that TimeFormatUtils derives from that same string.
        if (air.getDepartDateStr() != null && air.getDepartDateStr() != null)
            date.setText(air.getDepartDateStr() + "  周" + TimeFormatUtils.getWeekByDateStr(air.getDepartDateStr()));
        if (air.getStartStation() != null)
            station1.setText(air.getStartStation());
        if (air.getDepartTime() != null)
            time1.setText(air.getDepartTime());
        if (air.getEndStation() != null)
            station2.setText(air.getEndStation());
        if (air.getArriveTime() != null)
            time2.setText(air.getArriveTime());
        if (air.getTrainCode() != null)
            code.setText(air.getTrainCode());
        if (air.getCostTimeStr() != null)
            Whenlong.setText(air.getCostTimeStr());

        // The click id item_traininfo_2_shikebiao is registered on every bind of a type 2 row.
        helper.addOnClickListener(R.id.item_traininfo_2_shikebiao);

    }

    private void onBindITEM_TYPE_1(BaseViewHolder helper, TrainInfoItem item, int pos) {
        final TrainOrderBean train = (TrainOrderBean) item.getBean();
        final TextView number = (TextView) helper.getView(R.id.item_traininfo_1_number);
        final TextView time = (TextView) helper.getView(R.id.item_traininfo_1_time);
        final TextView type = (TextView) helper.getView(R.id.item_traininfo_1_type);
        final TextView price = (TextView) helper.getView(R.id.item_traininfo_1_price);
        final TextView pay1 = (TextView) helper.getView(R.id.item_traininfo_1_pay1);
        final TextView pay2 = (TextView) helper.getView(R.id.item_traininfo_1_pay2);
        if (train.getAuditStatusStr() != null)
            type.setText(train.getAuditStatusStr());
        if (train.getOrderNumber() != null)
            number.setText(train.getOrderNumber());
        if (train.getBookingTime() != null)
            time.setText(train.getBookingTime());

        // Each price model's name is matched by substring against three fixed markers, filling
        // pay1, pay2 or price. A later model that matches the same marker overwrites the earlier
        // value, and a name containing several markers fills each matching view. getPriceName must
        // be non-null, because contains is called on it.
        if (train.getPayInfo() != null && train.getPayInfo().getListPriceModel() != null)
            for (TrainOrderBean.PayInfoBean.ListPriceModelBean modelBean : train.getPayInfo().getListPriceModel()) {
                if (modelBean.getPriceName().contains("员工")) {
                    pay1.setText(String.valueOf(modelBean.getPrice()));
                }
                if (modelBean.getPriceName().contains("公司")) {
                    pay2.setText(String.valueOf(modelBean.getPrice()));
                }
                if (modelBean.getPriceName().contains("总价")) {
                    price.setText(String.valueOf(modelBean.getPrice()));
                }
            }

        // The fee-detail click id is registered for every type 1 row, whether or not any price was
        // shown.
        helper.addOnClickListener(R.id.item_traininfo_1_feiyongmingxi_tv);
    }

}
