/*
 * Fills the rows of an order list, using one layout for orders with a single product and another
 * for orders whose list holds two legs. convert dispatches on the row's view type. For
 * single-product rows it first calls addClick to cache that row's status text, cancel button and
 * button bar in fields. It then fills the common text and the passenger rows through addPerson,
 * and sets status and button visibility from the display mode in where, the order type, the audit
 * status and the user status, passing order types 1 and 6 to TrainOrFlight. Button taps are
 * registered with addOnClickListener and reach whoever listens for child clicks on the adapter.
 */
package com.zenrirel.tjgl.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.allorder.bean.AllOrderListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllOrderAdapter extends BaseMultiItemQuickAdapter<AllOrderListBean, BaseViewHolder> {

    /**
     * These fields hold views of the row currently being bound. addClick reassigns orderStatus,
     * exit and ll_button on every single-product bind, so they only refer to the right row during
     * that convert call. The two-leg branch reassigns exit and ll_button_double for its own row.
     */
    TextView orderStatus;
    TextView exit;
    LinearLayout ll_button;
    LinearLayout ll_button_double;

    /**
     * Display mode read on every bind: 0 gives the full status-and-button logic, 1 shows audit
     * status and price instead of buttons, and any other value shows user status with a simpler
     * button rule. It stays 0 until setWhere is called, and rows already on screen keep their look
     * until they are bound again.
     */
    private int where;

    /**
     * Registers which layout each view type inflates. The library takes the view type from each
     * bean, so beans must report ORDER_ONE for the two-leg layout and ORDER_TWO for the single
     * layout.
     */
    public AllOrderAdapter(List<AllOrderListBean> data) {
        super(data);
        addItemType(ORDER_ONE, R.layout.item_double_air);
        addItemType(ORDER_TWO, R.layout.item_all_order_air);

    }

    public void setWhere(int where) {
        this.where = where;
    }



    public static final int ORDER_ONE = 1;
    public static final int ORDER_TWO = 2;

    @Override
    protected void convert(BaseViewHolder helper, AllOrderListBean item) {
        switch (helper.getItemViewType()) {
            case ORDER_TWO:
                // This call must come first, because the branches below write to orderStatus, exit
                // and ll_button, which addClick points at this row's views. It also makes the
                // cancel button visible again, undoing the GONE that the hotel branch sets for
                // user status 3 on a recycled row.
                addClick(helper);
                // Order type 2 gets the hotel label and icon and 1 the flight ones. Every other
                // value, including 6 and unknown types, falls to the train label and icon.
                if (item.getOrderType() == 2) {
                    helper.setText(R.id.tv_icon_order, " 酒店");
                    helper.getView(R.id.iv_icon_order).setBackgroundResource(R.mipmap.hotel_logo);
                } else if (item.getOrderType() == 1) {
                    helper.setText(R.id.tv_icon_order, " 机票");
                    helper.getView(R.id.iv_icon_order).setBackgroundResource(R.mipmap.air_logo);
                } else {
                    helper.setText(R.id.tv_icon_order, " 火车票");
                    helper.getView(R.id.iv_icon_order).setBackgroundResource(R.mipmap.trains);
                }
                helper.setText(R.id.tv_order_number, "订单号" + item.getOrderNumber());
                // Keeps only the text before the first 'T' of the booking time, so a value shaped
                // like dateTtime shows just the date part. A value without 'T' is shown whole, and
                // a null booking time throws.
                helper.setText(R.id.tv_date, "预定日期" + item.getBookingTime().split("T")[0]);
                // Single-product rows read only the first entry of the order list, so the list
                // must hold at least one entry or get(0) throws.
                helper.setText(R.id.tv_trip_name, item.getOrderList().get(0).getProductName());
                helper.setText(R.id.tv_today, item.getOrderList().get(0).getOrderDate());
                helper.setText(R.id.tv_air_detail, item.getOrderList().get(0).getProductDetails());
                addPerson(helper, item.getOrderList().get(0).getPassengers());

                // Types 1 and 2 show the price truncated toward zero by the int cast, so 199.8
                // shows 199. Other types append the value unchanged, so a fractional part is kept.
                if (item.getOrderType() == 1 || item.getOrderType() == 2) {
                    int payPrice = (int) item.getPayPrice();
                    helper.setText(R.id.tv_hotel_price, payPrice + "");
                } else {
                    helper.setText(R.id.tv_hotel_price, item.getPayPrice() + "");
                }
                // In mode 0, flight (1) and train (6) orders go to TrainOrFlight and hotel (2)
                // orders to the chain below. Any other order type leaves status and buttons as
                // addClick and earlier binds left them.
                if (where == 0) {
                    if (item.getOrderType() == 1 || item.getOrderType() == 6) {
                        TrainOrFlight(helper, item);
                    } else if (item.getOrderType() == 2) {

                        // Audit status 1 changes the row only when user status is also 1. With any
                        // other user status, the status text and buttons stay as they were.
                        if (item.getAuditStatus() == 1) {
                            if (item.getUserStatus() == 1) {
                                ll_button.setVisibility(View.GONE);
                                orderStatus.setText(item.getUserStatusStr());
                            }
                        } else if (item.getAuditStatus() == 2) {
                            if (item.getUserStatus() == 1) {
                                ll_button.setVisibility(View.VISIBLE);
                                exit.setText("取消订单");
                                orderStatus.setText(item.getUserStatusStr());
                                helper.setText(R.id.bt_exchange, "去支付");
                            } else if (item.getUserStatus() == 2) {
                                ll_button.setVisibility(View.GONE);
                                orderStatus.setText(item.getUserStatusStr());
                            } else if (item.getUserStatus() == 3) {
                                ll_button.setVisibility(View.GONE);
                                exit.setVisibility(View.GONE);
                                helper.setText(R.id.bt_exchange, "取消订单");
                                orderStatus.setText(item.getUserStatusStr());
                            } else {
                                ll_button.setVisibility(View.GONE);
                                orderStatus.setText(item.getUserStatusStr());
                            }
                        } else if (item.getAuditStatus() == 3) {
                            // helper.setText on tv_status_order and orderStatus.setText reach the
                            // same TextView, since addClick took orderStatus from that id.
                            helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                            ll_button.setVisibility(View.GONE);
                        } else if (item.getAuditStatus() == 4) {
                            if (item.getUserStatus() == 1) {
                                ll_button.setVisibility(View.VISIBLE);
                                exit.setText("取消订单");
                                orderStatus.setText(item.getUserStatusStr());
                                helper.setText(R.id.bt_exchange, "去支付");
                            } else {
                                ll_button.setVisibility(View.GONE);
                                orderStatus.setText(item.getUserStatusStr());
                            }
                        } else if (item.getAuditStatus() == 5) {
                            if (item.getUserStatus() == 1) {
                                helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                                ll_button.setVisibility(View.VISIBLE);
                                exit.setText("取消订单");
                                helper.setText(R.id.bt_exchange, "去支付");
                            } else {
                                ll_button.setVisibility(View.GONE);
                                helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                            }
                        } else if (item.getAuditStatus() == 6) {
                            if (item.getUserStatus() == 1) {
                                helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                                ll_button.setVisibility(View.VISIBLE);
                                exit.setText("取消订单");
                                helper.setText(R.id.bt_exchange, "去支付");
                            } else {
                                ll_button.setVisibility(View.GONE);
                                helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                            }
                        } else if (item.getAuditStatus() == 0) {
                            if (item.getUserStatus() == 1) {
                                helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                                ll_button.setVisibility(View.VISIBLE);
                                exit.setText("取消订单");
                                helper.setText(R.id.bt_exchange, "去支付");
                            } else {
                                ll_button.setVisibility(View.GONE);
                                helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                            }
                        }
                    }
                } else if (where == 1) {
                    // Mode 1 reacts only to audit status 1. It hides the buttons and price block,
                    // shows the audit status text in the extra status view, and moves the
                    // truncated price with a yuan sign into the status view in color C8. Other
                    // audit statuses change nothing here.
                    if (item.getAuditStatus() == 1) {
                        ll_button.setVisibility(View.GONE);
                        int payPrice = (int) item.getPayPrice();
                        helper.setVisible(R.id.ll_price,false);
                        helper.setVisible(R.id.tv_status_order_a,true);
                        helper.setText(R.id.tv_status_order_a,item.getAuditStatusStr());
                        orderStatus.setText("¥" + payPrice);
                        orderStatus.setTextColor(mContext.getResources().getColor(R.color.C8));
                    }
                } else {

                    // Modes other than 0 and 1 always show the user status text. Type 1 orders
                    // show the pay and cancel buttons only for user status 1, while every other
                    // type always shows them.
                    helper.setText(R.id.tv_status_order, item.getUserStatusStr());
                    if (item.getOrderType() == 1) {
                        if (item.getUserStatus() == 1) {
                            ll_button.setVisibility(View.VISIBLE);
                            orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
                            exit.setText("取消订单");
                            helper.setText(R.id.bt_exchange, "去支付");
                        } else {
                            ll_button.setVisibility(View.GONE);
                        }
                    } else if (item.getOrderType() == 2) {
                        ll_button.setVisibility(View.VISIBLE);
                        orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
                        exit.setText("取消订单");
                        helper.setText(R.id.bt_exchange, "去支付");
                    } else {
                        ll_button.setVisibility(View.VISIBLE);
                        orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
                        exit.setText("取消订单");
                        helper.setText(R.id.bt_exchange, "去支付");
                    }
                }
                break;
            case ORDER_ONE:
                // Two-leg rows never call addClick. Instead they bind the shared exit field and
                // ll_button_double to this row's views and register their own click targets,
                // including each leg's container.
                ll_button_double = helper.getView(R.id.ll_button);
                exit = helper.getView(R.id.bt_exit);
                TextView orderStatusOne = helper.getView(R.id.tv_status_order_1);
                TextView orderStatusTwo = helper.getView(R.id.tv_status_order_2);
                helper.addOnClickListener(R.id.ll_order_two);
                helper.addOnClickListener(R.id.ll_order_one);
                helper.addOnClickListener(R.id.bt_exchange);
                helper.addOnClickListener(R.id.bt_exit);

                helper.setText(R.id.tv_order_number, "订单号" + item.getOrderNumber());
                helper.setText(R.id.tv_date, "预定日期" + item.getBookingTime().split("T")[0]);
                // Reads entries 0 and 1 of the order list, so two-leg rows need at least two
                // entries or get(1) throws. Entry 1 fills the return fields and entry 0 the
                // others.
                helper.setText(R.id.tv_return, item.getOrderList().get(1).getProductName());
                helper.setText(R.id.tv_today_return, item.getOrderList().get(1).getOrderDate());
                helper.setText(R.id.tv_air_detail_re, item.getOrderList().get(1).getProductDetails());
                helper.setText(R.id.tv_trip_name, item.getOrderList().get(0).getProductName());
                helper.setText(R.id.tv_today, item.getOrderList().get(0).getOrderDate());
                helper.setText(R.id.tv_air_detail, item.getOrderList().get(0).getProductDetails());
                // Unlike the single-product rows, which use addPerson, this sets the first leg's
                // passenger string as one text, commas included.
                helper.setText(R.id.person_1, item.getOrderList().get(0).getPassengers());
                // The order price is truncated to int, so 350.9 shows 350.
                int payPriceOne = (int) item.getPayPrice();
                helper.setText(R.id.tv_air_price, payPriceOne + "");
                // Each leg's status view starts with its own user status text; mode 1 below
                // overwrites both with that leg's price.
                orderStatusOne.setText(item.getOrderList().get(0).getUserStatusStr());
                orderStatusTwo.setText(item.getOrderList().get(1).getUserStatusStr());

                if (where == 0) {
                    // Mode 0 uses the order-level audit and user statuses. For audit status 2,
                    // only user statuses 1, 2, 3, 5, 508, 509 and 9 are handled, and any other
                    // value leaves the button bar untouched.
                    if (item.getAuditStatus() == 1) {
                        ll_button_double.setVisibility(View.GONE);
                    } else if (item.getAuditStatus() == 2) {
                        if (item.getUserStatus() == 1) {
                            ll_button_double.setVisibility(View.VISIBLE);
                            exit.setText("取消订单");
                            helper.setText(R.id.bt_exchange, "去支付");
                        } else if (item.getUserStatus() == 2) {
                            ll_button_double.setVisibility(View.GONE);
                        } else if (item.getUserStatus() == 3) {
                            ll_button_double.setVisibility(View.GONE);
                        } else if (item.getUserStatus() == 5) {
                            ll_button_double.setVisibility(View.GONE);
                        } else if (item.getUserStatus() == 508) {
                            ll_button_double.setVisibility(View.GONE);
                        } else if (item.getUserStatus() == 509) {
                            ll_button_double.setVisibility(View.GONE);
                        } else if (item.getUserStatus() == 9) {
                            ll_button_double.setVisibility(View.GONE);
                        }
                    } else if (item.getAuditStatus() == 3) {
                        ll_button_double.setVisibility(View.GONE);
                    } else if (item.getAuditStatus() == 4) {
                        if (item.getUserStatus() == 1) {
                            ll_button_double.setVisibility(View.VISIBLE);
                            exit.setText("取消订单");
                            helper.setText(R.id.bt_exchange, "去支付");
                        } else {
                            ll_button_double.setVisibility(View.GONE);
                        }
                    } else if (item.getAuditStatus() == 5) {
                        if (item.getUserStatus() == 1) {
                            ll_button_double.setVisibility(View.VISIBLE);
                            exit.setText("取消订单");
                            helper.setText(R.id.bt_exchange, "去支付");
                        } else {
                            ll_button_double.setVisibility(View.GONE);
                        }
                    } else if (item.getAuditStatus() == 6) {
                        if (item.getUserStatus() == 1) {
                            ll_button_double.setVisibility(View.VISIBLE);
                            exit.setText("取消订单");
                            helper.setText(R.id.bt_exchange, "去支付");
                        } else {
                            ll_button_double.setVisibility(View.GONE);
                        }
                    } else if (item.getAuditStatus() == 0) {
                        if (item.getUserStatus() == 1) {
                            ll_button_double.setVisibility(View.VISIBLE);
                            exit.setText("取消订单");
                            helper.setText(R.id.bt_exchange, "去支付");
                        } else {
                            ll_button_double.setVisibility(View.GONE);
                        }
                    }
                } else if (where == 1) {
                    // Mode 1 hides the buttons and combined price block and shows each leg's
                    // truncated price in its status view, so 420.5 and 380.0 show ¥420 and ¥380.
                    // It also puts the order's audit status text in tv_status_order.
                    ll_button_double.setVisibility(View.GONE);
                    int payPriceOn = (int) item.getOrderList().get(0).getPayPrice();
                    int payPriceTwo = (int) item.getOrderList().get(1).getPayPrice();
                    orderStatusOne.setText("¥" + payPriceOn);
                    orderStatusTwo.setText("¥" + payPriceTwo);
                    helper.setVisible(R.id.ll_price_double,false);
                    helper.setVisible(R.id.tv_status_order,true);
                    helper.setText(R.id.tv_status_order,item.getAuditStatusStr());
                } else {
                    // Other modes show the pay and cancel buttons only when the order-level user
                    // status is 1.
                    if (item.getUserStatus() == 1) {
                        ll_button_double.setVisibility(View.VISIBLE);
                        exit.setText("取消订单");
                        helper.setText(R.id.bt_exchange, "去支付");
                        helper.addOnClickListener(R.id.bt_exchange);
                    } else {
                        ll_button_double.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the passenger rows. removeAllViews clears children left by a recycled row, then
     * each comma-separated name gets one inflated row with tv_illegal hidden, capped at six. "A,B"
     * adds two rows, eight names add only the first six, an empty string adds one row with empty
     * text, and a null string throws on split.
     */
    private void addPerson(BaseViewHolder helper, String passengers) {
        String[] arr = passengers.split(",");
        LogUtils.e("debug人数--------" + arr.toString());
        LinearLayout ll_add_person = (LinearLayout) helper.getView(R.id.ll_add_person);
        ll_add_person.removeAllViews();
        for (int i = 0; i < arr.length && i < 6; i++) {
            View view = View.inflate(mContext, R.layout.item_approvel_text, null);
            TextView name = view.findViewById(R.id.person_1);
            TextView illegal = view.findViewById(R.id.tv_illegal);
            name.setText(arr[i]);
            ll_add_person.addView(view);
            illegal.setVisibility(View.GONE);
        }
    }

    // Status text and button state for flight and train orders
    private void TrainOrFlight(BaseViewHolder helper, AllOrderListBean item) {
        // This method relies on addClick having run for the same row, since every branch below
        // writes to orderStatus, ll_button or exit.
        helper.addOnClickListener(R.id.bt_exchange);
        helper.addOnClickListener(R.id.bt_exit);
        helper.addOnClickListener(R.id.rl_air);

        // Only some branches set the status color to R.color.background: audit 1, and audits 4, 5,
        // 6 and 0 with user status 1. The others keep the view's current color.
        if (item.getAuditStatus() == 1) {
            orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
            ll_button.setVisibility(View.GONE);
            orderStatus.setText(item.getUserStatusStr());
        } else if (item.getAuditStatus() == 2) {
            // Audit status 2 handles user statuses 1, 2, 3, 5, 508, 509 and 9; any other value
            // leaves the status text and buttons unchanged.
            if (item.getUserStatus() == 1) {
                ll_button.setVisibility(View.VISIBLE);
                exit.setText("取消订单");
                orderStatus.setText(item.getUserStatusStr());
                helper.setText(R.id.bt_exchange, "去支付");
            } else if (item.getUserStatus() == 2) {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            } else if (item.getUserStatus() == 3) {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            } else if (item.getUserStatus() == 5) {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            } else if (item.getUserStatus() == 508) {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            } else if (item.getUserStatus() == 509) {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            } else if (item.getUserStatus() == 9) {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            }
        } else if (item.getAuditStatus() == 3) {
            orderStatus.setText(item.getUserStatusStr());
            ll_button.setVisibility(View.GONE);
        } else if (item.getAuditStatus() == 4) {
            if (item.getUserStatus() == 1) {
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
                ll_button.setVisibility(View.VISIBLE);
                exit.setText("取消订单");
                orderStatus.setText(item.getUserStatusStr());
                helper.setText(R.id.bt_exchange, "去支付");
            } else {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            }
        } else if (item.getAuditStatus() == 5) {
            if (item.getUserStatus() == 1) {
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
                ll_button.setVisibility(View.VISIBLE);
                orderStatus.setText(item.getUserStatusStr());
                exit.setText("取消订单");
                helper.setText(R.id.bt_exchange, "去支付");
            } else {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            }
        } else if (item.getAuditStatus() == 6) {
            if (item.getUserStatus() == 1) {
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
                ll_button.setVisibility(View.VISIBLE);
                orderStatus.setText(item.getUserStatusStr());
                exit.setText("取消订单");
                helper.setText(R.id.bt_exchange, "去支付");
            } else {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            }
        } else if (item.getAuditStatus() == 0) {
            if (item.getUserStatus() == 1) {
                orderStatus.setTextColor(mContext.getResources().getColor(R.color.background));
                ll_button.setVisibility(View.VISIBLE);
                orderStatus.setText(item.getUserStatusStr());
                exit.setText("取消订单");
                helper.setText(R.id.bt_exchange, "去支付");
            } else {
                ll_button.setVisibility(View.GONE);
                orderStatus.setText(item.getUserStatusStr());
            }
        }
    }

    /**
     * Points the shared fields at this row's views and registers the click targets. The cancel
     * button is reset to visible because views are recycled and a previous bind may have hidden
     * it.
     */
    private void addClick(BaseViewHolder helper) {
        orderStatus = helper.getView(R.id.tv_status_order);
        exit = helper.getView(R.id.bt_exit);
        exit.setVisibility(View.VISIBLE);
        ll_button = helper.getView(R.id.ll_button);
        helper.addOnClickListener(R.id.bt_exchange);
        helper.addOnClickListener(R.id.bt_exit);
        helper.addOnClickListener(R.id.rl_air);
        helper.addOnClickListener(R.id.bt_exit);
    }
}
