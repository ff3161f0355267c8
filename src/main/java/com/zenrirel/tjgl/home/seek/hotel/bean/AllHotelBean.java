/*
 * Holds one hotel search result: two counts and a list of per-hotel records. Each record is a
 * plain set of fields with one getter and one setter apiece, and there is no logic between them.
 * Values go in through the setters and come out through the getters unchanged, with no validation
 * or derived values. The record type is a non-static inner class, so every record is tied to an
 * enclosing result object. Both types implement Serializable, so a whole result can be written
 * with Java serialization.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The primitive counts default to 0 and the list defaults to null until set, so readers must
 * handle a null hotelList.
 */
public class AllHotelBean implements Serializable{
    /**
     * Allcount and HotelCount are stored independently. Nothing here ties either of them to
     * hotelList.size(), so the three can disagree.
     */
    private int Allcount;
    private int HotelCount;
    /**
     * setHotelList keeps the caller's list by reference, so later changes to that list show
     * through getHotelList.
     */
    private List<HotelListBean> hotelList;

    public int getAllcount() {
        return Allcount;
    }

    public void setAllcount(int Allcount) {
        this.Allcount = Allcount;
    }

    public int getHotelCount() {
        return HotelCount;
    }

    public void setHotelCount(int HotelCount) {
        this.HotelCount = HotelCount;
    }

    public List<HotelListBean> getHotelList() {
        return hotelList;
    }

    public void setHotelList(List<HotelListBean> hotelList) {
        this.hotelList = hotelList;
    }

    /**
     * Because this is an inner class, it can only be constructed through an AllHotelBean instance,
     * as outer.new HotelListBean(). Each instance keeps a hidden reference to that outer object,
     * and Java serialization writes the outer object out along with it.
     */
    public class HotelListBean implements Serializable{
        /**
         * CommentCount and the other numeric fields read back as 0 or 0.0 when never set, which
         * cannot be told apart from a real zero.
         */
        private int CommentCount;

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int commentCount) {
            CommentCount = commentCount;
        }

        private String CityCode;
        private String RoadCross;
        private String BrandID;
        private String AddressLine;
        /**
         * Latitude and Longitude are plain doubles with no range check, so an unset position reads
         * back as 0.0, 0.0.
         */
        private double Latitude;

        private double Longitude;
        private String ServiceCode;
        private String ServiceName;
        /**
         * HotelStarLicence and HotelStarRate are kept as doubles and returned exactly as set, with
         * no rounding or scaling applied here.
         */
        private double HotelStarLicence;
        private double HotelStarRate;
        private String FirstImg;
        private String IdCardEngName;
        private String IdCardChnName;
        private String BrandName;
        private int ZoneID;
        private String ZoneName;
        /**
         * MinPrice is returned exactly as stored, with no currency or rounding handling in this
         * class.
         */
        private double MinPrice;
        private String ParentServicesName;
        /**
         * These four fields are typed Object, so whatever structure is assigned is kept as is, and
         * callers must check its runtime type before using it.
         */
        private Object imageList;
        private Object ThemeCategoryCode;
        private Object ThemeCategoryName;
        private Object Description;
        private String CheckInTime;
        private String CheckOutTime;
        private String HotelNameEN;
        private String SourceHotelCode;
        private String HotelInfoID;
        private String HotelName;
        private String MultimediaDescription;
        private String AirlineImg;

        public String getAirlineImg() {
            return AirlineImg;
        }

        public void setAirlineImg(String airlineImg) {
            AirlineImg = airlineImg;
        }

        /**
         * Roomquantity is an int, and no check keeps it non-negative.
         */
        private int Roomquantity;
        private boolean IsIllegal;
        private String Message;
        private double CtripCommRate;

        /**
         * These accessors follow the boolean bean convention, so bean-based tools see this field
         * as the property illegal, not IsIllegal.
         */
        public boolean isIllegal() {
            return IsIllegal;
        }

