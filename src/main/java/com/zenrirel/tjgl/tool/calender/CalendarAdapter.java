/*
 * Renders a calendar split into month sections. Header rows show Moondata.hdate, and each item row
 * shows the Daydata wrapped in Moondata.t. Bound days are collected into model, which getModel
 * exposes as the live list. Each day row gets a price label from sellMoney and is either greyed
 * out with no click target or shown normally and made clickable.
 */
package com.zenrirel.tjgl.tool.calender;

import android.graphics.Color;
import android.graphics.Typeface;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.been.CalendarPriceItem;
import com.zenrirel.tjgl.tool.calender.bean.Daydata;
import com.zenrirel.tjgl.tool.calender.bean.Moondata;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends BaseSectionQuickAdapter<Moondata, BaseViewHolder>{
    private List<Daydata> model = new ArrayList<>();
    boolean hasPrice;
    ArrayList<CalendarPriceItem> calendarBeanList;
    public CalendarAdapter(int layoutResId, int sectionHeadResId, List<Moondata> data, ArrayList<CalendarPriceItem> calendarBeanList, boolean hasPrice) {
        super(layoutResId,sectionHeadResId, data);
        this.hasPrice = hasPrice;
        this.calendarBeanList = calendarBeanList;
    }

    /**
     * Returns the list itself, which fills only as rows are bound, so days never scrolled into
     * view are absent and the order follows binding order.
     */
    public List<Daydata> getModel()
    {
        return model;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, Moondata moondata) {
        baseViewHolder.setText(R.id.hdate,moondata.hdate);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Moondata moondata) {
        Daydata item = moondata.t;
        // Daydata does not override equals, so contains compares references and a rebound day
        // object is added only once.
        if(!model.contains(item)){
            model.add(item);
        }
        // When sellMoney is null, calen_tag is cleared.
        if(item.sellMoney!=null){
            // For example "0" and "" give an empty label, while "850" gives "¥850".
            if(item.sellMoney.equals("0")||item.sellMoney.equals("")){
                baseViewHolder.setText(R.id.calen_tag,"");
            }else{
                baseViewHolder.setText(R.id.calen_tag,"¥"+item.sellMoney);
            }
        }else{
            baseViewHolder.setText(R.id.calen_tag,"");
        }
        baseViewHolder.setText(R.id.calen_day,item.day);
        baseViewHolder.setText(R.id.calen_day,item.getDay());
        // equals is called on guoqi and on getDay's result, so both must be non-null. A guoqi of
        // "1" or a blank day makes the cell grey and italic, and no click listener is registered
        // on this path.
        if(item.getGuoqi().equals("1") || item.getDay().equals("")){
            baseViewHolder.setBackgroundRes(R.id.day_item,R.color.baise);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#cccccc"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.ITALIC));

        }
        else{
            // Registers day_item for the adapter's child click callback so the caller can react
            // when an open day is picked.
            baseViewHolder.addOnClickListener(R.id.day_item);
            baseViewHolder.setTextColor(R.id.calen_day, Color.parseColor("#333333"));
            baseViewHolder.setTypeface(R.id.calen_day, Typeface.defaultFromStyle(Typeface.NORMAL));
            baseViewHolder.addOnClickListener(R.id.day_item);
            baseViewHolder.setTextColor(R.id.calen_day,Color.parseColor("#333333"));
        }
    }
}
