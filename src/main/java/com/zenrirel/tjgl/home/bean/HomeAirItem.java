/*
 * Holds a trip together with lists of banners and navigation entries, each reached through plain
 * getters and setters with no checks or copying, so a setter keeps the very object passed in.
 * TripBean carries the same trip fields as HomeTripBean but keeps the order id as a String and has
 * no user-state fields. It is an inner class tied to an outer instance, while the banner and
 * navigation beans are static nested classes usable on their own. Unset objects stay null and
 * unset numbers stay zero.
 */
package com.zenrirel.tjgl.home.bean;

import java.util.List;

public class HomeAirItem {

    /**
     * Single trip entry, which stays null until setTrip is called.
     */
    private TripBean trip;
    private List<BannerBean> banner;
    /**
     * Each navigation entry carries its own Sort value, but nothing here orders the list, so it
     * keeps whatever order it was set with.
     */
    private List<NavigationBean> navigation;

    public TripBean getTrip() {
        return trip;
    }

    /**
     * Stores the given object itself, so later changes to it show through getTrip.
     */
    public void setTrip(TripBean trip) {
        this.trip = trip;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public void setNavigation(List<NavigationBean> navigation) {
        this.navigation = navigation;
    }

    /**
     * Non-static, so each TripBean holds a reference to an enclosing HomeAirItem and can only be
     * constructed through one, unlike the two static nested beans below.
     */
    public class TripBean {
        private int OrderType;
        /**
         * A String here, whereas HomeTripBean stores the order id as a long, so moving data
         * between the two types needs a conversion.
         */
        private String OrderId;
        private int OrderState;
        private String OrderStateStr;
        private int PayStatus;
        private String PayStatusStr;
        /**
         * These are the same combined fields as in HomeTripBean, whose adapters read them per
         * order kind. For example, the flight adapter treats the next two as airport names and the
         * hotel adapter treats this one as a hotel name.
         */
        private String FlightNoOrHotelName;
        private String DepartAriportOrRoomName;
        private String ArriveAriportOrBookNumber;
        private String DepartCityNameOrHotelAddress;
        private String ArriveCityName;
        private String Breakfast;
        /**
         * Week values are kept as strings, unlike OrderType and the status fields, which are ints.
         */
        private String DepartWeek;
        private String ArriveWeek;
        private String DepartDate;
        private String ArriveDate;
        private String DepartTime;
        private String ArriveTime;
        /**
         * The list reference is stored and returned as is, and stays null until set.
         */
        private List<String> Passengers;

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public String getOrderStateStr() {
            return OrderStateStr;
        }

        public void setOrderStateStr(String OrderStateStr) {
            this.OrderStateStr = OrderStateStr;
        }

        public int getPayStatus() {
            return PayStatus;
        }

        public void setPayStatus(int PayStatus) {
            this.PayStatus = PayStatus;
        }

        public String getPayStatusStr() {
            return PayStatusStr;
        }

        public void setPayStatusStr(String PayStatusStr) {
            this.PayStatusStr = PayStatusStr;
        }

        public String getFlightNoOrHotelName() {
            return FlightNoOrHotelName;
        }

        public void setFlightNoOrHotelName(String FlightNoOrHotelName) {
            this.FlightNoOrHotelName = FlightNoOrHotelName;
        }

        public String getDepartAriportOrRoomName() {
            return DepartAriportOrRoomName;
        }

        public void setDepartAriportOrRoomName(String DepartAriportOrRoomName) {
            this.DepartAriportOrRoomName = DepartAriportOrRoomName;
        }

        public String getArriveAriportOrBookNumber() {
            return ArriveAriportOrBookNumber;
        }

        public void setArriveAriportOrBookNumber(String ArriveAriportOrBookNumber) {
            this.ArriveAriportOrBookNumber = ArriveAriportOrBookNumber;
        }

        public String getDepartCityNameOrHotelAddress() {
            return DepartCityNameOrHotelAddress;
        }

        public void setDepartCityNameOrHotelAddress(String DepartCityNameOrHotelAddress) {
            this.DepartCityNameOrHotelAddress = DepartCityNameOrHotelAddress;
        }

        public String getArriveCityName() {
            return ArriveCityName;
        }

        public void setArriveCityName(String ArriveCityName) {
            this.ArriveCityName = ArriveCityName;
        }

        public String getBreakfast() {
            return Breakfast;
        }

        public void setBreakfast(String Breakfast) {
            this.Breakfast = Breakfast;
        }

        public String getDepartWeek() {
            return DepartWeek;
        }

        public void setDepartWeek(String DepartWeek) {
            this.DepartWeek = DepartWeek;
        }

        public String getArriveWeek() {
            return ArriveWeek;
        }

        public void setArriveWeek(String ArriveWeek) {
            this.ArriveWeek = ArriveWeek;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String DepartDate) {
            this.DepartDate = DepartDate;
        }

        public String getArriveDate() {
            return ArriveDate;
        }

        public void setArriveDate(String ArriveDate) {
            this.ArriveDate = ArriveDate;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String DepartTime) {
            this.DepartTime = DepartTime;
        }

        public String getArriveTime() {
            return ArriveTime;
        }

        public void setArriveTime(String ArriveTime) {
            this.ArriveTime = ArriveTime;
        }

        public List<String> getPassengers() {
            return Passengers;
        }

        public void setPassengers(List<String> Passengers) {
            this.Passengers = Passengers;
        }
    }

    /**
     * Static nested, so banners can be built without a HomeAirItem. BannerId is a long and stays 0
     * until set.
     */
    public static class BannerBean {
        private long BannerId;
        private String Name;
        private String Description;
        private String Url;
        private String Href;

        public long getBannerId() {
            return BannerId;
        }

        public void setBannerId(long BannerId) {
            this.BannerId = BannerId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getHref() {
            return Href;
        }

        public void setHref(String Href) {
            this.Href = Href;
        }
    }

    /**
     * Static nested navigation entry. Amount and Sort are ints that stay 0 when never set.
     */
    public static class NavigationBean {

        private String Name;
        private String Ico;
        private int Amount;
        private int Sort;

        public int getSort() {
            return Sort;
        }

        /**
         * The parameter is lowercase, so the bare name Sort refers to the field. Renaming the
         * parameter to Sort would make this line assign the parameter to itself and leave the
         * field unchanged.
         */
        public void setSort(int sort) {
            Sort = sort;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIco() {
            return Ico;
        }

        public void setIco(String Ico) {
            this.Ico = Ico;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }
    }
}
