/*
 * Draws the calendar list. Header rows show the month text, and day rows show the date or a today,
 * tomorrow or day-after label, an optional price, and the selection state. Selectable days
 * register day_item as a child click, which the activity's listener receives. isAir only switches
 * the wording of the start and end labels.
 */
package com.zenrirel.tjgl.home.seek.air.activity.air_goback.calendar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.utils.DateUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DoubleCalendarAdapter extends BaseSectionQuickAdapter<MonthBean,BaseViewHolder> {
    /**
     * Today, tomorrow and the day after as yyyy-MM-dd strings, fixed when the adapter is built,
     * for comparison with each day's departDate.
     */
    private String jintian=getjintian();
    private String mingtian=getmintian();
    private String houtian=gethoutian();

    private boolean isAir;
    /**
     * layoutResId is the day cell layout and sectionHeadResId the month header layout.
     */
    public DoubleCalendarAdapter(int layoutResId, int sectionHeadResId, List<MonthBean> data) {
        super(layoutResId, sectionHeadResId, data);

    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {

        super.onBindViewHolder(holder, positions);
        // Each bound row is passed to AutoUtils.autoSize after the base binding.
        AutoUtils.autoSize(holder.itemView);

    }

    public void setAir(boolean air) {
        isAir = air;
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, MonthBean moondata) {
        // The header text comes from MonthBean's Date field, not from the SectionEntity header.
        baseViewHolder.setText(R.id.hdate,moondata.getDate());
    }

    @Override
    protected void convert(BaseViewHolder holder, MonthBean moondata) {

        RiLiBean item=moondata.getDayBean();
        // A null day bean is an empty filler cell with no text and the plain C7 background.
        if (item==null){
            holder.setText(R.id.calen_day,"");
            holder.setText(R.id.calen_tag,"");
            holder.setText(R.id.calen_biaoji,"");
            holder.setBackgroundRes(R.id.day_item,R.color.C7);
        }else{
            //独立价格
            if (!TextUtils.isEmpty(item.getSellMoney())) {
                // MinPrice "1" draws the price in red (#ff5555). Any other value draws it grey.
                holder.setText(R.id.calen_tag,"¥"+item.getSellMoney());
                if (item.getMinPrice().equals("1")){
                    holder.setTextColor(R.id.calen_tag,Color.parseColor("#ff5555"));
                }else{
                    holder.setTextColor(R.id.calen_tag,Color.parseColor("#999999"));
                }
            } else {
                holder.setText(R.id.calen_tag,"");
            }

            // The three nearest days get word labels. Other dates are formatted by
            // DateUtils.getMouthTwo.
            if (jintian.equals(item.getDepartDate())){
                holder.setText(R.id.calen_day,"今天");
            } else   if(mingtian.equals(item.getDepartDate())){
                holder.setText(R.id.calen_day,"明天");
            } else   if(houtian.equals(item.getDepartDate())) {
                holder.setText(R.id.calen_day,"后天");
            } else   {
                holder.setText(R.id.calen_day, DateUtils.getMouthTwo(item.getDepartDate()));

            }
            // Cleared before the state checks because views are recycled, so only checked start
            // and end cells show a label.
            holder.setText(R.id.calen_biaoji,"");
            // Greyed days get the plain background, grey italic text and no click listener.
            if (item.isShow()){
                holder.setBackgroundRes(R.id.day_item,R.color.C7);
                holder.setTextColor(R.id.calen_day,Color.parseColor("#cccccc"));
                holder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.ITALIC));
            }else{
                holder.addOnClickListener(R.id.day_item);
                holder.setTextColor(R.id.calen_day,Color.parseColor("#333333"));
                holder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.NORMAL));
                // A checked day gets the C1 background. biaoji "1" marks the start and "2" the
                // end. Checked days in between show no label and keep the dark text.
                if (item.isChecked()){
                    holder.setBackgroundRes(R.id.day_item,R.color.C1);
                    if (item.getBiaoji()!=null&&item.getBiaoji().equals("1")){
                        if (isAir){
                            holder.setText(R.id.calen_biaoji,"去程");
                        }else{
                            holder.setText(R.id.calen_biaoji,"入住");
                        }

                        holder.setTextColor(R.id.calen_day,Color.parseColor("#ffffff"));
                        holder.setTextColor(R.id.calen_biaoji,Color.parseColor("#ffffff"));
                    }else if (item.getBiaoji()!=null&&item.getBiaoji().equals("2")){
                        holder.setTextColor(R.id.calen_day,Color.parseColor("#ffffff"));
                        holder.setTextColor(R.id.calen_biaoji,Color.parseColor("#ffffff"));
                        if (isAir){
                            holder.setText(R.id.calen_biaoji,"返程");
                        }else {
                            holder.setText(R.id.calen_biaoji,"离店");
                        }

                    }
                }else {
                    holder.setBackgroundRes(R.id.day_item,R.color.C7);
                }
            }
        }
    }

    private String getjintian() {
        SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        LogUtils.e(sDateFormat.format(new Date()) + "aaaa");
        return sDateFormat.format(new Date());

    }
    private String getmintian() {
        SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // 1000*60*60*24 is 86,400,000 ms, one day, and twice that is 172,800,000. Both fit in an
        // int before being added to the long time. Each of these getters also logs its string with
        // LogUtils.e.
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24)));

    }
    private String gethoutian() {
        SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        LogUtils.e(sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24*2))) + "aaaa");
        return sDateFormat.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24*2)));

    }

}
