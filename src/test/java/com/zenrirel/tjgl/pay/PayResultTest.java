/*
 * Parses PayResult strings of semicolon-separated key={value} pairs and checks the resultStatus
 * and result read from them. The keys may come in any order, an empty braced value reads as an
 * empty string, and empty or null input leaves the status null.
 */
package com.zenrirel.tjgl.pay;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Alipay SDK's answer as PaymentActivity reads it: resultStatus decides success, pending, cancel or failure. */
public class PayResultTest {

    @Test
    public void readsTheStatusAndResultOfTheAnswer() {
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}", paid.getResult());
        assertEquals("6001", new PayResult("resultStatus={6001};memo={用户中途取消};result={}").getResultStatus());
        assertEquals("", new PayResult("resultStatus={6001};memo={用户中途取消};result={}").getResult());
        assertEquals("4000", new PayResult("memo={系统繁忙};resultStatus={4000}").getResultStatus());
        assertNull(new PayResult("").getResultStatus());
        assertNull(new PayResult(null).getResultStatus());
    }
}
