/*
 * Row adapter used by ToSearchLocationActivity. Each GoSearchItem's type picks both the layout and
 * the binding. Types 0 (suggestions) and 3 (history) share the place layout, types 1 (home) and 2
 * (company) share the common-info layout, and 1000 is a divider with no binding code. Every bound
 * row except the divider forwards its bean through onInteraction under its own type. Home and
 * company rows that have coordinates also show an xiugai view that sends EDITOR_HOME or
 * EDITOR_COMPANY.
 */
package com.zenrirel.tjgl.home.seek.car.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.car.bean.DiDiAssociationBean;
import com.zenrirel.tjgl.home.seek.car.bean.SearchSelectBean;

import tang.com.maplibrary.bean.GoSearchItem;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class GoRecyclerAdapter extends BaseCompleteRecyclerAdapter<GoSearchItem> {

    /**
     * Interaction codes for the xiugai edit views, chosen outside the row types 0 to 3 and 1000 so
     * onInteraction can tell them apart from row taps.
     */
    public static final int EDITOR_HOME = 100;
    public static final int EDITOR_COMPANY = 101;

    /**
     * Unlike the listener constructor below, this one registers no item layouts.
     */
    public GoRecyclerAdapter(Context context) {
        super(context);
    }

    public GoRecyclerAdapter(Context context, OnListener.OnInteractionListener onInteractionListener) {
        super(context, onInteractionListener);
        addItemLayout(0, R.layout.item_gosearch_poiitem);
        addItemLayout(1, R.layout.item_gosearch_common_info);
        addItemLayout(2, R.layout.item_gosearch_common_info);
        addItemLayout(3, R.layout.item_gosearch_poiitem);
        addItemLayout(1000, R.layout.item_line);

    }

    /**
     * View type is the item's type, and it must be one of the keys registered in the constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return getDatas().get(position).getType();
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, final int position, GoSearchItem poiItem) {
        int type = getDatas().get(position).getType();

        switch (type) {
            case 0:
                // Suggestion rows show the display name over the address and return the suggestion
                // bean as interaction 0.
                final DiDiAssociationBean bean = (DiDiAssociationBean) poiItem.getBean();
                holder.setText(R.id.city, bean.getDisplayname());
                holder.setText(R.id.address, bean.getAddress());
                holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_bg_color_0_f));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getListener().onInteraction(0, bean);

                    }
                });
                break;


            case 3:
                final SearchSelectBean poiItem2 = (SearchSelectBean) poiItem.getBean();
                holder.setText(R.id.city, poiItem2.getDisplayName());
                holder.setText(R.id.address, poiItem2.getAddressDetail());
                holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_bg_color_0_f));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getListener().onInteraction(3, poiItem2);

                    }
                });
                break;
            case 1:
                final SearchSelectBean poiItem3 = (SearchSelectBean) poiItem.getBean();
                // A null latitude means no home is saved. The row then shows the bean's display
                // name with an add prompt and hides xiugai. Otherwise it shows a home title, the
                // saved name and the edit action. In both cases a tap on the row sends interaction
                // 1, and the activity splits the two cases on the same null check.
                if (poiItem3.getLat() == null) {
                    holder.setText(R.id.title, poiItem3.getDisplayName());
                    holder.setText(R.id.subtitle, "点击新增家庭地址");
                    // Hiding xiugai also makes unreachable any edit listener left on this view
                    // from an earlier bind of a recycled holder.
                    holder.itemView.findViewById(R.id.xiugai).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.title, "家");
                    holder.itemView.findViewById(R.id.xiugai).setVisibility(View.VISIBLE);
                    holder.setText(R.id.subtitle, poiItem3.getDisplayName());
                    holder.itemView.findViewById(R.id.xiugai).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getListener().onInteraction(GoRecyclerAdapter.EDITOR_HOME, poiItem3);
                        }
                    });
                }

                ImageView iconHome = (ImageView) holder.itemView.findViewById(R.id.icon);

                // The home row shows its line view. The company row hides its own, because a
                // separate type 1000 divider row follows it.
                holder.itemView.findViewById(R.id.line).setVisibility(View.VISIBLE);
                iconHome.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_home));
                holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_bg_color_0_f));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getListener().onInteraction(1, poiItem3);

                    }
                });
                break;
            case 2:
                final SearchSelectBean poiItem4 = (SearchSelectBean) poiItem.getBean();
                // Same split as home, with the company prompt and title, EDITOR_COMPANY on the
                // edit view, and interaction 2 on the row.
                if (poiItem4.getLat() == null) {
                    holder.setText(R.id.title, poiItem4.getDisplayName());
                    holder.setText(R.id.subtitle, "点击新增公司地址");
                    holder.itemView.findViewById(R.id.xiugai).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.title, "公司");
                    holder.itemView.findViewById(R.id.xiugai).setVisibility(View.VISIBLE);
                    holder.setText(R.id.subtitle, poiItem4.getDisplayName());
                    holder.itemView.findViewById(R.id.xiugai).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getListener().onInteraction(GoRecyclerAdapter.EDITOR_COMPANY, poiItem4);
                        }
                    });
                }

                holder.itemView.findViewById(R.id.line).setVisibility(View.GONE);
                ImageView iconCompany = (ImageView) holder.itemView.findViewById(R.id.icon);
                iconCompany.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_company));
                holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_bg_color_0_f));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getListener().onInteraction(2, poiItem4);

                    }
                });
                break;


        }

    }


}
