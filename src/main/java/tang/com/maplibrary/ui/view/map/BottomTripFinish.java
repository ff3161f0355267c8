/*
 * Bottom panel shown at the end of a trip, with driver image, name, score, licence plate and car
 * type views, a price line and a hint line. setData stores the mode, which shows or hides the
 * hint, and shows the price after a "￥" sign. The phone area calls the inherited dial(), and the
 * details and pay views get click listeners. init must have assigned PriceTV and hintTV before
 * setData or setFinishType is called.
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

public class BottomTripFinish extends BaseBottomView implements View.OnClickListener {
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
    /**
     * 0 :正常模式
     * 1：显示提示语
     */
    int finishType;

    public BottomTripFinish(Context context) {
        super(context);
    }

    public BottomTripFinish(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTripFinish(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomTripFinish(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * price: the fare of the trip, or the fee of a cancel.
     */
    public void setData(int finishType, String price) {
        setFinishType(finishType);
        // The price string is appended as given, so "12.5" shows as "￥12.5". No formatting or
        // rounding is applied.
        PriceTV.setText("￥" + price);
    }

    public void setFinishType(int finishType) {
        this.finishType = finishType;
        // Values other than 0 and 1 are stored but leave hintTV's visibility as it was.
        switch (finishType) {
            case 0:
                hintTV.setVisibility(GONE);
                break;
            case 1:
                hintTV.setVisibility(VISIBLE);
                break;
        }
    }

    public int getFinishType() {
        return finishType;
    }

    @Override
    protected void init() {
        // Inflating into this attaches the layout's children first, so the findViewById calls
        // below resolve them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_buttom_trip_finish, this);
        name_img = (ImageView) findViewById(R.id.name_img);
        nameTV = (TextView) findViewById(R.id.nameTV);
        scoreTV = (TextView) findViewById(R.id.scoreTV);
        licensePlateTV = (TextView) findViewById(R.id.licensePlateTV);
        carTypeTV = (TextView) findViewById(R.id.carTypeTV);
        PriceTV = (TextView) findViewById(R.id.PriceTV);
        hintTV = (TextView) findViewById(R.id.hintTV);

        // These three views are only looked up to attach this click listener; onClick tells them
        // apart by id.
        findViewById(R.id.phoneLayout).setOnClickListener(this);
        findViewById(R.id.detailsTV).setOnClickListener(this);
        findViewById(R.id.payTV).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phoneLayout) {
            // dial() is inherited from BaseBottomView.
            dial();
        } else if (v.getId() == R.id.detailsTV) {


        } else if (v.getId() == R.id.payTV) {


        }
    }
}
