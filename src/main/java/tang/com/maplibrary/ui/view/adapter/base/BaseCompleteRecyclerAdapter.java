/*
 * Keeps a map from view type to layout resource that is filled by addItemLayout, inflates that
 * layout into a BaseViewHoder whenever the RecyclerView asks for a holder of a registered type,
 * and hands each bound holder, with its position and data item, to the subclass's
 * onBindBaseViewHoder. Layouts must be registered before the RecyclerView creates holders for
 * those types.
 */
package tang.com.maplibrary.ui.view.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;

public abstract class BaseCompleteRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Created lazily on the first addItemLayout call; registering the same viewType again replaces
     * its earlier layout.
     */
    private Map<Integer, Integer> layouts;

    public BaseCompleteRecyclerAdapter(Context mContext) {
        super(mContext);
    }

    public BaseCompleteRecyclerAdapter(Context mContext, OnListener.OnInteractionListener listener) {
        super(mContext, listener);
    }

    /**
     * 添加ItemLayout
     *
     * @param viewType
     * @param layoutid
     */
    public void addItemLayout(int viewType, @LayoutRes int layoutid) {
        if (layouts == null)
            layouts = new HashMap<>();
        layouts.put(viewType, layoutid);
    }

    @Override
    public BaseViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null when no layouts exist or the type was never registered; attachToRoot is
        // false because the RecyclerView adds the item view to the parent itself.
        return (layouts != null && layouts.containsKey(viewType))? new BaseViewHoder(LayoutInflater.from(getContext()).inflate(layouts.get(viewType), parent, false)):null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHoder) {
            // The item is read from getDatas() at the bound position, so the data list must hold
            // an entry for every position the adapter reports.
            onBindBaseViewHoder((BaseViewHoder) holder, position,getDatas().get(position));
        }
    }

    protected abstract void onBindBaseViewHoder(BaseViewHoder holder, int position, T bean);
}
