/*
 * Holds one entry of an approval list together with the orders and passengers it covers. It
 * reports a row type through getItemType, so a BaseRecyclerViewAdapterHelper multi-type adapter
 * can pick a layout for the entry. The row type is set at construction and can be changed later
 * with setType. Every other field starts at its Java default (null, 0, 0.0 or false) until a
 * setter fills it. Two nested classes describe order lines and passengers, and the outer object
 * only keeps the lists it is given, with no checks or calculations on any value.
 */
package com.zenrirel.tjgl.mine.approvel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * There is no no-argument constructor, so any code creating an instance must supply the row type,
 * and a tool that builds beans through a no-argument constructor cannot create this class.
 */
public class ApprovelByMeBean implements MultiItemEntity {
    /**
     * Row type read by both getType and getItemType; the two always report the same value because
     * they read this single field.
     */
    private int type;

    /**
     * Field names start with a capital letter. Where a setter parameter differs in case, as in
     * setProductDetails, the setter assigns the field directly. Where the parameter has exactly
     * the field's name, as in setOrderNumber, this. is required because the parameter shadows the
     * field.
     */
    private String ProductDetails;
    /**
     * The order number is a long, while BookingUserId and ExamineId are Strings, so code comparing
     * identifiers across these fields has to convert between the two types.
     */
    private long OrderNumber;
    /**
     * AuditStatus, OrderAttribute, PayStatus and UserStatus each have a matching Str text field.
     * Each pair is two independent values; nothing here derives the text from the code, so setting
     * only one leaves them disagreeing.
     */
    private int AuditStatus;
    private String AuditStatusStr;
    private String BookingTime;
    private int OrderAttribute;
    private String OrderAttributeStr;
    private int OrderType;
    /**
     * Stored as a double, so an amount such as 0.1 is held as a binary approximation; round or
     * format it before display.
     */
    private double PayPrice;
    private String BookingUserId;
    private long AgentId;
    private int PayStatus;
    private String PayStatusStr;
    private int UserStatus;
    private String UserStatusStr;
    private String ProductName;
    private String OrderDate;
    private String ExamineId;
    /**
     * Both lists are null until set. The setters keep the list object passed in and the getters
     * return that same object, so changes made through it by any holder show up here.
     */
    private List<OrderListBean> OrderList;
    private List<PassengerBean> passenger;

    public String getProductDetails() {
        return ProductDetails;
    }

    public void setProductDetails(String productDetails) {
        ProductDetails = productDetails;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }


    public String getExamineId() {
        return ExamineId;
    }

    public void setExamineId(String examineId) {
        ExamineId = examineId;
    }


    /**
     * Returns the same value as getItemType; calling setType therefore changes the row type the
     * adapter sees for this entry.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The only constructor; it sets just the row type and leaves all data fields for the setters
     * to fill.
     */
    public ApprovelByMeBean(int type) {
        this.type = type;
    }


    public long getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(long OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public String getAuditStatusStr() {
        return AuditStatusStr;
    }

    public void setAuditStatusStr(String AuditStatusStr) {
        this.AuditStatusStr = AuditStatusStr;
    }

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String BookingTime) {
        this.BookingTime = BookingTime;
    }

    public int getOrderAttribute() {
        return OrderAttribute;
    }

    public void setOrderAttribute(int OrderAttribute) {
        this.OrderAttribute = OrderAttribute;
    }

    public String getOrderAttributeStr() {
        return OrderAttributeStr;
    }

