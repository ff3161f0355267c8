/*
 * Describes one bookable room with one physical bed type from a hotel detail response, used as a
 * row in a multi-type list adapter. Most text fields start as empty strings, so they read as ""
 * rather than null until something else is set. BedType, PolicyTypeString, IsConfirm and the tag
 * list start as null. getItemType always reports 1, so every instance uses the same row layout,
 * and room tags are kept as a list of the static TagNameBean.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * PS:酒店详情返回的是个房间集合，此bean对应的是一个房间一种实体床型
 */
public class HotelRoomDetailBean implements MultiItemEntity, Serializable {

    private String RoomId = "";
    private String RoomName = "";
    private String Breakfast = "";
    private String BedString = "";
    private String BreakfastStr = "";
    /**
     * Unlike the fields above it, BedType has no initial value and reads as null until set. It is
     * separate from BedString.
     */
    private String BedType;
    /**
     * Price is a double that defaults to 0.0, while ReducePrice is kept as text.
     */
    private double Price;
    private String ReducePrice = "";
    private String RatePlanCategory = "";
    private String SupplierId = "";
    /**
     * Defaults to an empty string, and toString leaves it out.
     */
    private String LastCancelTime = "";
    private List<TagNameBean> tagName;//房间标签
    private String PolicyTypeString;//取消预定政策描述
    /**
     * Stored as a String rather than a boolean, so callers compare its text.
     */
    private String IsConfirm;//确认发送审核
    private boolean IsIllegal;//是否违规

    public String getLastCancelTime() {
        return LastCancelTime;
    }

    public void setLastCancelTime(String lastCancelTime) {
        LastCancelTime = lastCancelTime;
    }

    public String getBreakfastStr() {
        return BreakfastStr;
    }

    public void setBreakfastStr(String breakfastStr) {
        BreakfastStr = breakfastStr;
    }

    public String getBedType() {
        return BedType;
    }

    public void setBedType(String bedType) {
        BedType = bedType;
    }

    /**
     * The getter and setter for IsIllegal drop the Is prefix from their names. The field defaults
     * to false.
     */
    public boolean isIllegal() {
        return IsIllegal;
    }

    public void setIllegal(boolean illegal) {
        IsIllegal = illegal;
    }

    public String getPolicyTypeString() {
        return PolicyTypeString;
    }

    public void setPolicyTypeString(String policyTypeString) {
        PolicyTypeString = policyTypeString;
    }

    public String getIsConfirm() {
        return IsConfirm;
    }

    public void setIsConfirm(String isConfirm) {
        IsConfirm = isConfirm;
    }

    public String getRatePlanCategory() {
        return RatePlanCategory;
    }

    public void setRatePlanCategory(String ratePlanCategory) {
        RatePlanCategory = ratePlanCategory;
    }

    public String getRoomId() {
        return RoomId;
    }

    /**
     * Passing null here replaces the empty-string default, so the "" starting value holds only for
     * fields never set to null.
     */
    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getBreakfast() {
        return Breakfast;
    }

    public void setBreakfast(String Breakfast) {
        this.Breakfast = Breakfast;
    }

    public String getBedString() {
        return BedString;
    }

    public void setBedString(String BedString) {
        this.BedString = BedString;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getReducePrice() {
        return ReducePrice;
    }

    public void setReducePrice(String ReducePrice) {
        this.ReducePrice = ReducePrice;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(String SupplierId) {
        this.SupplierId = SupplierId;
    }

    public List<TagNameBean> getTagName() {
        return tagName;
    }

    public void setTagName(List<TagNameBean> tagName) {
        this.tagName = tagName;
    }

    @Override
    public String toString() {
        // Prints every field except LastCancelTime. tagName prints through the list's own
        // toString, and since TagNameBean does not override toString, each entry appears as a
        // class name and hash.
        return "HotelRoomDetailBean{" +
                "RoomId='" + RoomId + '\'' +
                ", RoomName='" + RoomName + '\'' +
                ", Breakfast='" + Breakfast + '\'' +
                ", BedString='" + BedString + '\'' +
                ", Price=" + Price +
                ", BreakfastStr='" + BreakfastStr + '\'' +
                ", ReducePrice='" + ReducePrice + '\'' +
                ", RatePlanCategory='" + RatePlanCategory + '\'' +
                ", SupplierId='" + SupplierId + '\'' +
                ", tagName=" + tagName +
                ", PolicyTypeString='" + PolicyTypeString + '\'' +
                ", IsConfirm='" + IsConfirm + '\'' +
                ", IsIllegal=" + IsIllegal +
                ", BedType='" + BedType + '\'' +
                '}';
    }

    /**
     * Static, so a tag can be created without a room instance. Type is an int that defaults to 0.
     */
    public static class TagNameBean implements Serializable {

        private int Type;
        private String Title;
        private String Describe;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }
    }
}
