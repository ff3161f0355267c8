/*
 * Shows a payment panel that lets the user pick one of two pay methods and then confirm. init
 * inflates the layout, binds the order and price texts, and routes taps on the details link, the
 * two method images and the pay button to onClick. Tapping an image calls setPayType, which stores
 * the choice and swaps the selected and unselected backgrounds. The details and pay taps forward
 * CarMapControlView action codes through getListener, and the pay tap attaches the stored pay
 * type.
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.map.base.BaseBottomView;

public class ButtomPayView extends BaseBottomView implements View.OnClickListener {

    TextView OrderTypeTV;
    TextView OrderNumberTV;
    TextView priceTV;
    TextView detailsTV;

    ImageView zfbImg;
    ImageView wxImg;

    TextView payTV;

    public ButtomPayView(Context context) {
        super(context);
    }

    public ButtomPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtomPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ButtomPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        // The layout is attached to this view, so the findViewById calls below look inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_buttom_pay, this);
        OrderTypeTV = (TextView) findViewById(R.id.OrderTypeTV);
        OrderNumberTV = (TextView) findViewById(R.id.OrderNumberTV);
        priceTV = (TextView) findViewById(R.id.priceTV);
        detailsTV = (TextView) findViewById(R.id.detailsTV);

        zfbImg = (ImageView) findViewById(R.id.zfbImg);
        wxImg = (ImageView) findViewById(R.id.wxImg);
        payTV = (TextView) findViewById(R.id.payTV);

        // All four clickable views share this one listener, and onClick tells them apart by id.
        detailsTV.setOnClickListener(this);
        zfbImg.setOnClickListener(this);
        wxImg.setOnClickListener(this);
        payTV.setOnClickListener(this);
    }

    /**
     * Code 0 marks zfbImg as selected and code 1 marks wxImg, each clearing the other. Any other
     * value is still stored but leaves both backgrounds unchanged.
     */
    private void setPayType(int payType) {
        this.payType = payType;
        switch (payType) {
            case 0:
                zfbImg.setBackgroundResource(R.drawable.icon_sel_true);
                wxImg.setBackgroundResource(R.drawable.icon_sel_false);
                break;
            case 1:
                wxImg.setBackgroundResource(R.drawable.icon_sel_true);
                zfbImg.setBackgroundResource(R.drawable.icon_sel_false);
                break;
        }
    }

    private int getPayType() {
        return payType;
    }

    /**
     * As an int field it starts at 0 until setPayType is first called.
     */
    int payType;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.detailsTV) {// 订单详情
            getListener().onCarMapControlViewCallback(CarMapControlView.ACTION_FEE_DETAILS);
        } else if (v.getId() == R.id.zfbImg) {
            setPayType(0);
        } else if (v.getId() == R.id.wxImg) {
            setPayType(1);
        } else if (v.getId() == R.id.payTV) {// 支付
            // The pay type travels as the single varargs value, so the receiver reads values[0] as
            // a boxed Integer, 0 or 1 when set from the images.
            getListener().onCarMapControlViewCallback(CarMapControlView.ACTION_TRIP_FINISH_PAY, getPayType());

        }
    }
}
