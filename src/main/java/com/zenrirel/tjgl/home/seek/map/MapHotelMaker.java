/*
 * Supplies the one popup view for every marker on the map. The view is inflated once with the
 * application context and the title and text given at construction, and its button runs the
 * supplied listener.
 */
package com.zenrirel.tjgl.home.seek.map;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;

public class MapHotelMaker implements AMap.InfoWindowAdapter {
    private Context context;
    private View view;
    private TextView textTitle;
    private TextView textItem;
    private String title;
    private String item;
    private LinearLayout lyout_button;
    private View.OnClickListener listener;


    public MapHotelMaker(String title, String item, View.OnClickListener listener){
        // The application context is used, so inflation does not depend on the activity.
        context = MyApplication.getContext();
        this.title = title;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return getview();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private View getview() {
        // Built on first use and then reused, so later markers show the same title and text.
        if(view==null){
            view = View.inflate(context, R.layout.popup_map_hotel,null);
            textTitle = view.findViewById(R.id.text_title);
            textItem = view.findViewById(R.id.text_item);
            lyout_button = view.findViewById(R.id.lyout_button);
            lyout_button.setOnClickListener(listener);
            textTitle.setText(title);
            textItem.setText(item);
        }
        return view;
    }
}