        public void setIllegal(boolean illegal) {
            IsIllegal = illegal;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public double getCtripCommRate() {
            return CtripCommRate;
        }

        public void setCtripCommRate(double ctripCommRate) {
            CtripCommRate = ctripCommRate;
        }

        /**
         * HotelInfoID and SourceHotelCode are held as Strings, so comparisons between records must
         * use equals rather than ==.
         */
        public String getHotelInfoID() {
            return HotelInfoID;
        }

        public void setHotelInfoID(String HotelInfoID) {
            this.HotelInfoID = HotelInfoID;
        }

        public String getSourceHotelCode() {
            return SourceHotelCode;
        }

        public void setSourceHotelCode(String SourceHotelCode) {
            this.SourceHotelCode = SourceHotelCode;
        }

        public String getHotelName() {
            return HotelName;
        }

        public void setHotelName(String HotelName) {
            this.HotelName = HotelName;
        }

        public String getHotelNameEN() {
            return HotelNameEN;
        }

        public void setHotelNameEN(String HotelNameEN) {
            this.HotelNameEN = HotelNameEN;
        }

        public String getCityCode() {
            return CityCode;
        }

        public void setCityCode(String CityCode) {
            this.CityCode = CityCode;
        }

        public String getRoadCross() {
            return RoadCross;
        }

        public void setRoadCross(String RoadCross) {
            this.RoadCross = RoadCross;
        }

        public String getBrandID() {
            return BrandID;
        }

        public void setBrandID(String BrandID) {
            this.BrandID = BrandID;
        }

        public String getAddressLine() {
            return AddressLine;
        }

        public void setAddressLine(String AddressLine) {
            this.AddressLine = AddressLine;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getServiceCode() {
            return ServiceCode;
        }

        public void setServiceCode(String ServiceCode) {
            this.ServiceCode = ServiceCode;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public double getHotelStarLicence() {
            return HotelStarLicence;
        }

        public void setHotelStarLicence(double HotelStarLicence) {
            this.HotelStarLicence = HotelStarLicence;
        }

        public double getHotelStarRate() {
            return HotelStarRate;
        }

        public void setHotelStarRate(double HotelStarRate) {
            this.HotelStarRate = HotelStarRate;
        }

        public String getFirstImg() {
            return FirstImg;
        }

        public void setFirstImg(String FirstImg) {
            this.FirstImg = FirstImg;
        }

        /**
         * Returns the same object that was passed to setImageList, with no copy or conversion.
         */
        public Object getImageList() {
            return imageList;
        }

        public void setImageList(Object imageList) {
            this.imageList = imageList;
        }

        public Object getThemeCategoryCode() {
            return ThemeCategoryCode;
        }

        public void setThemeCategoryCode(Object ThemeCategoryCode) {
            this.ThemeCategoryCode = ThemeCategoryCode;
        }

        public Object getThemeCategoryName() {
            return ThemeCategoryName;
        }

        public void setThemeCategoryName(Object ThemeCategoryName) {
            this.ThemeCategoryName = ThemeCategoryName;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        /**
         * The field holds a String, but this getter returns it typed as Object, so callers need a
         * cast or toString() to treat it as text. The same holds for getCheckOutTime,
         * getMultimediaDescription, getIdCardChnName, getHotelStarName and getBulitTime.
         */
        public Object getCheckInTime() {
            return CheckInTime;
        }

        public void setCheckInTime(String CheckInTime) {
            this.CheckInTime = CheckInTime;
        }

        public Object getCheckOutTime() {
            return CheckOutTime;
        }

        public void setCheckOutTime(String CheckOutTime) {
            this.CheckOutTime = CheckOutTime;
        }

        public int getRoomquantity() {
            return Roomquantity;
        }

        public void setRoomquantity(int Roomquantity) {
            this.Roomquantity = Roomquantity;
        }

        public Object getMultimediaDescription() {
            return MultimediaDescription;
        }

        public void setMultimediaDescription(String MultimediaDescription) {
            this.MultimediaDescription = MultimediaDescription;
        }

        public String getIdCardEngName() {
            return IdCardEngName;
        }

        public void setIdCardEngName(String IdCardEngName) {
            this.IdCardEngName = IdCardEngName;
        }

        public Object getIdCardChnName() {
            return IdCardChnName;
        }

        public void setIdCardChnName(String IdCardChnName) {
            this.IdCardChnName = IdCardChnName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        /**
         * ZoneID is numeric while ZoneName is text, and the two are set separately, so nothing
         * keeps them consistent with each other.
         */
        public int getZoneID() {
            return ZoneID;
        }

        public void setZoneID(int ZoneID) {
            this.ZoneID = ZoneID;
        }

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String ZoneName) {
            this.ZoneName = ZoneName;
        }

        public double getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(double MinPrice) {
            this.MinPrice = MinPrice;
        }

        public Object getHotelStarName() {
            return HotelStarName;
        }

        public void setHotelStarName(String HotelStarName) {
            this.HotelStarName = HotelStarName;
        }

        public Object getBulitTime() {
            return BulitTime;
        }

        public void setBulitTime(String BulitTime) {
            this.BulitTime = BulitTime;
        }

        public String getParentServicesName() {
            return ParentServicesName;
        }

        public void setParentServicesName(String ParentServicesName) {
            this.ParentServicesName = ParentServicesName;
        }

        /**
         * HotelStarName and BulitTime are declared after their accessors, which Java allows. Like
         * the other reference fields, they start as null.
         */
        private String HotelStarName;
        private String BulitTime;
    }
}
