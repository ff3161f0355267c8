/*
 * Caches the child views of a RecyclerView row by id, so repeated binds skip findViewById.
 */
package tang.com.maplibrary.ui.view;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * View holder that finds each child view once and keeps it for the next bind.
 */
public class BaseViewHoder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHoder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getViewById(int id) {
        View view = views.get(id);
        // A failed lookup stores null, which reads back as a miss, so that id is searched again
        // next time; a wrong V fails with ClassCastException at the caller.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, CharSequence text) {
        TextView textView = getViewById(id);
        textView.setText(text);
    }
}
