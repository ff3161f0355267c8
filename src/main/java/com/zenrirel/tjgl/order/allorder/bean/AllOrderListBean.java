/*
 * Models one entry of a multi-type order list: an outer order with its own status codes and
 * labels, booking data and a list of sub-orders held as OrderListBean objects. The view type
 * passed to the constructor is returned by getItemType, which the BaseRecyclerViewAdapterHelper
 * multi-item adapter uses to pick the layout for that row. All other state is set through setters
 * after construction and is read back unchanged, with no validation or derivation between fields.
 */
package com.zenrirel.tjgl.order.allorder.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * MultiItemEntity requires getItemType. Serializable lets the whole entry, including its sub-order
 * list and each OrderListBean, be written by Java serialization, so the list given to setOrderList
 * must itself be serializable when the entry is serialized.
 */
public class AllOrderListBean implements MultiItemEntity, Serializable {

    /**
     * User status is kept as a code plus a label; nothing derives one from the other, and toString
     * prints neither.
     */
    private int UserStatus;
    private String UserStatusStr;
    public   int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    public String getUserStatusStr() {
        return UserStatusStr;
    }

    public void setUserStatusStr(String userStatusStr) {
        UserStatusStr = userStatusStr;
    }
    /**
     * A long, so numbers above the int range fit; 0 until set.
     */
    private long OrderNumber;

    public  long getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(long OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    private int AuditStatus;

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    private String AuditStatusStr;

    public String getAuditStatusStr() {
        return AuditStatusStr;
    }

    public void setAuditStatusStr(String AuditStatusStr) {
        this.AuditStatusStr = AuditStatusStr;
    }

    /**
     * Booking time is held as a String and is never parsed here, so its format is whatever the
     * caller stored.
     */
    private String BookingTime;

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String BookingTime) {
        this.BookingTime = BookingTime;
    }

    private int OrderAttribute;

    public int getOrderAttribute() {
        return OrderAttribute;
    }

    public void setOrderAttribute(int OrderAttribute) {
        this.OrderAttribute = OrderAttribute;
    }

    private String OrderAttributeStr;

    public String getOrderAttributeStr() {
        return OrderAttributeStr;
    }

    public void setOrderAttributeStr(String OrderAttributeStr) {
        this.OrderAttributeStr = OrderAttributeStr;
    }

    private int OrderType;

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    /**
     * The outer total is a double, which stores decimal amounts inexactly, so round or format it
     * before showing it. Nothing here checks it against the sum of the sub-orders' PayPrice
     * values.
     */
    private double PayPrice;

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    private String BookingUserId;

    public String getBookingUserId() {
        return BookingUserId;
    }

    public void setBookingUserId(String BookingUserId) {
        this.BookingUserId = BookingUserId;
    }

    private long AgentId;

    public long getAgentId() {
        return AgentId;
    }

    public void setAgentId(long AgentId) {
        this.AgentId = AgentId;
    }

    private int PayStatus;

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    /**
     * ExamineId has accessors, but toString leaves it out, so it does not appear in logged output.
     */
    private String ExamineId;

    public String getExamineId() {
        return ExamineId;
    }

    public void setExamineId(String examineId) {
        ExamineId = examineId;
    }

    private String PayStatusStr;

    public String getPayStatusStr() {
        return PayStatusStr;
    }

    public void setPayStatusStr(String PayStatusStr) {
        this.PayStatusStr = PayStatusStr;
    }

