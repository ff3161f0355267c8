/*
 * Renders flight cards from AirBackFlightInfoItem objects, each of which carries an int type and
 * an untyped bean. getItemViewType reads that type, and onBindBaseViewHoder switches on it. For
 * type 0 it casts the bean to TravelFlight, and for type 1 to VoyageFlight, then fills the same
 * set of views from the matching public fields. Both types are registered to
 * item_airback_flight_info, so the type only decides which bean class is read.
 */
package com.zenrirel.tjgl.order.popu.popuAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.TravelFlight;
import com.zenrirel.tjgl.home.seek.air.activity.air_goback.details.bean.VoyageFlight;
import com.zenrirel.tjgl.order.bean.AirBackFlightInfoItem;
import com.bumptech.glide.Glide;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.BaseViewHoder;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;

public class AirBackFlightInfoAdapter extends BaseCompleteRecyclerAdapter<AirBackFlightInfoItem> {

    public AirBackFlightInfoAdapter(Context context) {
        super(context);
    }

    public AirBackFlightInfoAdapter(Context context, OnListener.OnInteractionListener listener) {
        super(context, listener);
        addItemLayout(0, R.layout.item_airback_flight_info);
        // Key 1 is registered alongside key 0, so both values that getItemViewType can return have
        // a layout entry.
        addItemLayout(1, R.layout.item_airback_flight_info);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data, not from the position. Type 0 items must hold a
        // TravelFlight and type 1 items a VoyageFlight, or the cast in the bind method throws
        // ClassCastException. Any other type binds nothing.
        return getDatas().get(position).getType();
    }

    @Override
    protected void onBindBaseViewHoder(BaseViewHoder holder, int position, AirBackFlightInfoItem item) {
        switch (getItemViewType(position)) {
            case 0:
                TravelFlight travelFlight = (TravelFlight) item.getBean();

                ImageView title_Icon = (ImageView) holder.getViewById(R.id.title_Icon);
                // Glide loads the airline logo from AirlineImg into the title icon, using the
                // adapter's context.
                Glide.with(getContext()).load(travelFlight.AirlineImg).into(title_Icon);

                holder.setText(R.id.title_TextView,travelFlight.AirlineName +" | "+travelFlight.FlightNo);

                holder.setText(R.id.time_TextView1,travelFlight.DepartTime);
                // Removes 国际 from the airport name before appending the terminal, so "某某国际机场" with
                // terminal "T2" shows as "某某机场T2".
                String depart = travelFlight.DepartAirport.replace("国际","");
                holder.setText(R.id.airport_TextView1, depart + travelFlight.DepartTerminal);

                holder.setText(R.id.time_TextView2,travelFlight.ArriveTime);
                String arrive = travelFlight.ArriveAirport.replace("国际","");
                holder.setText(R.id.airport_TextView2, arrive + travelFlight.ArriveTerminal);

                holder.setText(R.id.msg_TextView,travelFlight.Meals +" | "+travelFlight.Aircraft);

                break;
            case 1:
                VoyageFlight voyageFlight = (VoyageFlight) item.getBean();

                ImageView title_Icon2 = (ImageView) holder.getViewById(R.id.title_Icon);
                Glide.with(getContext()).load(voyageFlight.AirlineImg).into(title_Icon2);

                holder.setText(R.id.title_TextView,voyageFlight.AirlineName +" | "+voyageFlight.FlightNo);

                holder.setText(R.id.time_TextView1,voyageFlight.DepartTime);
                // Uses the same trimming and view filling as case 0; only the bean class differs.
                String depart2 = voyageFlight.DepartAirport.replace("国际","");
                holder.setText(R.id.airport_TextView1, depart2 + voyageFlight.DepartTerminal);

                holder.setText(R.id.time_TextView2,voyageFlight.ArriveTime);
                String arrive2 = voyageFlight.ArriveAirport.replace("国际","");
                holder.setText(R.id.airport_TextView2, arrive2 + voyageFlight.ArriveTerminal);

                holder.setText(R.id.msg_TextView,voyageFlight.Meals +" | "+voyageFlight.Aircraft);

                break;
        }
    }
}
