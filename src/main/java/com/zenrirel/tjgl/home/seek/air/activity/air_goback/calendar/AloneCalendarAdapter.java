/*
 * Binds the calendar grid. Header rows show a month label, and day cells show a relative or
 * formatted date, an optional price and a check state. Cells without a day bean render blank,
 * greyed days get no click listener, and the other days report day_item clicks to
 * AloneCalendarActivity.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import android.graphics.Color;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.utils.DateUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AloneCalendarAdapter extends BaseSectionQuickAdapter<MonthBean, BaseViewHolder> {

    /**
     * Today, tomorrow and the day after are formatted as yyyy-MM-dd once, when the adapter is
     * constructed. Each is then compared by string equality with each day's date.
     */
    private String jintian = getjintian(),mingtian=getmintian(),houtian=gethoutian();

    public AloneCalendarAdapter(int layoutResId, int sectionHeadResId) {
        // Starts with no data; the activity supplies the data through setNewData.
        super(layoutResId, sectionHeadResId, null);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // AutoUtils.autoSize runs after every bind to scale the cell's dimensions.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MonthBean moondata) {
        holder.setText(R.id.hdate, moondata.getDate());
    }

    @Override
    protected void convert(BaseViewHolder holder, MonthBean  moondata) {
        RiLiBean item = moondata.getDayBean();
        if (item==null) {
            holder.setText(R.id.calen_day, "");
            holder.setText(R.id.calen_tag, "");
            holder.setText(R.id.calen_biaoji, "");
            holder.setBackgroundRes(R.id.day_item, R.color.baise);
        }else{
            // A non-empty sellMoney is shown with a ¥ prefix. It turns red only when MinPrice is
            // exactly the string 1, and grey otherwise.
            if(!TextUtils.isEmpty(item.getSellMoney())){
                holder.setText(R.id.calen_tag, "¥"+item.getSellMoney());
                if(item.getMinPrice().equals("1")){
                    holder.setTextColor(R.id.calen_tag, Color.parseColor("#ff5555"));
                }else{
                    holder.setTextColor(R.id.calen_tag, Color.parseColor("#999999"));
                }
            }else{
                holder.setText(R.id.calen_tag, "");
            }
            // Dates that match the three precomputed strings get relative labels; all other dates
            // use DateUtils.getMouthTwo.
            if(jintian.equals(item.getDepartDate())){
                holder.setText(R.id.calen_day, "今天");
            }else if (mingtian.equals(item.getDepartDate())){
                holder.setText(R.id.calen_day, "明天");
            }else if (houtian.equals(item.getDepartDate())){
                holder.setText(R.id.calen_day, "后天");
            }else{
                holder.setText(R.id.calen_day, DateUtils.getMouthTwo(item.getDepartDate()));
            }

            if (item.isShow()){
                holder.setBackgroundRes(R.id.day_item, R.color.baise);
                holder.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));//灰色
                holder.setText(R.id.calen_biaoji, "");
            }else{
                // Only days that are not greyed register the day_item click, and the activity's
                // child click listener relies on this.
                holder.addOnClickListener(R.id.day_item);
                if (item.isChecked()) {
                    holder.setBackgroundRes(R.id.day_item, R.color.C1);
                    holder.setTextColor(R.id.calen_day, Color.parseColor("#ffffff"));//白色
                    holder.setTextColor(R.id.calen_biaoji, Color.parseColor("#ffffff"));
                    // A checked day is labelled 出发, with white text on a C1 background.
                    holder.setText(R.id.calen_biaoji,"出发");
                } else {
                    holder.setBackgroundRes(R.id.day_item, R.color.baise);
                    holder.setTextColor(R.id.calen_day, Color.parseColor("#333333"));
                    holder.setText(R.id.calen_biaoji, "");
                }
            }
        }
    }

    private String getjintian() {
        SimpleDateFormat  sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd");
        LogUtils.e(sDateFormat.format(new    Date())+"aaaa");
        return sDateFormat.format(new    Date());

    }
    private String getmintian() {
        SimpleDateFormat  sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd");
        // 24 * 60 * 60 * 1000 is 86400000 ms, one day ahead of now. The product fits in an int
        // before it is added to the long timestamp.
        LogUtils.e(sDateFormat.format(new    Date(System.currentTimeMillis() + 24
                * 60 * 60 * 1000))+"aaaa");
        return sDateFormat.format(new    Date(System.currentTimeMillis() + 24
                * 60 * 60 * 1000));
    }
    private String gethoutian() {
        SimpleDateFormat  sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd");
        // 2 * 24 * 60 * 60 * 1000 is 172800000 ms, which is still within int range, and gives the
        // date two days ahead.
        LogUtils.e(sDateFormat.format(new    Date(System.currentTimeMillis() + 2 * 24
                * 60 * 60 * 1000))+"aaaa");
        return sDateFormat.format(new    Date(System.currentTimeMillis() + 2 * 24
                * 60 * 60 * 1000));
    }
}
