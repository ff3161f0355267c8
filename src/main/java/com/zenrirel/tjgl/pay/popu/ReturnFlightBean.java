/*
 * Plain data holder for an order at payment time. It carries a deal type, an order number, pay,
 * public and private prices, and status text, plus lists of flight passengers, flight legs, hotel
 * stays and train legs. Every field has a getter and a setter, and nothing is computed or checked.
 * List getters hand back the stored list itself. The four element types are non-static inner
 * classes, so creating one needs an existing instance, as in outer.new AirMessgeBean().
 */
package com.zenrirel.tjgl.pay.popu;

import java.util.List;

public class ReturnFlightBean {

    /**
     * An int with no range check; it is 0 until set. setDealType stores whatever it is given.
     */
    private int DealType;
    /**
     * A long, so order numbers above 2147483647 still fit. It is 0 when unset.
     */
    private long OrderNumber;
    /**
     * The three prices are doubles stored as given, with no rounding here, so display code has to
     * format them.
     */
    private double PayPrice;
    private double PublicPrice;
    private double PrivatePrice;
    /**
     * The status is kept only as ready-made text; no numeric status sits beside it.
     */
    private String PayStatusStr;
    /**
     * Each list is null until its setter runs. An unset list is not replaced with an empty one, so
     * callers have to check before iterating.
     */
    private List<FlightPassengerEntityBean> flightPassengerEntity;
    private List<AirMessgeBean> airMessge;
    private List<ListHotelOrderDetailBean> listHotelOrderDetail;
    private List<ListTrainOrderDetailBean> listTrainOrderDetail;

    /**
     * Returns the stored list, not a copy, so changes made through it show up in this bean.
     */
    public List<AirMessgeBean> getAirMessge() {
        return airMessge;
    }

