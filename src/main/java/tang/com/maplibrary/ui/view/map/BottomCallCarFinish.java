package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.map.base.BaseBottomView;

/**
 * Bottom panel for a finished call. init inflates the layout into this view first, because
 * findViewById only finds children once they are attached.
 */
public class BottomCallCarFinish extends BaseBottomView implements View.OnClickListener {
    ImageView nameImg;
    TextView nameTV;
    TextView scoreTV;
    TextView licensePlateTV;
    TextView carTypeTV;
    String phone;

    public BottomCallCarFinish(Context context) {
        super(context);
    }

    public BottomCallCarFinish(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomCallCarFinish(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomCallCarFinish(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shows the driver who answered; 联系司机 dials the phone.
     */
    public void setDriver(String name, int level, String card, String carType, String carColor, String phone) {
        this.phone = phone;
        nameTV.setText(name);
        scoreTV.setText(level + "分");
        licensePlateTV.setText(card);
        carTypeTV.setText(carColor + "·" + carType);
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_bottom_callcar_finish, this);
        nameImg = (ImageView) findViewById(R.id.name_img);
        nameTV = (TextView) findViewById(R.id.nameTV);
        scoreTV = (TextView) findViewById(R.id.scoreTV);
        licensePlateTV = (TextView) findViewById(R.id.licensePlateTV);
        carTypeTV = (TextView) findViewById(R.id.carTypeTV);
        findViewById(R.id.Button).setOnClickListener(this);
        findViewById(R.id.phoneLayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.Button) {
            // The main button only forwards code 5 to the listener. What the code means is decided
            // by the listener.
            getListener().onCarMapControlViewCallback(5);
        } else if (v.getId() == R.id.phoneLayout) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            getContext().startActivity(intent);
        }
    }
}
