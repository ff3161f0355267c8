/*
 * Adapter for car-type rows, with a single view type, 0, mapped to the item_cartype layout. Each
 * bind puts the car type's name in the row's title and attaches a click listener. That listener
 * reports action 0 with the bound bean to the interaction listener given in the constructor.
 */
package tang.com.maplibrary.ui.view.popu.adapter;

import android.content.Context;
import android.view.View;

import tang.com.maplibrary.R;
import tang.com.maplibrary.bean.CarTypeBean;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class CarTypeListAdapter extends BaseCompleteRecyclerAdapter<CarTypeBean> {
    public CarTypeListAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_cartype);
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, matching the only layout registered in the constructor.
        return 0;
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, final CarTypeBean carTypeBean) {
        holder.setText(R.id.title, carTypeBean.getCarTypeName());
        // A new listener is attached on every bind, so a recycled row reports the bean it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 getListener().onInteraction(0,carTypeBean);
             }
         });
    }
}
