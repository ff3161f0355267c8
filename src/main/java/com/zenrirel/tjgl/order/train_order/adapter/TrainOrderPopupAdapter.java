/*
 * Fills a popup list that mixes section titles with priced entries. The constructor registers one
 * layout per item type. BaseMultiItemQuickAdapter then inflates the layout that matches each
 * item's type. convert switches on the row's view type to fill that layout: titles take Title, and
 * the two entry kinds read a PopupItem stored in Beam.
 */
package com.zenrirel.tjgl.order.train_order.adapter;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.train_order.bean.popup.PopupItem;
import com.zenrirel.tjgl.order.train_order.bean.popup.TrainOrderPopiupItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("ALL")
public class TrainOrderPopupAdapter extends BaseMultiItemQuickAdapter<TrainOrderPopiupItem,BaseViewHolder> {
    public TrainOrderPopupAdapter(List<TrainOrderPopiupItem> data) {
        super(data);
        // 0: title, 1: item with number, 2: item without number
        addItemType(0, R.layout.item_order_popup_title);
        // Types 1 and 2 differ only in layout. Type 1 also shows a count.
        addItemType(1, R.layout.item_order_popup_item);
        addItemType(2, R.layout.item_order_popup_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainOrderPopiupItem item) {
        // A view type outside 0 to 2 matches no case, so the row is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.item_order_popup_title,item.Title);
                break;
            case 1:
                // Beam must hold a PopupItem for types 1 and 2. Any other object makes this cast
                // throw ClassCastException.
                PopupItem item1 = (PopupItem)item.Beam;
                helper.setText(R.id.item_order_popup_name,item1.Name);
                // Appending "" turns the numbers into strings, so the text overload of setText is
                // used.
                helper.setText(R.id.item_order_popup_prcie,item1.Price +"");
                helper.setText(R.id.item_order_popup_number,item1.Number +"");
                break;
            case 2:
                PopupItem item2 = (PopupItem)item.Beam;
                // Type 2 reads the same fields as type 1, but into its own view IDs and without
                // Number.
                helper.setText(R.id.item2_order_popup_name,item2.Name);
                helper.setText(R.id.item2_order_popup_prcie,item2.Price +"");
                break;
        }
    }
}
