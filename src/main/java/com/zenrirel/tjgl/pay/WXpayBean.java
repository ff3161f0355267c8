/*
 * Holds a WeChat Pay order response in the same shape as PayMessage. It has a status part with an
 * Ack code, an error, a message, a timestamp and a version, and a result part with a message, a
 * Url string, a price-change flag and three prices. The only logic is ResultBean.getWePayMsg,
 * which turns the Url text into a WePayMsg by stripping backslashes and parsing what remains with
 * Gson, logging both the cleaned string and the parsed object.
 */
package com.zenrirel.tjgl.pay;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;

/**
 * 微信支付bean
 *
 */

public class WXpayBean {

    /**
     * Both parts stay null until set, so the payment parameters can only be read once Result has
     * been filled.
     */
    private ResponseStatusBean ResponseStatus;
    private ResultBean Result;

    public ResponseStatusBean getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(ResponseStatusBean ResponseStatus) {
        this.ResponseStatus = ResponseStatus;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResponseStatusBean {

        private int Ack;
        private ErrorBean Error;
        private String Message;
        private String Timestamp;
        /**
         * Version is typed Object, so any value can be stored and readers must check its type
         * before casting.
         */
        private Object Version;

        public int getAck() {
            return Ack;
        }

        public void setAck(int Ack) {
            this.Ack = Ack;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public ErrorBean getError() {
            return Error;
        }

        public void setError(ErrorBean Error) {
            this.Error = Error;
        }

        public String getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(String Timestamp) {
            this.Timestamp = Timestamp;
        }

        public Object getVersion() {
            return Version;
        }

        public void setVersion(Object Version) {
            this.Version = Version;
        }

        public static class ErrorBean {
            /**
             * Both error fields are typed Object, so they may hold a number, a string or null;
             * callers need instanceof checks before casting.
             */
            private Object ErrorCode;
            private Object ErrorMsg;

            public Object getErrorCode() {
                return ErrorCode;
            }

            public void setErrorCode(Object ErrorCode) {
                this.ErrorCode = ErrorCode;
            }

            public Object getErrorMsg() {
                return ErrorMsg;
            }

            public void setErrorMsg(Object ErrorMsg) {
                this.ErrorMsg = ErrorMsg;
            }
        }
    }

    public static class ResultBean {

        private String Msg;
        private String Url;
        /**
         * The getter for this flag is named isIsChangePrice, so JavaBeans-style tools that derive
         * property names from accessors see the property as isChangePrice.
         */
        private boolean IsChangePrice;
        private double PayPrice;
        private double CompanyPrice;
        private double PersonalPrice;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getUrl() {
            return Url;
        }

        // Url holds the pay parameters as escaped JSON
        public WePayMsg getWePayMsg() {
            // TextUtils.isEmpty is true for both null and "", so either case returns null and
            // callers must check for it before use.
            if (TextUtils.isEmpty(Url)) {
                return null;
            } else {
                // Every backslash is removed, so {\"a\":\"b\"} becomes {"a":"b"}; backslashes
                // inside values, such as those in \n or \\, are removed as well.
                String baseString = Url.replace("\\", "");
                // Logged at error level on every call, so the cleaned payment parameters show up
                // in the log.
                LogUtils.e("nanke-----" + baseString);
                Gson gson = new Gson();
                // A new Gson is built per call; text that is not valid JSON makes fromJson throw,
                // and this method does not catch it.
                WePayMsg wePayMsg = gson.fromJson(baseString, WePayMsg.class);
                LogUtils.e("nanke----" + wePayMsg.toString());
                return wePayMsg;
            }
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public boolean isIsChangePrice() {
            return IsChangePrice;
        }

        public void setIsChangePrice(boolean IsChangePrice) {
            this.IsChangePrice = IsChangePrice;
        }

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double PayPrice) {
            this.PayPrice = PayPrice;
        }

        public double getCompanyPrice() {
            return CompanyPrice;
        }

        public void setCompanyPrice(double CompanyPrice) {
            this.CompanyPrice = CompanyPrice;
        }

        public double getPersonalPrice() {
            return PersonalPrice;
        }

        public void setPersonalPrice(double PersonalPrice) {
            this.PersonalPrice = PersonalPrice;
        }
    }
}
