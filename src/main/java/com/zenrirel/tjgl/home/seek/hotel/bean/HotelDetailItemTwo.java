/*
 * Describes one room-type row for an expandable, multi-type list: image, id, title, size, bed,
 * window and price, plus a list of room details. It extends the expandable-item base class from
 * com.chad.library, typed on HotelRoomDetailBean, and reports a fixed level and item type.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HotelDetailItemTwo extends AbstractExpandableItem<HotelRoomDetailBean> implements MultiItemEntity,Serializable {
    /**
     * Each String starts as "", so its getter returns an empty string instead of null until a
     * setter stores another value, which may be null.
     */
    private String RoomImageUrl="";

    public String getRoomImageUrl() {
        return RoomImageUrl;
    }

    public void setRoomImageUrl(String roomImageUrl) {
        RoomImageUrl = roomImageUrl;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getRoomTitle() {
        return RoomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        RoomTitle = roomTitle;
    }

    public String getRoomSize() {
        return RoomSize;
    }

    public void setRoomSize(String roomSize) {
        RoomSize = roomSize;
    }

    public String getRoomBedTitle() {
        return RoomBedTitle;
    }

    public void setRoomBedTitle(String roomBedTitle) {
        RoomBedTitle = roomBedTitle;
    }

    public String getRoomBedSize() {
        return RoomBedSize;
    }

    public void setRoomBedSize(String roomBedSize) {
        RoomBedSize = roomBedSize;
    }

    public String getRoomWindow() {
        return RoomWindow;
    }

    public void setRoomWindow(String roomWindow) {
        RoomWindow = roomWindow;
    }

    private String RoomId="";
    private String RoomTitle="";
    private String RoomSize="";
    private String RoomBedTitle="";
    private String RoomBedSize="";
    private String RoomWindow="";
    private double RoomPrice;

    public double getRoomPrice() {
        return RoomPrice;
    }

    public void setRoomPrice(double roomPrice) {
        RoomPrice = roomPrice;
    }

    /**
     * A field of its own; nothing in this class copies it into or out of the sub items kept by the
     * base class.
     */
    private List<HotelRoomDetailBean> hotelRoomDetail;

    public List<HotelRoomDetailBean> getHotelRoomDetail() {
        return hotelRoomDetail;
    }

    public void setHotelRoomDetail(List<HotelRoomDetailBean> hotelRoomDetail) {
        this.hotelRoomDetail = hotelRoomDetail;
    }

    /**
     * Always 0, so every instance sits at the top level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    private int type;
    /**
     * Always 0, so the multi-item adapter maps every instance to the layout registered for type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
