/*
 * Inflates the finished-payment bottom panel into this view and keeps references to its text
 * fields, image and the two price sections. init binds the child views by id and registers this
 * view as the click listener for the phone area and the two details links. onClick then tells
 * those three taps apart by view id.
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.map.base.BaseBottomView;

public class ButtomPayFinishView extends BaseBottomView implements View.OnClickListener {

    /**
     * Bound in init by looking up the matching ids in the inflated layout, so these stay null
     * until init has run.
     */
    ImageView name_img;
    TextView nameTV;
    TextView scoreTV;
    TextView licensePlateTV;
    TextView carTypeTV;

    ViewGroup fare_Layout;
    TextView PriceTV;

    TextView hintTV;
    ViewGroup miss_Layout;
    TextView miss_PriceTV;

    public ButtomPayFinishView(Context context) {
        super(context);
    }

    public ButtomPayFinishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtomPayFinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ButtomPayFinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        // The two-argument inflate attaches the layout's children to this view, which is why
        // findViewById on this view finds them right after.
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_buttom_pay_finish, this);
        name_img = (ImageView) findViewById(R.id.name_img);
        nameTV = (TextView) findViewById(R.id.nameTV);
        scoreTV = (TextView) findViewById(R.id.scoreTV);
        licensePlateTV = (TextView) findViewById(R.id.licensePlateTV);
        carTypeTV = (TextView) findViewById(R.id.carTypeTV);

        // The fare section and the miss section each have their own price text and their own
        // details link.
        fare_Layout = (ViewGroup) findViewById(R.id.fare_Layout);
        PriceTV = (TextView) findViewById(R.id.PriceTV);
        // Only the click listener is set here, and no field keeps the details link.
        findViewById(R.id.detailsTV).setOnClickListener(this);

        miss_Layout = (ViewGroup) findViewById(R.id.miss_Layout);
        miss_PriceTV = (TextView) findViewById(R.id.miss_PriceTV);
        findViewById(R.id.miss_detailsTV).setOnClickListener(this);

        findViewById(R.id.phoneLayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids compared here are the three views given this listener in init.
        if (v.getId() == R.id.phoneLayout) {

        } else if (v.getId() == R.id.detailsTV) {

        } else if (v.getId() == R.id.miss_detailsTV) {

        }
    }
}
