/*
 * Shows selected labels as removable chips: convert() strips a two-character marker from each
 * string before showing it. It also registers delet_choose as a child click so the host can react
 * to a remove tap.
 */
package com.zenrirel.tjgl.home.seek.hotel.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zenrirel.tjgl.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotelLabelAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Strip the label's prefix marker (and any "+"-separated suffix) before showing it
        if (item.startsWith("&&")) {
            // replaceAll removes every "&&" in the string, not only the leading one, so "&&A&&B"
            // shows "AB"; the "##" branch works the same way.
            holder.setText(R.id.label_tv, item.replaceAll("&&", ""));
        } else if (item.startsWith("##")) {
            holder.setText(R.id.label_tv, item.replaceAll("##", ""));
        } else if (item.startsWith("**")) {
            // For this marker and the two below, only the text before the first "+" is kept, e.g.
            // "**Pool+3" becomes "**Pool" and then "Pool".
            String[] arr = item.split("\\+");
            // The regex matches any run of asterisks, including empty runs that remove nothing, so
            // every asterisk in the first part is dropped.
            holder.setText(R.id.label_tv, arr[0].replaceAll("\\**", ""));
        } else if (item.startsWith("%%")) {
            String[] arr = item.split("\\+");
            holder.setText(R.id.label_tv, arr[0].replaceAll("%%", ""));
        } else if (item.startsWith("@@")) {
            String[] arr = item.split("\\+");
            holder.setText(R.id.label_tv, arr[0].replaceAll("@@", ""));
        }else {
            // A string with none of the markers is shown unchanged.
            holder.setText(R.id.label_tv,item);
        }
        holder.addOnClickListener(R.id.delet_choose);
    }
}