    public void setAirMessge(List<AirMessgeBean> airMessge) {
        this.airMessge = airMessge;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen here too.
     */
    public void setFlightPassengerEntity(List<FlightPassengerEntityBean> flightPassengerEntity) {
        this.flightPassengerEntity = flightPassengerEntity;
    }

    /**
     * PaymentPassgenerAdapter builds its rows from entries like these, reading getName and
     * getNumber from each one.
     */
    public List<FlightPassengerEntityBean> getFlightPassengerEntity() {
        return flightPassengerEntity;
    }

    public int getDealType() {
        return DealType;
    }

    /**
     * The parameter deaType is stored unchanged.
     */
    public void setDealType(int deaType) {
        DealType = deaType;
    }

    /**
     * Returns 0 when the number was never set; nothing here tells that apart from a real value.
     */
    public long getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(long OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    /**
     * Returns the stored price unchanged. No total is derived from the public and private prices.
     */
    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public double getPublicPrice() {
        return PublicPrice;
    }

    public void setPublicPrice(double PublicPrice) {
        this.PublicPrice = PublicPrice;
    }

    public double getPrivatePrice() {
        return PrivatePrice;
    }

    public void setPrivatePrice(double PrivatePrice) {
        this.PrivatePrice = PrivatePrice;
    }

    /**
     * May be null when never set, unlike the numeric fields, which default to 0.
     */
    public String getPayStatusStr() {
        return PayStatusStr;
    }

    public void setPayStatusStr(String PayStatusStr) {
        this.PayStatusStr = PayStatusStr;
    }

    /**
     * The four lists are set independently, so any of them can be null while the others hold data.
     */
    public List<ListHotelOrderDetailBean> getListHotelOrderDetail() {
        return listHotelOrderDetail;
    }

    public void setListHotelOrderDetail(List<ListHotelOrderDetailBean> listHotelOrderDetail) {
        this.listHotelOrderDetail = listHotelOrderDetail;
    }

    public List<ListTrainOrderDetailBean> getListTrainOrderDetail() {
        return listTrainOrderDetail;
    }

    public void setListTrainOrderDetail(List<ListTrainOrderDetailBean> listTrainOrderDetail) {
        this.listTrainOrderDetail = listTrainOrderDetail;
    }

    /**
     * Non-static inner class: each instance holds a reference to its ReturnFlightBean, and code
     * outside must create it with outer.new FlightPassengerEntityBean().
     */
    public class FlightPassengerEntityBean {

        /**
         * PassengerId is an int while FlightOrderId is a long, so the two ids cover different
         * ranges.
         */
        private int PassengerId;
        private long FlightOrderId;
        private String Name;
        /**
         * Sex, IdentityType, DoumentType, TicketStatus and Status are raw ints with no meaning
         * fixed in this class. Each is 0 when unset.
         */
        private int Sex;
        private int IdentityType;
        private int DoumentType;
        /**
         * Typed Object rather than String, so callers must turn it into text themselves.
         * String.valueOf, for example, turns null into the text null.
         */
        private Object DoumentTypeStr;
        /**
         * The document number. PaymentPassgenerAdapter appends it after the ID-card word, so a
         * null here shows as null.
         */
        private String Number;
        /**
         * Birthday and the time fields below are raw strings; nothing here parses them or checks
         * their format.
         */
        private String Birthday;
        private String Mobile;
        private String TicketNumber;
        private String TicketTime;
        private int TicketStatus;
        private int FrequentPsgerId;
        private String Remark;
        private int Status;
        private String CreateTime;
        private String Creator;
        private String Modifier;
        private String DataChange_LastTime;

        public int getPassengerId() {
            return PassengerId;
        }

        public void setPassengerId(int PassengerId) {
            this.PassengerId = PassengerId;
        }

        public long getFlightOrderId() {
            return FlightOrderId;
        }

        public void setFlightOrderId(long FlightOrderId) {
            this.FlightOrderId = FlightOrderId;
        }

        /**
         * PaymentPassgenerAdapter shows this as the row's name.
         */
        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public int getIdentityType() {
            return IdentityType;
        }

        public void setIdentityType(int IdentityType) {
            this.IdentityType = IdentityType;
        }

        public int getDoumentType() {
            return DoumentType;
        }

        public void setDoumentType(int DoumentType) {
            this.DoumentType = DoumentType;
        }

        /**
         * Returns the stored Object as is; no conversion to text happens here.
         */
        public Object getDoumentTypeStr() {
            return DoumentTypeStr;
        }

        public void setDoumentTypeStr(Object DoumentTypeStr) {
            this.DoumentTypeStr = DoumentTypeStr;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getTicketNumber() {
            return TicketNumber;
        }

        public void setTicketNumber(String TicketNumber) {
            this.TicketNumber = TicketNumber;
        }

        public String getTicketTime() {
            return TicketTime;
        }

        public void setTicketTime(String TicketTime) {
            this.TicketTime = TicketTime;
        }

        public int getTicketStatus() {
            return TicketStatus;
        }

        public void setTicketStatus(int TicketStatus) {
            this.TicketStatus = TicketStatus;
        }

        public int getFrequentPsgerId() {
            return FrequentPsgerId;
        }

        public void setFrequentPsgerId(int FrequentPsgerId) {
            this.FrequentPsgerId = FrequentPsgerId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getModifier() {
            return Modifier;
        }

        public void setModifier(String Modifier) {
            this.Modifier = Modifier;
        }

        public String getDataChange_LastTime() {
            return DataChange_LastTime;
        }

        public void setDataChange_LastTime(String DataChange_LastTime) {
            this.DataChange_LastTime = DataChange_LastTime;
        }
    }

    /**
     * One flight leg: departure and arrival city, airport, terminal, date and time, plus cabin
     * name and unit price, all stored as given.
     */
    public class AirMessgeBean {

        private String DepartCityName;
        private String DepartCityCode;
        private String DepartAirport;
        private String DepartTerminal;
        private String DepartTime;
        private String DepartDate;
        private String ArriveCityName;
        private String ArriveCityCode;
        /**
         * ArriveCityId is the only numeric city field here; both city codes are strings.
         */
        private int ArriveCityId;
        private String ArriveAirport;
        private String ArriveTerminal;
        private String ArriveDate;
        private String ArriveTime;
        private String CabinName;
        /**
         * A double that is 0.0 when unset. No currency or rounding is applied here.
         */
        private double UnitPrice;

        public double getUnitPrice() {
            return UnitPrice;
        }

        /**
         * The parameter name is lower-case, so the assignment needs no this prefix.
         */
        public void setUnitPrice(double unitPrice) {
            UnitPrice = unitPrice;
        }

        public String getDepartCityName() {
            return DepartCityName;
        }

        public void setDepartCityName(String DepartCityName) {
            this.DepartCityName = DepartCityName;
        }

        public String getDepartCityCode() {
            return DepartCityCode;
        }

        public void setDepartCityCode(String DepartCityCode) {
            this.DepartCityCode = DepartCityCode;
        }

        public String getDepartAirport() {
            return DepartAirport;
        }

        public void setDepartAirport(String DepartAirport) {
            this.DepartAirport = DepartAirport;
        }

        public String getDepartTerminal() {
            return DepartTerminal;
        }

        public void setDepartTerminal(String DepartTerminal) {
            this.DepartTerminal = DepartTerminal;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String DepartTime) {
            this.DepartTime = DepartTime;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String DepartDate) {
            this.DepartDate = DepartDate;
        }

        public String getArriveCityName() {
            return ArriveCityName;
        }

        public void setArriveCityName(String ArriveCityName) {
            this.ArriveCityName = ArriveCityName;
        }

        public String getArriveCityCode() {
            return ArriveCityCode;
        }

        public void setArriveCityCode(String ArriveCityCode) {
            this.ArriveCityCode = ArriveCityCode;
        }

        public int getArriveCityId() {
            return ArriveCityId;
        }

        public void setArriveCityId(int ArriveCityId) {
            this.ArriveCityId = ArriveCityId;
        }

        public String getArriveAirport() {
            return ArriveAirport;
        }

        public void setArriveAirport(String ArriveAirport) {
            this.ArriveAirport = ArriveAirport;
        }

        public String getArriveTerminal() {
            return ArriveTerminal;
        }

        public void setArriveTerminal(String ArriveTerminal) {
            this.ArriveTerminal = ArriveTerminal;
        }

        public String getArriveDate() {
            return ArriveDate;
        }

        public void setArriveDate(String ArriveDate) {
            this.ArriveDate = ArriveDate;
        }

        public String getArriveTime() {
            return ArriveTime;
        }

        public void setArriveTime(String ArriveTime) {
            this.ArriveTime = ArriveTime;
        }

        public String getCabinName() {
            return CabinName;
        }

        public void setCabinName(String CabinName) {
            this.CabinName = CabinName;
        }
    }

    /**
     * One hotel stay: hotel and room names, check-in and check-out dates as strings, and
     * BookNumber.
     */
    public class ListHotelOrderDetailBean {

        private String HotelName;
        private String CheckInDate;
        private String CheckOutDate;
        private String HotelRoomName;
        /**
         * An int with no bounds check; it is 0 when never set.
         */
        private int BookNumber;

        public String getHotelName() {
            return HotelName;
        }

        public void setHotelName(String HotelName) {
            this.HotelName = HotelName;
        }

        public String getCheckInDate() {
            return CheckInDate;
        }

        public void setCheckInDate(String CheckInDate) {
            this.CheckInDate = CheckInDate;
        }

        public String getCheckOutDate() {
            return CheckOutDate;
        }

        public void setCheckOutDate(String CheckOutDate) {
            this.CheckOutDate = CheckOutDate;
        }

        public String getHotelRoomName() {
            return HotelRoomName;
        }

        public void setHotelRoomName(String HotelRoomName) {
            this.HotelRoomName = HotelRoomName;
        }

        public int getBookNumber() {
            return BookNumber;
        }

        public void setBookNumber(int BookNumber) {
            this.BookNumber = BookNumber;
        }
    }

    /**
     * One train leg: train code and type, settle fee, stations, dates with their text forms,
     * times, seat type and weekday.
     */
    public class ListTrainOrderDetailBean {

        private String TrainCode;
        /**
         * Stored as given, with no rounding.
         */
        private double SettleFee;
        /**
         * TrainType holds a number and TrainTypeStr holds text. They are set separately, so
         * nothing here keeps them in step.
         */
        private int TrainType;
        private String TrainTypeStr;
        private String DepartStation;
        /**
         * DepartDate and DepartDateStr are separate strings, and setting one does not update the
         * other. The same holds for ArriveDate and ArriveDateStr.
         */
        private String DepartDate;
        private String DepartDateStr;
        private String DepartTime;
        private String ArriveStation;
        private String ArriveDate;
        private String ArriveDateStr;
        private String ArriveTime;
        private String SeatType;
        /**
         * WeekDay is a plain string set on its own; it is not derived from DepartDate here.
         */
        private String WeekDay;

        public String getWeekDay() {
            return WeekDay;
        }

        /**
         * The parameter name is lower-case, so the field is assigned without this.
         */
        public void setWeekDay(String weekDay) {
            WeekDay = weekDay;
        }

        public String getTrainCode() {
            return TrainCode;
        }

        public void setTrainCode(String TrainCode) {
            this.TrainCode = TrainCode;
        }

        public double getSettleFee() {
            return SettleFee;
        }

        public void setSettleFee(double SettleFee) {
            this.SettleFee = SettleFee;
        }

        public int getTrainType() {
            return TrainType;
        }

        public void setTrainType(int TrainType) {
            this.TrainType = TrainType;
        }

        public String getTrainTypeStr() {
            return TrainTypeStr;
        }

        public void setTrainTypeStr(String TrainTypeStr) {
            this.TrainTypeStr = TrainTypeStr;
        }

        public String getDepartStation() {
            return DepartStation;
        }

        public void setDepartStation(String DepartStation) {
            this.DepartStation = DepartStation;
        }

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String DepartDate) {
            this.DepartDate = DepartDate;
        }

        public String getDepartDateStr() {
            return DepartDateStr;
        }

        public void setDepartDateStr(String DepartDateStr) {
            this.DepartDateStr = DepartDateStr;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String DepartTime) {
            this.DepartTime = DepartTime;
        }

        public String getArriveStation() {
            return ArriveStation;
        }

        public void setArriveStation(String ArriveStation) {
            this.ArriveStation = ArriveStation;
        }

        public String getArriveDate() {
            return ArriveDate;
        }

        public void setArriveDate(String ArriveDate) {
            this.ArriveDate = ArriveDate;
        }

        public String getArriveDateStr() {
            return ArriveDateStr;
        }

        public void setArriveDateStr(String ArriveDateStr) {
            this.ArriveDateStr = ArriveDateStr;
        }

        public String getArriveTime() {
            return ArriveTime;
        }

        public void setArriveTime(String ArriveTime) {
            this.ArriveTime = ArriveTime;
        }

        public String getSeatType() {
            return SeatType;
        }

        public void setSeatType(String SeatType) {
            this.SeatType = SeatType;
        }
    }
}
