/*
 * Renders popup filter options as text chips whose background and text colour follow each option's
 * checked flag, and passes a tapped option back through an OnAdapterListener.
 */
package com.zenrirel.tjgl.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.allorder.bean.OrderPopuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopuAdapter extends BaseQuickAdapter<OrderPopuBean, BaseViewHolder> {
    /**
     * Must be set with setOnAdapterListener before any row is tapped, because the click handler
     * calls it directly.
     */
    OnAdapterListener adapterListener;

    public void setOnAdapterListener(OnAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public PopuAdapter(int layoutResId, @Nullable List<OrderPopuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderPopuBean item) {
        helper.setText(R.id.cb_buxian, item.getName());
        final TextView textView = helper.getView(R.id.cb_buxian);
        if (item.isCheck()) {
            // Each branch sets both background and text colour, so a reused row never mixes the
            // two states.
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.all_blue_background));
            textView.setTextColor(-1);
        } else {
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.all_gray_background));
            textView.setTextColor(0xff666666);

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change the checked flag itself; whatever handles onBack
                // decides how options change.
                adapterListener.onBack(item);

            }
        });

    }

    public interface OnAdapterListener {
        void onBack(OrderPopuBean item);
    }
}
