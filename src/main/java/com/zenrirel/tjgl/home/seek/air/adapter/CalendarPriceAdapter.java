/*
 * Fills a strip of date cells, each with weekday, day of month and price, and marks the clicked
 * cell by its background. The price of the item being bound passes through the shared price field
 * before it is shown. The price view's original text color is captured on the first bind and
 * reused for every no-price cell. Cell clicks are registered so the hosting screen receives them
 * as item-child clicks.
 */
package com.zenrirel.tjgl.home.seek.air.adapter;

import android.support.annotation.LayoutRes;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.CalendarPriceItem;
import com.zenrirel.tjgl.utils.TimeFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 机票价格适配器
 */


public class CalendarPriceAdapter extends BaseQuickAdapter<CalendarPriceItem, BaseViewHolder> {

    private String today;
    int price;
    private boolean isFirst;
    /**
     * Captured from the first bound price view before any color is applied. Later no-price cells
     * restore it, undoing the C8 color a recycled priced cell may carry.
     */
    private ColorStateList defaultPriceColor;

    OnBackListener onBackListener;

    public void setOnBackListener(OnBackListener onBackListener){
        this.onBackListener = onBackListener;
    }

    /**
     * Callback receiving the clicked view and its position, supplied through setOnBackListener.
     */
    public interface OnBackListener{
        void OnBack(View v,int position);
    }

    public CalendarPriceAdapter(@LayoutRes int layoutResId, @Nullable List<CalendarPriceItem> data) {
        super(layoutResId, data);
        //今天
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        today = format.format(new Date());
        isFirst=true;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarPriceItem item) {

        int i = helper.getLayoutPosition() - getHeaderLayoutCount();

        String getDate = item.getDepartDate();

        //星期几
        helper.setText(R.id.tv_weekday, TimeFormatUtils.getWeekByDateStr(getDate));
        try {
            // The ticket price is truncated into the shared field, so 420.9 becomes 420.
            price = (int) item.getTicketPrice();
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        int day = 0;
        String Tdate = getDate.split("T")[0];

        // SimpleDateFormat.parse reads only the leading yyyy-MM-dd and ignores a trailing T and
        // time part, so such strings still parse. On failure, day stays 0 and the cell shows 0.
        try {
            Date data = format2.parse(getDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(data);
            day = calendar.get(calendar.DAY_OF_MONTH);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_date_num,day+"");

        //价格
        TextView priceView = helper.getView(R.id.tv_ca_price);
        if (defaultPriceColor == null) {
            defaultPriceColor = priceView.getTextColors();
        }
        // A zero price means no fare: the cell shows 查看 in the captured default color. Any other
        // price shows ¥ and the price in color C8.
        if (price == 0) {
            helper.setText(R.id.tv_ca_price, "查看");
            priceView.setTextColor(defaultPriceColor);
        } else {
            helper.setText(R.id.tv_ca_price, "¥" + price);
            helper.setTextColor(R.id.tv_ca_price, mContext.getResources().getColor(R.color.C8));
        }

        helper.addOnClickListener(R.id.air_select_click);

        //点击颜色变化
        if (item.isClick()) {
            // Clicked cells get the background resource and others C7; both branches set it, so
            // recycling leaves no stale highlight.
            helper.setBackgroundRes(R.id.air_select_click, R.color.background);
        } else {
            helper.setBackgroundRes(R.id.air_select_click, R.color.C7);
        }
    }
}
