/*
 * Bottom panel of the car-calling map that inflates its own layout and reports a tap on its cancel
 * button to the listener from BaseBottomView as CarMapControlView.ACTION_CLICK_CANCEL_CALL_CAR.
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.map.base.BaseBottomView;

/**
 * Bottom panel while the call waits for a car (the map shows the waiting time). Its button asks
 * the listener to cancel the call (code 5).
 */
public class BottomCallCarStart extends BaseBottomView implements View.OnClickListener {

    public BottomCallCarStart(Context context) {
        super(context);
    }

    public BottomCallCarStart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomCallCarStart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomCallCarStart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        // Passing this as the root attaches the inflated views as children of this panel, so the
        // findViewById below finds the button.
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_bottom_callcar_start, this);
        findViewById(R.id.cancel_call_car_Button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id check makes a click from any other view do nothing.
        if (v.getId() == R.id.cancel_call_car_Button) {
            getListener().onCarMapControlViewCallback(CarMapControlView.ACTION_CLICK_CANCEL_CALL_CAR);
        }
    }
}
