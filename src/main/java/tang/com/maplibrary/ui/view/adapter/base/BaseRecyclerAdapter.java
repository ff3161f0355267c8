package tang.com.maplibrary.ui.view.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tang.com.maplibrary.listener.OnListener;

/**
 * Adapter over a list of items, with the context and the listener its rows report to. The list is
 * kept as given (no copy); null stands for an empty list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private OnListener.OnInteractionListener listener;
    private List<T> datas = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, OnListener.OnInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public OnListener.OnInteractionListener getListener() {
        return listener;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public void addDatas(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
