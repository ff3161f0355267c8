/*
 * Holds the detail record of one hotel as plain fields, each with a getter and a setter. The
 * fields cover identifiers, names, address and coordinates, check-in and check-out text, ratings,
 * room count and lowest price. There are also lists for policies, star and comment ratings,
 * facilities, and several lists whose element type is left open. No method computes or checks
 * anything, so every value is whatever the last setter stored. The class and its inner classes
 * PolicyBean and CtripStarBean are Serializable, but serializing an instance succeeds only if
 * every element held in its lists is serializable as well.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Tips: 酒店详情
 */
public class HotelDetailItemOne implements Serializable {

    /**
     * Field names keep their leading capitals and spelling as they stand, such as BulitTime and
     * Roomquantity, and the accessor names follow them. Until set, the int and double fields read
     * as 0 and the reference fields read as null.
     */
    private String AddressLine;
    private int BrandID;
    private String BulitTime;
    private String CheckInTime;
    private String CheckOutTime;
    private String CityCode;
    /**
     * Stored as a double here, while CtripStarBean keeps a field of the same name as a String, so
     * the two are read and compared in different ways.
     */
    private double CtripUserRate;
    private String Description;
    private String FirstImg;
    private String HotelInfoID;
    private String HotelName;
    private String HotelNameEN;
    /**
     * Both star values are doubles, so a whole count such as 4 reads back as 4.0 and a half such
     * as 4.5 is kept exactly.
     */
    private double HotelStarLicence;
    private double HotelStarRate;
    /**
     * Typed Object rather than String, so any value fits; a caller needs an instanceof check
     * before casting it, and null is its unset value.
     */
    private Object IdCardChnName;
    private String IdCardEngName;
    /**
     * Coordinates default to 0.0, so a record that never had them set reads as the point 0.0, 0.0
     * rather than as missing.
     */
    private double Latitude;
    private double Longitude;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real price of zero.
     */
    private double MinPrice;
    private String MultimediaDescription;
    private String ParentServicesName;
    private String RoadCross;
    private int Roomquantity;
    private String ServiceCode;
    private String ServiceName;
    private String SourceHotelCode;
    private String ThemeCategoryCode;
    private String ThemeCategoryName;
    private int UserCommentCount;
    private int ZoneID;
    private String ZoneName;
    /**
     * Wildcard lists: their elements come back typed only as Object, and code holding a List<?>
     * can add nothing to it but null.
     */
    private List<?> cityImportantMessage;
    /**
     * Elements are CtripStarBean, an inner class, so each one is created against some enclosing
     * HotelDetailItemOne instance.
     */
    private List<CtripStarBean> ctripStar;
    private List<?> hotHotels;
    private List<?> imageList;
    private List<PolicyBean> policy;
    private List<?> roomType;
    private List<HotelDetailFacility> hotelAllFacility;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     * The same holds for every list getter here, and the setters keep the caller's list rather
     * than copying it.
     */
    public List<HotelDetailFacility> getHotelAllFacility() {
        return hotelAllFacility;
    }

    public void setHotelAllFacility(List<HotelDetailFacility> hotelAllFacility) {
        this.hotelAllFacility = hotelAllFacility;
    }

    public int getUserCommentCount() {
        return UserCommentCount;
    }

    public void setUserCommentCount(int userCommentCount) {
        UserCommentCount = userCommentCount;
    }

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

