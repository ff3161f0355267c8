/*
 * Binds nearby places to rows showing name and address text, and reports a tap on a row's go
 * button to MapBack with that row's position. The list is stored as passed in, so the caller's
 * changes show after notifyDataSetChanged.
 */
package com.zenrirel.tjgl.home.seek.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.map.bean.beans;

import java.util.List;

/**
 * Rows of the places near the hotel; a row's 到这去 hands its position to MapBack.
 */
public class MapListAdapter extends BaseAdapter {

    /**
     * Only the index is passed; the place is list.get(position) in the list given to this adapter.
     */
    public interface MapBack {
        void back(int position);
    }

    private Context context;
    private List<beans> list;
    private MapBack mapBack;

    public MapListAdapter(Context context, List<beans> list, MapBack mapBack) {
        this.context = context;
        this.list = list;
        this.mapBack = mapBack;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation; all of their fields are rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.map_item_name)).setText(list.get(position).getName());
        ((TextView) convertView.findViewById(R.id.map_item_text)).setText(list.get(position).getText());
        // A new listener is set on each bind, so a recycled row reports its current position, not
        // the one it was first built for.
        convertView.findViewById(R.id.map_item_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapBack.back(position);
            }
        });
        return convertView;
    }
}
