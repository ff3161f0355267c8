/*
 * Car-type picker popup that hands CarTypeListAdapter itself as the interaction listener. A tapped
 * row therefore flows from the adapter to onInteraction, which passes the action and the car type
 * to the popup's OnBackListener and then closes the popup.
 */
package tang.com.maplibrary.ui.view.popu;

import android.app.Activity;

import tang.com.maplibrary.bean.CarTypeBean;
import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;
import tang.com.maplibrary.ui.view.popu.adapter.CarTypeListAdapter;

public class CarTypeListPopu extends BaseCarListPopuWindow<CarTypeBean> implements OnListener.OnInteractionListener {
    public CarTypeListPopu(Activity context) {
        super(context);
    }

    public CarTypeListPopu(Activity context, int w, int h) {
        super(context, w, h);
    }

    @Override
    protected BaseCompleteRecyclerAdapter<CarTypeBean> buildAdapter() {
        return new CarTypeListAdapter(getContext(),this);
    }

    @Override
    public void onInteraction(int action, Object o) {
        // getListener() must be non-null here, so setOnBackListener has to be called before any
        // row can be tapped.
        getListener().OnBack(action,o);
        // Closes only after the choice has been forwarded.
        dismiss();
    }
}