    public String getBulitTime() {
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

    public String getRoadCross() {
        return RoadCross;
    }

    public void setRoadCross(String RoadCross) {
        this.RoadCross = RoadCross;
    }

    public int getBrandID() {
        return BrandID;
    }

    public void setBrandID(int BrandID) {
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

    public String getThemeCategoryCode() {
        return ThemeCategoryCode;
    }

    public void setThemeCategoryCode(String ThemeCategoryCode) {
        this.ThemeCategoryCode = ThemeCategoryCode;
    }

    public String getThemeCategoryName() {
        return ThemeCategoryName;
    }

    public void setThemeCategoryName(String ThemeCategoryName) {
        this.ThemeCategoryName = ThemeCategoryName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(String CheckInTime) {
        this.CheckInTime = CheckInTime;
    }

    public String getCheckOutTime() {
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

    public String getMultimediaDescription() {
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

    public void setIdCardChnName(Object IdCardChnName) {
        this.IdCardChnName = IdCardChnName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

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

    public double getCtripUserRate() {
        return CtripUserRate;
    }

    public void setCtripUserRate(double CtripUserRate) {
        this.CtripUserRate = CtripUserRate;
    }

    /**
     * Declared after its getter and setter; field order in a class body has no effect on which
     * methods can use it. Like the other references, it is null until setBrandName is called.
     */
    private String BrandName;

    public List<?> getImageList() {
        return imageList;
    }

    public void setImageList(List<?> imageList) {
        this.imageList = imageList;
    }

    public List<?> getCityImportantMessage() {
        return cityImportantMessage;
    }

    public void setCityImportantMessage(List<?> cityImportantMessage) {
        this.cityImportantMessage = cityImportantMessage;
    }

    public List<PolicyBean> getPolicy() {
        return policy;
    }

    public void setPolicy(List<PolicyBean> policy) {
        this.policy = policy;
    }

    public List<CtripStarBean> getCtripStar() {
        return ctripStar;
    }

    public void setCtripStar(List<CtripStarBean> ctripStar) {
        this.ctripStar = ctripStar;
    }

    public List<?> getHotHotels() {
        return hotHotels;
    }

    public void setHotHotels(List<?> hotHotels) {
        this.hotHotels = hotHotels;
    }

    public List<?> getRoomType() {
        return roomType;
    }

    public void setRoomType(List<?> roomType) {
        this.roomType = roomType;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing HotelDetailItemOne, written as
     * detail.new PolicyBean(). It keeps a hidden reference to that enclosing record, so
     * serializing a PolicyBean also serializes the record.
     */
    public class PolicyBean implements Serializable {
        /**
         * PloicyName : 入住政策
         * PolicyText : 标准入住时间：14:00以后
         * 最迟离店时间：12:00前
         */

        private String PloicyName;
        private String PolicyText;

        /**
         * The spelling PloicyName is used alike by the field, the getter and the setter, and it
         * matches the key in the sample above.
         */
        public String getPloicyName() {
            return PloicyName;
        }

        public void setPloicyName(String PloicyName) {
            this.PloicyName = PloicyName;
        }

        public String getPolicyText() {
            return PolicyText;
        }

        public void setPolicyText(String PolicyText) {
            this.PolicyText = PolicyText;
        }


    }

    /**
     * Also an inner class, so like PolicyBean it needs and holds an enclosing HotelDetailItemOne.
     */
    public class CtripStarBean implements Serializable{
        /**
         * CommCleanRate : 0
         * CommFacilityRate : 0
         * CommServiceRate : 0
         * CommSurroundingRate : 0
         * CtripCommRate : 0
         * CtripStarRate : 0
         * CtripUserRate : 4.7
         */

        private String CommCleanRate;
        /**
         * Every rate is a String, as in the sample where most are "0" and CtripUserRate is "4.7",
         * so arithmetic needs a parse first. For example, Double.parseDouble("4.7") gives 4.7,
         * null throws NullPointerException and "" throws NumberFormatException.
         */
        private String CommFacilityRate;
        private String CommServiceRate;
        private String CommSurroundingRate;
        private String CtripCommRate;
        private String CtripStarRate;
        private String CtripUserRate;

        public String getCtripStarRate() {
            return CtripStarRate;
        }

        public void setCtripStarRate(String CtripStarRate) {
            this.CtripStarRate = CtripStarRate;
        }

        /**
         * Returns the String form of the user rate; nothing here keeps it in step with the outer
         * class's double field of the same name.
         */
        public String getCtripUserRate() {
            return CtripUserRate;
        }

        public void setCtripUserRate(String CtripUserRate) {
            this.CtripUserRate = CtripUserRate;
        }

        public String getCtripCommRate() {
            return CtripCommRate;
        }

        public void setCtripCommRate(String CtripCommRate) {
            this.CtripCommRate = CtripCommRate;
        }

        public String getCommSurroundingRate() {
            return CommSurroundingRate;
        }

        public void setCommSurroundingRate(String CommSurroundingRate) {
            this.CommSurroundingRate = CommSurroundingRate;
        }

        public String getCommFacilityRate() {
            return CommFacilityRate;
        }

        public void setCommFacilityRate(String CommFacilityRate) {
            this.CommFacilityRate = CommFacilityRate;
        }

        public String getCommCleanRate() {
            return CommCleanRate;
        }

        public void setCommCleanRate(String CommCleanRate) {
            this.CommCleanRate = CommCleanRate;
        }

        public String getCommServiceRate() {
            return CommServiceRate;
        }

        public void setCommServiceRate(String CommServiceRate) {
            this.CommServiceRate = CommServiceRate;
        }
    }


}