    public void setOrderAttributeStr(String OrderAttributeStr) {
        this.OrderAttributeStr = OrderAttributeStr;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public String getBookingUserId() {
        return BookingUserId;
    }

    public void setBookingUserId(String BookingUserId) {
        this.BookingUserId = BookingUserId;
    }

    public long getAgentId() {
        return AgentId;
    }

    public void setAgentId(long AgentId) {
        this.AgentId = AgentId;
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


    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int UserStatus) {
        this.UserStatus = UserStatus;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public void setUserStatusStr(String UserStatusStr) {
        this.UserStatusStr = UserStatusStr;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
    }

    /**
     * The multi-type adapter calls this to choose the view type. The value must be one registered
     * with that adapter, and it comes from the constructor or from setType.
     */
    @Override
    public int getItemType() {
        return type;
    }


    public List<PassengerBean> getPassenger() {
        return passenger;
    }

    public void setPassenger(List<PassengerBean> passenger) {
        this.passenger = passenger;
    }

    /**
     * One passenger of the entry. Illegal is a plain flag with no reason text in this class, and
     * Name stays null until set.
     */
    public static class PassengerBean {

        private String Name;
        private boolean Illegal;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isIllegal() {
            return Illegal;
        }

        public void setIllegal(boolean Illegal) {
            this.Illegal = Illegal;
        }
    }

    /**
     * One order line within the entry. It repeats several outer fields (ProductName,
     * ProductDetails, OrderDate, PayPrice, OrderType, UserStatus, PayStatus), but nothing links
     * the two copies, so each must be filled on its own.
     */
    public static class OrderListBean {

        private long OrderId;
        private String ProductName;
        private String ProductDetails;
        private int BookNumber;
        /**
         * Passengers is a single String here, unlike the outer passenger list of PassengerBean
         * objects; splitting it into names is left to whoever reads it.
         */
        private String Passengers;
        private String OrderDate;
        private String Description;
        private double PayPrice;
        private boolean VipNoCabin;
        private int HotelType;
        private int FlightVoyage;
        private int SpecificVoyage;
        private int VoyageGroup;
        private String SupplierId;
        private int OrderType;
        /**
         * OrderType, OrderStatus, ProxyStatus, UserStatus and PayStatus each pair a numeric code
         * with a Str text field. These are separate fields, not computed from each other.
         */
        private String OrderTypeStr;
        private int OrderStatus;
        private String OrderStatusStr;
        private int ProxyStatus;
        private String ProxyStatusStr;
        private int UserStatus;
        private String UserStatusStr;
        private int PayStatus;
        private String PayStatusStr;

        public long getOrderId() {
            return OrderId;
        }

        public void setOrderId(long OrderId) {
            this.OrderId = OrderId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductDetails() {
            return ProductDetails;
        }

        public void setProductDetails(String ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public int getBookNumber() {
            return BookNumber;
        }

        public void setBookNumber(int BookNumber) {
            this.BookNumber = BookNumber;
        }

        public String getPassengers() {
            return Passengers;
        }

        public void setPassengers(String Passengers) {
            this.Passengers = Passengers;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double PayPrice) {
            this.PayPrice = PayPrice;
        }

        public boolean isVipNoCabin() {
            return VipNoCabin;
        }

        public void setVipNoCabin(boolean VipNoCabin) {
            this.VipNoCabin = VipNoCabin;
        }

        public int getHotelType() {
            return HotelType;
        }

        public void setHotelType(int HotelType) {
            this.HotelType = HotelType;
        }

        public int getFlightVoyage() {
            return FlightVoyage;
        }

        public void setFlightVoyage(int FlightVoyage) {
            this.FlightVoyage = FlightVoyage;
        }

        public int getSpecificVoyage() {
            return SpecificVoyage;
        }

        public void setSpecificVoyage(int SpecificVoyage) {
            this.SpecificVoyage = SpecificVoyage;
        }

        public int getVoyageGroup() {
            return VoyageGroup;
        }

        public void setVoyageGroup(int VoyageGroup) {
            this.VoyageGroup = VoyageGroup;
        }

        public String getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String SupplierId) {
            this.SupplierId = SupplierId;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public String getOrderTypeStr() {
            return OrderTypeStr;
        }

        public void setOrderTypeStr(String OrderTypeStr) {
            this.OrderTypeStr = OrderTypeStr;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getOrderStatusStr() {
            return OrderStatusStr;
        }

        public void setOrderStatusStr(String OrderStatusStr) {
            this.OrderStatusStr = OrderStatusStr;
        }

        public int getProxyStatus() {
            return ProxyStatus;
        }

        public void setProxyStatus(int ProxyStatus) {
            this.ProxyStatus = ProxyStatus;
        }

        public String getProxyStatusStr() {
            return ProxyStatusStr;
        }

        public void setProxyStatusStr(String ProxyStatusStr) {
            this.ProxyStatusStr = ProxyStatusStr;
        }

        public int getUserStatus() {
            return UserStatus;
        }

        public void setUserStatus(int UserStatus) {
            this.UserStatus = UserStatus;
        }

        public String getUserStatusStr() {
            return UserStatusStr;
        }

        public void setUserStatusStr(String UserStatusStr) {
            this.UserStatusStr = UserStatusStr;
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
    }
}
