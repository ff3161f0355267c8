/*
 * Bottom panel shown during a trip. It inflates a layout with driver image, name, score, licence
 * plate and car type views, and a phone area. In init, the override builds the views and wires the
 * only handled click, on the phone area, to the inherited dial().
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.map.base.BaseBottomView;

public class BottomTripIng extends BaseBottomView implements View.OnClickListener {
    ViewGroup phoneLayout;
    ImageView name_img;
    TextView nameTV;
    TextView scoreTV;
    TextView licensePlateTV;
    TextView carTypeTV;
    TextView PriceTV;
    TextView detailsTV;
    TextView payTV;
    TextView hintTV;

    public BottomTripIng(Context context) {
        super(context);
    }

    public BottomTripIng(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTripIng(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomTripIng(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        // Inflating into this attaches the layout's children, so the findViewById calls that
        // follow can resolve them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_buttom_trip_ing, this);
        name_img = (ImageView) findViewById(R.id.name_img);
        nameTV = (TextView) findViewById(R.id.nameTV);
        scoreTV = (TextView) findViewById(R.id.scoreTV);
        licensePlateTV = (TextView) findViewById(R.id.licensePlateTV);
        carTypeTV = (TextView) findViewById(R.id.carTypeTV);
        // Only the phone area gets this listener, so onClick receives only that id.
        findViewById(R.id.phoneLayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phoneLayout) {
            // dial() comes from BaseBottomView; this panel adds no other action for the phone
            // area.
            dial();
        }
    }
}
