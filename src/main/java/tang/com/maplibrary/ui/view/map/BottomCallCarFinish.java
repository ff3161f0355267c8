/*
 * Bottom panel that inflates a layout with driver image, name, score, licence plate and car type
 * views, plus a button and a phone area. The init override builds the views and wires the clicks:
 * the button reports code 5 to the listener from BaseBottomView, and the phone area calls the
 * inherited dial().
 */
package tang.com.maplibrary.ui.view.map;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tang.com.maplibrary.R;
import tang.com.maplibrary.ui.view.map.base.BaseBottomView;

public class BottomCallCarFinish extends BaseBottomView implements View.OnClickListener {
    ImageView nameImg;
    TextView nameTV;
    TextView scoreTV;
    TextView licensePlateTV;
    TextView carTypeTV;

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

    @Override
    protected void init() {
        // Inflating into this attaches the layout's children to this view, so the findViewById
        // calls below can resolve them; before this they return null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_bottom_callcar_finish, this);
        nameImg = (ImageView) findViewById(R.id.name_img);
        nameTV = (TextView) findViewById(R.id.nameTV);
        scoreTV = (TextView) findViewById(R.id.scoreTV);
        licensePlateTV = (TextView) findViewById(R.id.licensePlateTV);
        carTypeTV = (TextView) findViewById(R.id.carTypeTV);
        // The button and the phone area are only looked up to attach this click listener; neither
        // is kept in a field.
        findViewById(R.id.Button).setOnClickListener(this);
        findViewById(R.id.phoneLayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.Button) {
            // getListener() is dereferenced directly, so a listener must be set before the button
            // is tapped.
            getListener().onCarMapControlViewCallback(5);
        } else if (v.getId() == R.id.phoneLayout) {
            dial();
        }
    }
}
