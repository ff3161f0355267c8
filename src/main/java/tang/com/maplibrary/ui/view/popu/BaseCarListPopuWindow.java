/*
 * Abstract popup that shows a vertical list of items of type T from the popu_carlist layout. After
 * the base popup constructor returns, init finds the RecyclerView, gives it a linear layout
 * manager and installs the adapter that the subclass returns from buildAdapter. setData then swaps
 * in a new list and redraws every row. The stored OnBackListener is the channel subclasses use to
 * report a chosen item.
 */
package tang.com.maplibrary.ui.view.popu;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public abstract class BaseCarListPopuWindow<T> extends BasePopupWindow {
    /**
     * Null until setOnBackListener is called; subclasses read it through getListener().
     */
    OnBackListener listener;
    public void setOnBackListener(OnBackListener listener) {
        this.listener = listener;
    }
    public OnBackListener getListener() {
        return listener;
    }
    RecyclerView mRecyclerView;
    BaseCompleteRecyclerAdapter<T> mAdapter;

    public BaseCarListPopuWindow(Activity context) {
        super(context);
        // buildAdapter() is called from here, during the base constructor, so the subclass's own
        // fields are not yet initialized when it runs.
        init();
    }

    public BaseCarListPopuWindow(Activity context, int w, int h) {
        super(context, w, h);
        init();
    }

    private void init() {
        mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The inline assignment keeps mAdapter and the list's adapter the same object, which
        // setData depends on.
        mRecyclerView.setAdapter(mAdapter=buildAdapter());
    }
    /**
     * Replaces the adapter's data and refreshes all rows at once instead of computing per-item
     * changes.
     */
    public void setData(List<T> datas){
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected Animation initShowAnimation() {
        // Returning null gives the popup no show animation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.popu_root);
    }

    @Override
    public View onCreatePopupView() {
        return View.inflate(getContext(), R.layout.popu_carlist, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.RecyclerView);
    }
    /**
     * Called exactly once per popup, from init() during construction.
     */
    protected abstract BaseCompleteRecyclerAdapter<T> buildAdapter();
    public interface OnBackListener{
        void OnBack(int action,Object o);
    }

}
