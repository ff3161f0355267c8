/*
 * Fills a CarOrderBean for a car order without sending it. Start and destination come from the
 * BottomLocationView, estimated price and car type from the BottomCallCarView, and the caller's
 * device position from the given Location. User identity fields are read from MyApplication.
 */
package com.zenrirel.tjgl.home.seek.car;

import android.location.Location;

import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.home.seek.car.bean.CarOrderBean;

import tang.com.maplibrary.bean.AddressBean;
import tang.com.maplibrary.tools.DateUtils;
import tang.com.maplibrary.ui.view.map.BottomCallCarView;
import tang.com.maplibrary.ui.view.map.BottomLocationView;

public class HttpHelper {

    public static CarOrderBean getPosHttpCreateCarOrder(BottomLocationView locationView, BottomCallCarView bottomCallCarView, Location myLocation){
        String userPhone = MyApplication.getMyApplication().getTelPhone();
        String userName = MyApplication.getMyApplication().getUserName();
        String userId = MyApplication.getMyApplication().getUserId_2();
        String token = MyApplication.getMyApplication().getToken();

        CarOrderBean bean = new CarOrderBean();
        // Both locations, their LatLonPoints, and the cost and car-type beans of bottomCallCarView
        // must be non-null before this is called.
        AddressBean goLoc = locationView.getGoLocation();
        AddressBean toLoc = locationView.getToLocation();
        String orderTime = locationView.getOrderTime();
        String currentTime = DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");

        bean.setEndName(toLoc.getName());
        bean.setEndAddress(toLoc.getName());
        bean.setExtraInfo("备注");
        bean.setDetails("");
        bean.setCallPhone(userPhone);
        bean.setBillList("");

        // Set start location
        bean.setFlng(String.valueOf(goLoc.getLatLonPoint().getLongitude()));
        bean.setFlat(String.valueOf(goLoc.getLatLonPoint().getLatitude()));

        bean.setPassengerPhone(userPhone);
        bean.setStartName(goLoc.getName());

        // Set Price...
        bean.setEstimatedPrice(bottomCallCarView.getCostBean().getPrice());

        bean.setBookingUserId(userId);
        bean.setToken(token);
        bean.setTlng(String.valueOf(toLoc.getLatLonPoint().getLongitude()));
        bean.setRule("301");
        bean.setPricingMode("1");
        bean.setPassengerName(userName);
        bean.setMobile(userPhone);
        // The order city is taken from the destination's CityID, not from the start point.
        bean.setCity(toLoc.getCityID());
        bean.setRequireLevel(bottomCallCarView.getCarTypeBean().getCarTypeCode());

        bean.setAppTime(currentTime);

        bean.setStartAddress(goLoc.getName());
        bean.setSmsPolicy("1");
        bean.setAddressee(userId);
        bean.setPhone(userPhone);
        bean.setTlat(String.valueOf(toLoc.getLatLonPoint().getLatitude()));
        // The Clng and Clat fields carry the device's own position, which can differ from the
        // chosen start point.
        bean.setClng(String.valueOf(myLocation.getLongitude()));
        bean.setBillInfoId("0");
        bean.setOrderLink(userName);
        bean.setUserId(userId);
        bean.setEmail("user@mail.example");
        bean.setClat(String.valueOf(myLocation.getLatitude()));
        bean.setDeliveryAddressId("0");

        // With no order time, the order is immediate: service type "0" and departure set to the
        // current time. With an order time, service type "1" is sent and that time becomes the
        // departure.
        if(orderTime==null){
            bean.setServiceType("0");
            bean.setDepartureTime(currentTime);
        }else{
            bean.setServiceType("1");
            bean.setDepartureTime(orderTime);
        }
        bean.setCarChannel("1");
        bean.setBillPrice("");

        return bean;
    }
}
