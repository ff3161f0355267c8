/*
 * Abstract bottom panel that each subclass lays out in init(), which every constructor calls after
 * adopting the hosting context as the map-control listener when the context implements that
 * interface. Because init() runs inside the superclass constructor, a subclass's own field
 * initializers have not run yet when init() executes. Callers later pass the order's driver to
 * setDriver, which fills the panel's text views and stores the phone number that dial() opens in
 * the system dialer.
 */
package tang.com.maplibrary.ui.view.map.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tang.com.maplibrary.R;

import tang.com.maplibrary.ui.view.map.CarMapControlView;

public abstract class BaseBottomView extends RelativeLayout{
    /**
     * Stays null when the context does not implement the listener interface, so subclasses must
     * check it before calling through getListener().
     */
    CarMapControlView.OnCarMapControlViewListener listener;
    /**
     * Written only by setDriver and read by dial(), so setDriver is expected to run before any
     * dial action.
     */
    String phone;
    public CarMapControlView.OnCarMapControlViewListener getListener() {
        return listener;
    }

    public BaseBottomView(Context context) {
        super(context);
        // Only an Activity or other context that implements the interface is picked up, and no
        // exception is thrown otherwise.
        if(context instanceof CarMapControlView.OnCarMapControlViewListener){
            listener = (CarMapControlView.OnCarMapControlViewListener) context;
        }
        // Subclasses build or find their views here, and those views must include nameTV, scoreTV,
        // licensePlateTV and carTypeTV for setDriver to work.
        init();
    }

    public BaseBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(context instanceof CarMapControlView.OnCarMapControlViewListener){
            listener = (CarMapControlView.OnCarMapControlViewListener) context;
        }
        init();
    }

    public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context instanceof CarMapControlView.OnCarMapControlViewListener){
            listener = (CarMapControlView.OnCarMapControlViewListener) context;
        }
        init();
    }

    /**
     * RelativeLayout's four-argument constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(context instanceof CarMapControlView.OnCarMapControlViewListener){
            listener = (CarMapControlView.OnCarMapControlViewListener) context;
        }
        init();
    }

    protected abstract void init();

    /**
     * Shows the driver of the order in the panel's nameTV, scoreTV, licensePlateTV and carTypeTV;
     * dial() calls his phone.
     */
    public void setDriver(String name, int level, String card, String carType, String carColor, String phone) {
        // Kept for dial(); the lines below render level 4 as "4分" and carColor "White" with
        // carType "Sedan" as "White·Sedan".
        this.phone = phone;
        ((TextView) findViewById(R.id.nameTV)).setText(name);
        ((TextView) findViewById(R.id.scoreTV)).setText(level + "分");
        ((TextView) findViewById(R.id.licensePlateTV)).setText(card);
        ((TextView) findViewById(R.id.carTypeTV)).setText(carColor + "·" + carType);
    }

    protected void dial() {
        // ACTION_DIAL opens the dialer with the number filled in but places no call itself.
        getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
