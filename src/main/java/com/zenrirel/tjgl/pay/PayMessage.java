/*
 * Holds a payment response as plain data. It has a ResponseStatusBean with an Ack code, an
 * ErrorBean, a message, a timestamp and a version, and a ResultBean with a message, a Url, a
 * price-change flag and three prices. No method computes anything: each getter returns what its
 * setter stored, and unset fields keep Java defaults of null, 0 or false. The shape matches
 * WXpayBean, whose ResultBean can also parse its Url.
 */
package com.zenrirel.tjgl.pay;

public class PayMessage {

    /**
     * Both parts stay null until set, and no getter here creates them on demand, so callers must
     * null-check before reading nested fields.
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

        /**
         * Ack is a primitive int, so an unset value reads 0 and cannot be told apart from an
         * explicit 0.
         */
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

        public void setError(ErrorBean error) {
            Error = error;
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
        /**
         * The three amounts are doubles with no relation checked between them; any that are never
         * set read 0.0.
         */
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