    /**
     * Sub-orders of this entry, null until setOrderList is called. The setter stores the caller's
     * list reference as given, so later changes to that list show through getOrderList.
     */
    private List<OrderListBean> OrderList;

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBean> OrderList) {
        this.OrderList = OrderList;
    }


    /**
     * View type for the adapter. It has no setter, so the value passed to the constructor is fixed
     * for the object's life.
     */
    private int type;
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * This is the only constructor, so every instance must be given a view type; there is no
     * no-argument constructor.
     */
    public AllOrderListBean(int type) {
        this.type = type;
    }



    /**
     * A non-static inner class: each OrderListBean holds a hidden reference to the
     * AllOrderListBean that created it and must be built as outer.new OrderListBean(). Serializing
     * one also writes its enclosing entry.
     */
    public class OrderListBean implements Serializable{

        /**
         * OrderId identifies the sub-order separately from the outer OrderNumber; both are longs
         * that default to 0.
         */
        private long OrderId;

        public long getOrderId() {
            return OrderId;
        }

        public void setOrderId(long OrderId) {
            this.OrderId = OrderId;
        }

        private String ProductName;

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        private String ProductDetails;

        public String getProductDetails() {
            return ProductDetails;
        }

        public void setProductDetails(String ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        /**
         * BookNumber is an int with no range check, so zero or negative values are stored as
         * given.
         */
        private int BookNumber;

        public int getBookNumber() {
            return BookNumber;
        }

        public void setBookNumber(int BookNumber) {
            this.BookNumber = BookNumber;
        }

        private String Passengers;

        public String getPassengers() {
            return Passengers;
        }

        public void setPassengers(String Passengers) {
            this.Passengers = Passengers;
        }

        private String OrderDate;

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        private String Description;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        private double PayPrice;

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double PayPrice) {
            this.PayPrice = PayPrice;
        }

        /**
         * The sub-order's VipNoCabin flag, false until set; the outer entry has no such field of
         * its own.
         */
        private boolean VipNoCabin;

        public boolean isVipNoCabin() {
            return VipNoCabin;
        }

        public void setVipNoCabin(boolean VipNoCabin) {
            this.VipNoCabin = VipNoCabin;
        }

        /**
         * HotelType, FlightVoyage, SpecificVoyage and VoyageGroup are bare int codes whose
         * meanings are not defined in this class. They default to 0, which callers cannot tell
         * apart from an explicit 0.
         */
        private int HotelType;

        public int getHotelType() {
            return HotelType;
        }

        public void setHotelType(int HotelType) {
            this.HotelType = HotelType;
        }

        private int FlightVoyage;

        public int getFlightVoyage() {
            return FlightVoyage;
        }

        public void setFlightVoyage(int FlightVoyage) {
            this.FlightVoyage = FlightVoyage;
        }

        private int SpecificVoyage;

        public int getSpecificVoyage() {
            return SpecificVoyage;
        }

        public void setSpecificVoyage(int SpecificVoyage) {
            this.SpecificVoyage = SpecificVoyage;
        }

        private int VoyageGroup;

        public int getVoyageGroup() {
            return VoyageGroup;
        }

        public void setVoyageGroup(int VoyageGroup) {
            this.VoyageGroup = VoyageGroup;
        }

        private String SupplierId;

        public String getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(String SupplierId) {
            this.SupplierId = SupplierId;
        }

        private int OrderType;

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        private String OrderTypeStr;

        public String getOrderTypeStr() {
            return OrderTypeStr;
        }

        public void setOrderTypeStr(String OrderTypeStr) {
            this.OrderTypeStr = OrderTypeStr;
        }

        private int OrderStatus;

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        private String OrderStatusStr;

        public String getOrderStatusStr() {
            return OrderStatusStr;
        }

        public void setOrderStatusStr(String OrderStatusStr) {
            this.OrderStatusStr = OrderStatusStr;
        }

        /**
         * Like the other status pairs, ProxyStatus and its label are set independently of each
         * other.
         */
        private int ProxyStatus;

        public int getProxyStatus() {
            return ProxyStatus;
        }

        public void setProxyStatus(int ProxyStatus) {
            this.ProxyStatus = ProxyStatus;
        }

        private String ProxyStatusStr;

        public String getProxyStatusStr() {
            return ProxyStatusStr;
        }

        public void setProxyStatusStr(String ProxyStatusStr) {
            this.ProxyStatusStr = ProxyStatusStr;
        }

        private int UserStatus;
        private String UserStatusStr;
        public   int getUserStatus() {
            return UserStatus;
        }

        public void setUserStatus(int userStatus) {
            UserStatus = userStatus;
        }

        public String getUserStatusStr() {
            return UserStatusStr;
        }

        public void setUserStatusStr(String userStatusStr) {
            UserStatusStr = userStatusStr;
        }
        private int PayStatus;

        public int getPayStatus() {
            return PayStatus;
        }

        public void setPayStatus(int PayStatus) {
            this.PayStatus = PayStatus;
        }

        private String PayStatusStr;

        public String getPayStatusStr() {
            return PayStatusStr;
        }

        public void setPayStatusStr(String PayStatusStr) {
            this.PayStatusStr = PayStatusStr;
        }

        @Override
        public String toString() {
            return "OrderListBean{" +
                    "OrderId=" + OrderId +
                    ", ProductName='" + ProductName + '\'' +
                    ", ProductDetails='" + ProductDetails + '\'' +
                    ", BookNumber=" + BookNumber +
                    ", Passengers='" + Passengers + '\'' +
                    ", OrderDate='" + OrderDate + '\'' +
                    ", Description='" + Description + '\'' +
                    ", PayPrice=" + PayPrice +
                    ", VipNoCabin=" + VipNoCabin +
                    ", HotelType=" + HotelType +
                    ", FlightVoyage=" + FlightVoyage +
                    ", SpecificVoyage=" + SpecificVoyage +
                    ", VoyageGroup=" + VoyageGroup +
                    ", SupplierId='" + SupplierId + '\'' +
                    ", OrderType=" + OrderType +
                    ", OrderTypeStr='" + OrderTypeStr + '\'' +
                    ", OrderStatus=" + OrderStatus +
                    ", OrderStatusStr='" + OrderStatusStr + '\'' +
                    ", ProxyStatus=" + ProxyStatus +
                    ", ProxyStatusStr='" + ProxyStatusStr + '\'' +
                    ", UserStatus=" + UserStatus +
                    ", UserStatusStr='" + UserStatusStr + '\'' +
                    ", PayStatus=" + PayStatus +
                    ", PayStatusStr='" + PayStatusStr + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AllOrderListBean{" +
                "OrderNumber=" + OrderNumber +
                ", AuditStatus=" + AuditStatus +
                ", AuditStatusStr='" + AuditStatusStr + '\'' +
                ", BookingTime='" + BookingTime + '\'' +
                ", OrderAttribute=" + OrderAttribute +
                ", OrderAttributeStr='" + OrderAttributeStr + '\'' +
                ", OrderType=" + OrderType +
                ", PayPrice=" + PayPrice +
                ", BookingUserId='" + BookingUserId + '\'' +
                ", AgentId=" + AgentId +
                ", PayStatus=" + PayStatus +
                ", PayStatusStr='" + PayStatusStr + '\'' +
                ", OrderList=" + OrderList +
                ", type=" + type +
                '}';
    }
}
