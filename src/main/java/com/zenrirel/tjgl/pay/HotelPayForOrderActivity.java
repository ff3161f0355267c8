/*
 * Only shows the activity_hotel_pay_for_order layout; it binds no views and reads no intent
 * extras.
 */
package com.zenrirel.tjgl.pay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenrirel.tjgl.R;

/*
* 酒店 再提交
* */
public class HotelPayForOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_pay_for_order);
    }
}
