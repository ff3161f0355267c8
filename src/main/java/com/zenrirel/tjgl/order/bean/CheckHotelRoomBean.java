/*
 * Result of a hotel room price check: whether the room can be booked, the checked unit price and
 * how many rooms are left.
 */
package com.zenrirel.tjgl.order.bean;

/**
 * 酒店房间校验结果（Verification/CheckHotlePrice）
 */
public class CheckHotelRoomBean {
    private boolean CanBook;//是否可订
    /**
     * Held as int, and Gson rejects a fractional number for an int field, so the JSON must carry a
     * whole value here.
     */
    private int CheckPrice;//校验后的单价
    private int AvailableQuantity;//可订房间数

    public boolean isCanBook() {
        return CanBook;
    }

    public void setCanBook(boolean canBook) {
        CanBook = canBook;
    }

    public int getCheckPrice() {
        return CheckPrice;
    }

    public void setCheckPrice(int checkPrice) {
        CheckPrice = checkPrice;
    }

    public int getAvailableQuantity() {
        return AvailableQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        AvailableQuantity = availableQuantity;
    }
}
