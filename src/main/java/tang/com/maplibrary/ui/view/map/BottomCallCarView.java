/*
 * Panel for ordering a car. setData stores the cost estimate and the list of car types, selects
 * the type whose code matches the estimate, and shows the price. Tapping the car type label opens
 * a CarTypeListPopu over that list. The type picked there comes back through OnBack, which updates
 * the selection and the label and reports code 6 with the type to the listener. The call button
 * reports code 4. setData must run before the label is tapped, because the popup is filled from
 * carTypeBeans.
 */
package tang.com.maplibrary.ui.view.map;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tang.com.maplibrary.R;
import tang.com.maplibrary.bean.CarTypeBean;
import tang.com.maplibrary.bean.CostBean;
import tang.com.maplibrary.ui.view.map.base.BaseBottomView;
import tang.com.maplibrary.ui.view.popu.BaseCarListPopuWindow;
import tang.com.maplibrary.ui.view.popu.CarTypeListPopu;

public class BottomCallCarView extends BaseBottomView implements View.OnClickListener, BaseCarListPopuWindow.OnBackListener {

    TextView priceTv;
    TextView carTypeTv;
    CarTypeListPopu mCarTypeListPopu;
    /**
     * Currently selected car type; setData sets it, and OnBack replaces it.
     */
    CarTypeBean carTypeBean;
    CostBean costBean;
    List<CarTypeBean> carTypeBeans;

    public BottomCallCarView(Context context) {
        super(context);
    }

    public BottomCallCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomCallCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomCallCarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * carTypeBeans must be non-empty: the selection is the type the estimate is for, else its first entry. For a
     * price of 25 the text is "约￥25", and the colour span runs from index 1 to the end, covering
     * "￥25" but not "约".
     */
    public void setData(CostBean costBean, List<CarTypeBean> carTypeBeans) {
        this.costBean = costBean;
        this.carTypeBean = carTypeBeans.get(0);
        // The loop does not stop at the first match, so if several types share the estimate's
        // code, the last one wins. Every entry must have a non-null car type code, since equals is
        // called on it.
        for (CarTypeBean type : carTypeBeans) {
            if (type.getCarTypeCode().equals(costBean.getCode())) {
                this.carTypeBean = type;
            }
        }
        this.carTypeBeans = carTypeBeans;
        String price = "约￥" + costBean.getPrice();
        Spannable span = new SpannableString(price);
        span.setSpan(new ForegroundColorSpan(0XFFFF0105), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(span);
    }

    public CarTypeBean getCarTypeBean() {
        return carTypeBean;
    }

    public CostBean getCostBean() {
        return costBean;
    }

    public List<CarTypeBean> getCarTypeBeans() {
        return carTypeBeans;
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_bottom_callcar, this);
        priceTv = (TextView) findViewById(R.id.priceTv);
        carTypeTv = (TextView) findViewById(R.id.call_car_ModelsTV);
        findViewById(R.id.call_car_PassengerTV).setOnClickListener(this);
        carTypeTv.setOnClickListener(this);
        findViewById(R.id.call_car_Button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_car_PassengerTV) {


        } else if (v.getId() == R.id.call_car_ModelsTV) {
            // A new popup is built on every tap, and the cast requires the view's Context to be an
            // Activity.
            mCarTypeListPopu = new CarTypeListPopu((Activity) getContext());
            mCarTypeListPopu.setOnBackListener(this);
            mCarTypeListPopu.setData(carTypeBeans);
            mCarTypeListPopu.showPopupWindow();


        } else if (v.getId() == R.id.call_car_Button) {
            // Code 4 is reported without any check here, so a listener must be set.
            getListener().onCarMapControlViewCallback(4);
        }
    }

    @Override
    public void OnBack(int action, Object object) {
        // The object is cast regardless of action, so the popup must always pass back a
        // CarTypeBean.
        CarTypeBean carTypeBean = (CarTypeBean) object;
        this.carTypeBean = carTypeBean;
        carTypeTv.setText(carTypeBean.getCarTypeName());

        // The label and the stored selection are updated before the listener hears code 6, so a
        // getCarTypeBean call from the callback returns the new type.
        getListener().onCarMapControlViewCallback(6, carTypeBean);
    }
}
