/*
 * Mirrors the train calendar reply that MyCalendarActivityS parses with Gson: a ResponseStatus
 * block with ack code, message, error and timestamp, and a Result list of months, each with an
 * HDate label, an IsEffective flag and a daydata list of days. The activity reads getResult(),
 * turns each ResultBean into a header entry carrying HDate and each DaydataBean into a Daydata
 * entry, and shows nothing when the list is null or empty.
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean;

import java.util.List;

public class TrainCarandarBean {

    /**
     * Gson matches JSON keys to field names exactly, capital letters included, here and in every
     * nested bean, so renaming a field leaves it at its default after parsing.
     */
    private ResponseStatusBean ResponseStatus;
    private List<ResultBean> Result;

    public ResponseStatusBean getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(ResponseStatusBean ResponseStatus) {
        this.ResponseStatus = ResponseStatus;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResponseStatusBean {

        private int Ack;
        private String Message;
        private ErrorBean Error;
        private String Timestamp;
        /**
         * Typed Object, so Gson keeps whatever JSON value arrives, such as a string, number or
         * nested object.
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
             * Both typed Object; their runtime class follows the JSON value, so compare or cast
             * with care.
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

        private boolean IsEffective;
        private String HDate;
        private List<DaydataBean> daydata;

        /**
         * Gson fills IsEffective through the field, not this accessor, so the doubled "Is" in the
         * name has no effect on parsing.
         */
        public boolean isIsEffective() {
            return IsEffective;
        }

        public void setIsEffective(boolean IsEffective) {
            this.IsEffective = IsEffective;
        }

        public String getHDate() {
            return HDate;
        }

        public void setHDate(String HDate) {
            this.HDate = HDate;
        }

        public List<DaydataBean> getDaydata() {
            return daydata;
        }

        public void setDaydata(List<DaydataBean> daydata) {
            this.daydata = daydata;
        }

        public static class DaydataBean {

            /**
             * Copied into Daydata.guoqi; the picker refuses any day whose value is "1".
             */
            private String OverdueDate;//是否过期1过期

            /**
             * Copied into Daydata.nianyuerizhou, the string the picker sends back as the chosen
             * start or end date.
             */
            private String Date;//年月日周

            /**
             * Copied into Daydata.huoqibiaoshiriqi.
             */
            private String IsOverdue;//是否过期

            private String Price;

            /**
             * Typed Object; the activity maps null to an empty string and casts any other value to
             * String before storing it in Daydata.
             */
            private Object MinPrice;

            /**
             * Copied into Daydata.day; a day with an empty value cannot be picked.
             */
            private String Day;//阳历

            public String getOverdueDate() {
                return OverdueDate;
            }

            public void setOverdueDate(String OverdueDate) {
                this.OverdueDate = OverdueDate;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public String getIsOverdue() {
                return IsOverdue;
            }

            public void setIsOverdue(String IsOverdue) {
                this.IsOverdue = IsOverdue;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public Object getMinPrice() {
                return MinPrice;
            }

            public void setMinPrice(Object MinPrice) {
                this.MinPrice = MinPrice;
            }

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }
        }
    }
}
