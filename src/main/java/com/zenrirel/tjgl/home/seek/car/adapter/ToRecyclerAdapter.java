/*
 * Registers the same row layouts as GoRecyclerAdapter for GoSearchItem lists and returns each
 * item's type as its view type. Its bind step only reads the type and sets no text or click
 * listeners, so rows keep their layouts as inflated.
 */
package com.zenrirel.tjgl.home.seek.car.adapter;

import android.content.Context;

import com.zenrirel.tjgl.R;

import tang.com.maplibrary.bean.GoSearchItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class ToRecyclerAdapter extends BaseCompleteRecyclerAdapter< GoSearchItem > {

    /**
     * Same values as the EDITOR_ constants in GoRecyclerAdapter.
     */
    public static final int EDITOR_HOME = 100;
    public static final int EDITOR_COMPANY = 101;

    public ToRecyclerAdapter(Context context) {
        super(context);
    }

    public ToRecyclerAdapter(Context context, OnListener.OnInteractionListener onInteractionListener) {
        super(context, onInteractionListener);
        addItemLayout(0, R.layout.item_gosearch_poiitem);
        addItemLayout(1, R.layout.item_gosearch_common_info);
        addItemLayout(2, R.layout.item_gosearch_common_info);
        addItemLayout(3, R.layout.item_gosearch_poiitem);
        addItemLayout(1000, R.layout.item_line);

    }

    @Override
    public int getItemViewType(int position) {
        return getDatas().get(position).getType();
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, GoSearchItem poiItem) {
        getDatas().get(position).getType();
    }


}
