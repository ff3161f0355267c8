/*
 * Shows the payment screen for one order and takes it through payment. initView reads the order
 * number and the "where" category from the intent, and initData fetches the pay details from the
 * server. The result fills the flight, hotel or train summary, the passenger list and the amounts,
 * and choosePayWay sets payType. The pay button sends a PayMoney request, then hands the returned
 * data to the Alipay SDK on a worker thread, to WeChat's OpenSDK, or straight to the success
 * screen for wallet payments. The two pay flows share the price fields, isChangePrice, message and
 * where, and these feed the success and failure screens.
 */
package com.zenrirel.tjgl.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.order.allorder.MyOrderActivity;
import com.zenrirel.tjgl.pay.adapter.PaymentPassgenerAdapter;
import com.zenrirel.tjgl.pay.popu.PayPopuTwo;
import com.zenrirel.tjgl.pay.popu.ReturnFlightBean;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.DateUtils;
import com.zenrirel.tjgl.utils.DialogUtils;
import com.zenrirel.tjgl.utils.TimeFormatUtils;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The "where" field selects the layout: 1 is a hotel order, 3 a train order, 6 a round-trip
 * flight, and any other value a flight order. It is also forwarded to the result screens.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * The message code that alipayPay's worker thread uses, so that mHandler can recognise the
     * Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Both credentials are read once, when the activity object is built, and are sent with every
     * request made here.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();
    private RecyclerView rl_pay;
    /**
     * Starts false, so the first tap on the order detail row hides the passenger list.
     */
    private boolean isExpende;
    private ImageView imageView_next, iv_pay_logo;
    private LinearLayout ll_return_order, ll_unit_price;
    /**
     * Set only in choosePayWay and sent as PayType by payMoneyPost: 4 for the wallet and 1 for
     * Alipay.
     */
    int payType;
    private RelativeLayout ll_buchazhifu, rl_hotel_pay, rl_single_order, rl_wxpay;
    private TextView tv_shipping_space, unit_price, tv_airport, tv_cangwei_1, tv_air_a_lot_1, tv_cangwei_2, tv_air_a_lot_2, tv_checkInTime, tv_checkOutTime, tv_roomnum_person
            , tv_pay_myself, tv_pay_company, tv_pay_text, tv_pay_money;
    private Button bt_go_pay;
    private CheckBox cb_wxpay, cb_alipay;
    /**
     * Kept in step by the two checkbox listeners, so at most one is true; both are false when
     * neither box is ticked.
     */
    private boolean isAlipay, isWxPay;
    private Intent intent;
    private String payInfo;
    private DialogUtils dialogU = new DialogUtils();
    private long orderNumber;
    /**
     * makeUpPrice holds the personal price cut to an int (for example, 88.6 becomes 88) and is
     * passed to the failure screen. where can be rewritten by initData and setReturnOrderData.
     */
    private int type, makeUpPrice, where;
    /**
     * Remain 0 until a successful PayMoney response sets them. The values shown from the order
     * details live only in local variables.
     */
    private double companyPrice, empPrice, payPrice;
    IWXAPI msgApi;
    /**
     * When true, leaving this screen opens the order list instead of simply closing.
     */
    boolean payFlag;
    private long orderID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void beforeInitView() {
        // Read before the views are set up, so backPress can use it however the user leaves.
        payFlag = getIntent().getBooleanExtra("payFlag", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on each start, so the toolbar's up arrow always follows backPress rather than
        // the default navigation.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPress();
    }

    /**
     * With payFlag set, opens MyOrderActivity and passes the flag on, then closes the current
     * activity through AppManager. Without it, the activity only closes.
     */
    private void backPress() {
        if (payFlag) {
            Intent intent = new Intent(PaymentActivity.this, MyOrderActivity.class);
            intent.putExtra("payFlag", payFlag);
            startActivity(intent);
            AppManager.getAppManager().finishActivity();
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }

    @Override
    public void initView() {
        setToolBarTitle("订单支付");
        // The extra must be a decimal string; a missing or non-numeric value makes parseLong throw
        // and stops the screen from starting.
        orderNumber = Long.parseLong(getIntent().getStringExtra("orderNumber"));
        where = getIntent().getIntExtra("where", 0);
        type = getIntent().getIntExtra("type", 0);
        rl_pay = (RecyclerView) findViewByIdNoCast(R.id.rl_pay_person);
        ll_buchazhifu = (RelativeLayout) findViewByIdNoCast(R.id.ll_buchazhifu);
        rl_hotel_pay = (RelativeLayout) findViewByIdNoCast(R.id.rl_hotel_pay);
        ll_return_order = (LinearLayout) findViewByIdNoCast(R.id.ll_return_order);
        tv_cangwei_1 = (TextView) findViewByIdNoCast(R.id.tv_cangwei_1);
        tv_air_a_lot_1 = (TextView) findViewByIdNoCast(R.id.tv_air_a_lot_1);
        tv_air_a_lot_2 = (TextView) findViewByIdNoCast(R.id.tv_air_a_lot_2);
        tv_cangwei_2 = (TextView) findViewByIdNoCast(R.id.tv_cangwei_2);
        rl_single_order = (RelativeLayout) findViewByIdNoCast(R.id.rl_single_order);
        tv_shipping_space = (TextView) findViewByIdNoCast(R.id.tv_cangwei);
        tv_checkOutTime = (TextView) findViewByIdNoCast(R.id.tv_checkOutTime);
        tv_airport = (TextView) findViewByIdNoCast(R.id.tv_air_a_lot);
        bt_go_pay = (Button) findViewByIdNoCast(R.id.bt_go_pay);
        imageView_next = (ImageView) findViewByIdNoCast(R.id.iv_order_next);
        tv_checkInTime = (TextView) findViewByIdNoCast(R.id.tv_checkInTime);
        tv_roomnum_person = (TextView) findViewByIdNoCast(R.id.tv_roomnum_person);
        unit_price = (TextView) findViewByIdNoCast(R.id.tv_pay_unitprice);
        tv_pay_myself = (TextView) findViewByIdNoCast(R.id.tv_pay_myself);
        iv_pay_logo = (ImageView) findViewByIdNoCast(R.id.iv_pay_logo);
        ll_unit_price = (LinearLayout) findViewByIdNoCast(R.id.ll_unit_price);
        tv_pay_company = (TextView) findViewByIdNoCast(R.id.tv_pay_company);
        tv_pay_text = (TextView) findViewByIdNoCast(R.id.tv_pay_text);
        tv_pay_money = (TextView) findViewByIdNoCast(R.id.tv_pay_money);
        cb_wxpay = (CheckBox) findViewByIdNoCast(R.id.cb_wxpay);
        cb_alipay = (CheckBox) findViewByIdNoCast(R.id.cb_alipay);
        rl_wxpay = (RelativeLayout) findViewByIdNoCast(R.id.rl_wxpay);
        setOnClick(R.id.ll_order_detail);
        initClick();
    }

    @Override
    public void initData() {

        // where 4 means the screen was opened from the order list. The orderType extra is
        // translated into this screen's categories, and any type other than 1, 2 or 6 keeps where
        // at 4, which getOrder treats as a flight order.
        if (where == 4) {
            int orderType = getIntent().getIntExtra("orderType", 0);
            orderNumber = Long.parseLong(getIntent().getStringExtra("orderNumber"));
            // map the order type of the order list onto this screen's "where" values
            if (orderType == 1) {
                where = 0;
            } else if (orderType == 2) {
                where = 1;
            } else if (orderType == 6) {
                where = 3;
            }
            getOrder(orderNumber);
        } else {
            getOrder(orderNumber);
        }
        // With the listener from initClick in place, this also sets isAlipay and unticks WeChat,
        // so Alipay is the default choice.
        cb_alipay.setChecked(true);
    }

    /**
     * Shows the loading dialog, then posts the order number with the credentials to the pay
     * details endpoint. On success, it fills the order section for the current "where" and, if
     * there are passengers, the amounts and the passenger list. An empty detail list or passenger
     * list returns early, which leaves payType and the amount texts unset. On failure, the dialog
     * closes and a network error toast appears.
     */
    private void getOrder(long Number) {
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("OrderNumber", Number);
        dialogU.showDialog(this);
        OkGo.<AppResults<ReturnFlightBean>>post("http://203.0.113.10:8090/api/Pay/GetPayDetails")
                .params(params)
                .execute(new StringCallback<AppResults<ReturnFlightBean>>() {
                    @Override
                    public void onSuccess(AppResults<ReturnFlightBean> results, Call call, Response response) {
                        dialogU.dismissDialog();
                        if (results.getResult() != null) {

                            // The locals below hide the fields of the same names, so these prices
                            // only reach the screen through choosePayWay and never change the
                            // fields used by the pay flows.
                            ReturnFlightBean returnFlightBean = results.getResult();
                            int dealType = returnFlightBean.getDealType();
                            double makeUpPrice = returnFlightBean.getPrivatePrice();
                            double companyPrice = returnFlightBean.getPublicPrice();
                            double payPrice = returnFlightBean.getPayPrice();

                            // Each branch checks that its own detail list is non-empty before
                            // using it, because the setters read the first element without
                            // checking.
                            if (where == 1) {
                                if (results.getResult().getListHotelOrderDetail() == null || results.getResult().getListHotelOrderDetail().size() == 0) {
                                    return;
                                }
                                setHotelOrderData(results.getResult().getListHotelOrderDetail());
                            } else if (where == 3) {
                                if (results.getResult().getListTrainOrderDetail() == null || results.getResult().getListTrainOrderDetail().size() == 0) {
                                    return;
                                }
                                setTrainOrderData(returnFlightBean.getListTrainOrderDetail().get(0));
                            } else if (where == 6) {
                                if (results.getResult().getAirMessge() == null || results.getResult().getAirMessge().size() == 0) {
                                    return;
                                }
                                setReturnOrderData(results.getResult().getAirMessge());
                            } else {
                                if (results.getResult().getAirMessge() == null || results.getResult().getAirMessge().size() == 0) {
                                    return;
                                }
                                if (results.getResult().getAirMessge().size() == 2) {
                                    setReturnOrderData(results.getResult().getAirMessge());
                                } else {
                                    setSingleOrderData(returnFlightBean.getAirMessge().get(0));
                                }
                            }
                            // The passenger check comes after the order section is filled, so an
                            // order with no passengers still shows its summary but gets no pay
                            // amounts or list.
                            if (returnFlightBean.getFlightPassengerEntity() == null || returnFlightBean.getFlightPassengerEntity().size() == 0) {
                                return;
                            } else {
                                List<ReturnFlightBean.FlightPassengerEntityBean> passengerEntityBeanList = returnFlightBean.getFlightPassengerEntity();
                                // payType is set here, so a pay tap that comes before this point
                                // sends payType 0.
                                choosePayWay(companyPrice, makeUpPrice, dealType, payPrice);
                                PaymentPassgenerAdapter passgenerAdapter = new PaymentPassgenerAdapter(R.layout.item_take_airplane_person, passengerEntityBeanList);
                                LinearLayoutManager manager = new LinearLayoutManager(PaymentActivity.this);
                                // Uses where after the layout setters have run, so a two-leg
                                // flight order reaches the adapter as 6.
                                passgenerAdapter.setWhere(where);
                                rl_pay.setLayoutManager(manager);
                                rl_pay.setAdapter(passgenerAdapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialogU.dismissDialog();
                        ToastUtils.showToast("抱歉，网络或服务器异常");
                    }
                });
    }

    /**
     * Chooses how the order is paid and which amounts are shown, using the intent's type and the
     * server's dealType. For example, with type 0, dealType 3, private price 120.0, public price
     * 380.0 and pay price 500.0, Alipay is shown with "¥500.0" as the amount, and the top-up panel
     * shows "¥120.0" personal and "¥380.0" company.
     */
    private void choosePayWay(double companyPrice, double makeUpPrice, int dealType, double payPrice) {
        // Only type 0 looks at dealType; any other type always uses Alipay with the full pay
        // price.
        if (type == 0) {
            // dealType 2 is paid from the wallet: payType 4, the company price as the amount, and
            // the WeChat row hidden so it cannot be picked.
            if (dealType == 2) {
                payType = 4;
                ll_buchazhifu.setVisibility(View.GONE);
                iv_pay_logo.setBackground(getResources().getDrawable(R.mipmap.wallet));
                tv_pay_text.setText("我的钱包");
                tv_pay_money.setText("¥" + companyPrice);
                rl_wxpay.setVisibility(View.GONE);
            } else if (dealType == 3) {
                payType = 1;
                iv_pay_logo.setBackground(getResources().getDrawable(R.mipmap.alipay));
                ll_buchazhifu.setVisibility(View.VISIBLE);
                tv_pay_text.setText("支付宝");
                tv_pay_myself.setText("¥" + makeUpPrice);
                tv_pay_money.setText("¥" + payPrice);
                tv_pay_company.setText("¥" + companyPrice);
            } else {
                iv_pay_logo.setBackground(getResources().getDrawable(R.mipmap.alipay));
                payType = 1;
                tv_pay_text.setText("支付宝");
                ll_buchazhifu.setVisibility(View.GONE);
                tv_pay_money.setText("¥" + makeUpPrice);
            }
        } else {
            payType = 1;
            iv_pay_logo.setBackground(getResources().getDrawable(R.mipmap.alipay));
            ll_buchazhifu.setVisibility(View.GONE);
            tv_pay_money.setText("¥" + payPrice);
        }
    }

    private void initClick() {
        // The two listeners make the checkboxes act like radio buttons. Ticking one unticks the
        // other, which fires that box's listener and clears its flag.
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAlipay = true;
                    cb_wxpay.setChecked(false);
                } else {
                    isAlipay = false;

                }
            }
        });
        cb_wxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isWxPay = true;
                    cb_alipay.setChecked(false);
                } else {
                    isWxPay = false;

                }
            }
        });
        // The Alipay branch calls payMoneyPost, which sends payType. When choosePayWay picked the
        // wallet, that branch pays from the wallet, not through Alipay.
        bt_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_go_pay.setEnabled(true);
                if (isAlipay) {
                    payMoneyPost();
                } else if (isWxPay) {
                    WxPayPost();
                } else {
                    ToastUtils.showToast("您还没有选择支付方式，请先确认支付方式");
                }
            }
        });
    }

    /**
     * Reuses the single-order layout for a train trip: stations in the route field, then date,
     * weekday, seat type and train code, with the settle fee as the unit price.
     */
    private void setTrainOrderData(ReturnFlightBean.ListTrainOrderDetailBean listTrainOrderDetails) {
        rl_single_order.setVisibility(View.VISIBLE);
        ll_return_order.setVisibility(View.GONE);
        tv_shipping_space.setText(listTrainOrderDetails.getDepartStation() + "----" + listTrainOrderDetails.getArriveStation());
        tv_airport.setText(listTrainOrderDetails.getDepartDate() + "  " + listTrainOrderDetails.getWeekDay() + "  " + listTrainOrderDetails.getSeatType() + "  " + listTrainOrderDetails.getTrainCode());
        unit_price.setText(listTrainOrderDetails.getSettleFee() + "");
    }

    /**
     * Fills the hotel layout from the first detail entry only and hides the unit price row. The
     * caller makes sure the list is non-empty.
     */
    private void setHotelOrderData(List<ReturnFlightBean.ListHotelOrderDetailBean> listHotelOrderDetails) {
        rl_hotel_pay.setVisibility(View.VISIBLE);
        rl_single_order.setVisibility(View.VISIBLE);
        ll_return_order.setVisibility(View.GONE);
        ll_unit_price.setVisibility(View.GONE);
        int bookNumber = listHotelOrderDetails.get(0).getBookNumber();
        tv_checkInTime.setText(listHotelOrderDetails.get(0).getCheckInDate() + "入住");
        tv_checkOutTime.setText(listHotelOrderDetails.get(0).getCheckOutDate() + "离店");
        // For example, check-in and check-out dates one night apart with a booking number of 2
        // read as "1晚2间": the night count from TimeFormatUtils, then the rooms.
        tv_roomnum_person.setText(TimeFormatUtils.getTotalNightDate(listHotelOrderDetails.get(0).getCheckOutDate(), listHotelOrderDetails.get(0).getCheckInDate()) + "晚" + bookNumber + "间");
        tv_shipping_space.setText(listHotelOrderDetails.get(0).getHotelName());
        tv_airport.setText(listHotelOrderDetails.get(0).getHotelRoomName());


    }

    /**
     * Sends a WeChat pay request and disables the button until a response arrives. On ack 1, it
     * stores the returned prices and opens WeChat with the signed order. Otherwise it shows the
     * price-change popup if the server reported a changed price, or else the server's message.
     */
    public void WxPayPost() {
        bt_go_pay.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("OrderNumber", orderNumber);
        // PayType is fixed at 2 here, while the Alipay and wallet flow sends the payType field.
        params.put("PayType", 2);
        params.put("Title", "示例旅行");
        params.put("AppId", "YOUR_WECHAT_APP_ID");
        params.put("Source", "TMC Android");

        dialogU.showDialog(this);
        // The device id and MAC address go as headers, and the UDID is used in place of the MAC
        // when getMacAddress returns null.
        OkGo.<String>post("http://203.0.113.10:8090/api/Pay/PayMoney").headers("DeviceNo", MyApplication.getMyApplication().UDID).headers("Channel", "CozyTripEnterpriseAndroid").headers("Mac", MyApplication.getMyApplication().getMacAddress() == null ? MyApplication.getMyApplication().UDID : MyApplication.getMyApplication().getMacAddress()).params(params)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parsed with Gson into WXpayBean, whose result carries the WeChat prepay
                        // fields in WePayMsg.
                        WXpayBean payMessage = new Gson().fromJson(s, WXpayBean.class);
                        if (payMessage != null) {
                            int ack = payMessage.getResponseStatus().getAck();
                            // Stored before ack is checked, so the popup below reads the values
                            // from this response.
                            isChangePrice = payMessage.getResult().isIsChangePrice();
                            message = payMessage.getResult().getMsg();
                            WePayMsg payMsg = payMessage.getResult().getWePayMsg();
                            payPrice = payMessage.getResult().getPayPrice();
                            LogUtils.e("paylog-------" + payMsg);
                            bt_go_pay.setEnabled(true);
                            dialogU.dismissDialog();
                            // Prices are saved only on ack 1; upWEIXIN then saves empPrice and
                            // payPrice for the WeChat result.
                            if (ack == 1) {
                                companyPrice = payMessage.getResult().getCompanyPrice();
                                empPrice = payMessage.getResult().getPersonalPrice();
                                // The cast drops the fraction: a personal price of 59.5 becomes
                                // 59.
                                makeUpPrice = (int) payMessage.getResult().getPersonalPrice();
                                upWEIXIN(payMsg);
                            } else {
                                // With a changed price, PayPopuTwo gets the server's message and
                                // the current Alipay choice, and no toast is shown.
                                if (isChangePrice) {
                                    PayPopuTwo payPopuTwo = new PayPopuTwo(PaymentActivity.this, message, isAlipay);
                                    payPopuTwo.showPopupWindow();
                                } else {
                                    ToastUtils.showToast(payMessage.getResponseStatus().getMessage());
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(e.getMessage());
                        bt_go_pay.setEnabled(true);
                        dialogU.dismissDialog();
                    }
                });
    }


    /**
     * Both pay flows overwrite these with each PayMoney response.
     */
    boolean isChangePrice;
    private String message;

    /**
     * Shows one flight leg: route with airports and terminals, departure date followed by cabin
     * name, and the unit price cut to an int (for example, 1280.9 shows as 1280).
     */
    private void setSingleOrderData(ReturnFlightBean.AirMessgeBean flightDetailBean) {
        rl_single_order.setVisibility(View.VISIBLE);
        ll_return_order.setVisibility(View.GONE);
        int unitPrice = (int) flightDetailBean.getUnitPrice();
        tv_airport.setText(flightDetailBean.getDepartCityName() + "(" + flightDetailBean.getDepartAirport() + " " + flightDetailBean.getDepartTerminal() + ")--" + flightDetailBean.getArriveCityName() + "(" + flightDetailBean.getArriveAirport() + " " + flightDetailBean.getArriveTerminal() + ")");
        tv_shipping_space.setText(flightDetailBean.getDepartDate() + flightDetailBean.getCabinName());
        unit_price.setText(unitPrice + "");
    }

    /**
     * Shows two flight legs and sets where to 6, so the adapter and the result screens treat the
     * order as a round trip. It reads elements 0 and 1, so the list must hold at least two legs.
     */
    private void setReturnOrderData(List<ReturnFlightBean.AirMessgeBean> flightData) {
        where = 6;
        rl_single_order.setVisibility(View.GONE);
        ll_return_order.setVisibility(View.VISIBLE);
        // The weekday comes from TimeFormatUtils applied to the departure date string and is shown
        // after "星期".
        String weekOne = flightData.get(0).getDepartDate();
        tv_cangwei_1.setText(weekOne + " 星期" + TimeFormatUtils.getWeekByDateStr(weekOne) + " " + flightData.get(0).getDepartTime() + " " + flightData.get(0).getCabinName());
        tv_air_a_lot_1.setText(flightData.get(0).getDepartCityName() + "(" + flightData.get(0).getDepartAirport() + flightData.get(0).getDepartTerminal() + ")----" + flightData.get(0).getArriveCityName() + "(" + flightData.get(0).getArriveAirport() + flightData.get(0).getArriveTerminal() + ")");
        String weekTwo = flightData.get(1).getDepartDate();
        LogUtils.e("paylog----" + weekTwo + DateUtils.getWeek(weekTwo));
        tv_cangwei_2.setText(weekTwo + " " + "星期" + TimeFormatUtils.getWeekByDateStr(weekTwo) + " " + flightData.get(1).getDepartTime() + " " + flightData.get(1).getCabinName());
        tv_air_a_lot_2.setText(flightData.get(1).getDepartCityName() + "(" + flightData.get(1).getDepartAirport() + " " + flightData.get(1).getDepartTerminal() + ")--" + flightData.get(1).getArriveCityName() + "(" + flightData.get(1).getArriveAirport() + " " + flightData.get(1).getArriveTerminal() + ")");
    }

    /**
     * Sends the PayMoney request with payType for the Alipay and wallet flows. On ack 1, a
     * non-empty url is the Alipay order string and goes to alipayPay. An empty one is treated as a
     * finished wallet payment and opens PaySuccessActivity straight away. On other acks, it shows
     * the price-change popup or the server's message.
     */
    public void payMoneyPost() {
        bt_go_pay.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put("UserId", userId);
        params.put("Token", token);
        params.put("OrderNumber", orderNumber);
        // 1 for Alipay and 4 for the wallet, as set by choosePayWay.
        params.put("PayType", payType);
        params.put("Title", "示例商旅");
        params.put("AppId", "YOUR_WECHAT_APP_ID");
        params.put("Source", "TMC Android");

        dialogU.showDialog(this);
        OkGo.<String>post("http://203.0.113.10:8090/api/Pay/PayMoney").headers("DeviceNo", MyApplication.getMyApplication().UDID).headers("Channel", "CozyTripEnterpriseAndroid").headers("Mac", MyApplication.getMyApplication().getMacAddress() == null ? MyApplication.getMyApplication().UDID : MyApplication.getMyApplication().getMacAddress()).params(params)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PayMessage payMessage = new Gson().fromJson(s, PayMessage.class);
                        if (payMessage != null) {
                            int ack = payMessage.getResponseStatus().getAck();
                            isChangePrice = payMessage.getResult().isIsChangePrice();
                            message = payMessage.getResult().getMsg();
                            payPrice = payMessage.getResult().getPayPrice();
                            bt_go_pay.setEnabled(true);
                            dialogU.dismissDialog();
                            if (ack == 1) {
                                // payInfo is kept in a field because alipayPay's worker thread
                                // reads it later.
                                payInfo = payMessage.getResult().getUrl();
                                companyPrice = payMessage.getResult().getCompanyPrice();
                                empPrice = payMessage.getResult().getPersonalPrice();
                                // an empty pay url means the order was settled from the wallet
                                if (!payInfo.equals("")) {
                                    alipayPay();
                                } else {
                                    ToastUtils.showToast("钱包支付成功");
                                    intent = new Intent(PaymentActivity.this, PaySuccessActivity.class);
                                    intent.putExtra("payPrice", payPrice);
                                    intent.putExtra("orderNumber", orderNumber);
                                    intent.putExtra("companyPrice", companyPrice);
                                    intent.putExtra("where", where);
                                    intent.putExtra("empPrice", empPrice);
                                    startActivity(intent);
                                }
                                // Set after the branch, so PaySuccessActivity, opened above, does
                                // not use it. It is read later by startFail if Alipay reports a
                                // failure.
                                makeUpPrice = (int) payMessage.getResult().getPersonalPrice();

                            } else {
                                // Same handling of a declined request as in WxPayPost.
                                if (isChangePrice) {
                                    PayPopuTwo payPopuTwo = new PayPopuTwo(PaymentActivity.this, message, isAlipay);
                                    payPopuTwo.showPopupWindow();
                                } else {
                                    ToastUtils.showToast(payMessage.getResponseStatus().getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(e.getMessage());
                        bt_go_pay.setEnabled(true);
                        dialogU.dismissDialog();
                    }
                });
    }

    /**
     * PayTask.pay blocks until the user finishes in the Alipay UI, so it runs on a new thread. The
     * raw result string goes back to the main thread through mHandler under SDK_PAY_FLAG. The
     * second argument to pay asks the SDK to show its loading indicator.
     */
    private void alipayPay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaymentActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        // Each call starts a new thread, and nothing keeps a reference to it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The only click routed here is the order detail row, which toggles the passenger list and its
     * arrow icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_detail:
                // The flag is flipped after the branch, so each tap sets the state that the
                // previous tap's flag described.
                if (isExpende) {
                    rl_pay.setVisibility(View.VISIBLE);
                    imageView_next.setImageResource(R.mipmap.arrow_up_gray);
                } else {
                    rl_pay.setVisibility(View.GONE);
                    imageView_next.setImageResource(R.drawable.arrows);
                }
                isExpende = !isExpende;
                break;
            default:
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built, so it runs on
     * the main thread. That lets it start activities and show toasts for the Alipay result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status decides the outcome: 9000 opens the success screen, 8000 shows a
                    // pending toast, 6001 shows a cancellation notice, and any other value goes to
                    // startFail.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.tosasCenterShort("支付成功");
                        intent = new Intent(PaymentActivity.this, PaySuccessActivity.class);
                        intent.putExtra("payPrice", payPrice);
                        intent.putExtra("orderNumber", orderNumber);
                        intent.putExtra("companyPrice", companyPrice);
                        intent.putExtra("where", where);
                        intent.putExtra("empPrice", empPrice);
                        startActivity(intent);

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // resultStatus 为"8000"则代表支付结果确认中
                        ToastUtils.tosasCenterShort("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // Cancelling leaves the order unpaid and stays on this screen so the user
                        // can try again.
                        ToastUtils.showToast("您取消了支付，订单将在30分钟后取消，请及时支付");
                    } else {
                        // 其他值就可以判断为支付失败
                        startFail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds a PayReq from the server-signed fields and sends it through the WeChat API, then
     * saves the order number, where and prices to the "wxpayMsg" preferences.
     */
    private void upWEIXIN(WePayMsg msg) {
        LogUtils.e("paylog-------" + msg.toString());
        // A new API instance is created and registered for each payment.
        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Every field is copied as received. The sign comes from the server and is not computed
        // here.
        PayReq req = new PayReq();
        req.appId = msg.getAppid();
        req.partnerId = msg.getPartnerid();
        req.prepayId = msg.getPrepayid();
        req.packageValue = msg.getPackageX();
        req.nonceStr = msg.getNoncestr();
        req.timeStamp = msg.getTimestamp();
        req.sign = msg.getSign();
        msgApi.sendReq(req);
        // keep the order data for the WeChat pay result screen
        SharedPreferences sp = getSharedPreferences("wxpayMsg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("OrderNumber", orderNumber);
        editor.putInt("where", where);
        // The "makeUpPrice" key holds empPrice, the personal price from the PayMoney response,
        // written as a string like the pay price.
        editor.putString("makeUpPrice", String.valueOf(empPrice));
        editor.putString("payPrice", String.valueOf(payPrice));
        // commit writes synchronously, so the values are saved before this method returns.
        editor.commit();
    }

    /**
     * Opens PayFailActivity with the pay price, the personal price cut to an int (as
     * "personalPrice"), the order number and the category, then shows a failure toast.
     */
    private void startFail() {
        intent = new Intent(PaymentActivity.this, PayFailActivity.class);
        intent.putExtra("payPrice", payPrice);
        // makeUpPrice is the int set by the last successful PayMoney response, or 0 if none has
        // succeeded.
        intent.putExtra("personalPrice", makeUpPrice);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("where", where);
        startActivity(intent);
        ToastUtils.tosasCenterShort("支付失败");
    }
}
