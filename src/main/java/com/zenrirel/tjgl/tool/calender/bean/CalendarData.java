/*
 * Models a calendar fare response. A ResponseStatusBean holds an acknowledgement code, error
 * details, a message, a timestamp and a version, and a list of ResultBean entries each give one
 * flight's date, number, airline, cities, ticket price and discount. The field names are
 * capitalized and carry no serialization annotations, so any mapper that binds by name must see
 * keys spelled exactly like them. Getters and setters pass values through unchanged.
 */
package com.zenrirel.tjgl.tool.calender.bean;

import java.util.List;

public class CalendarData {

    private ResponseStatusBean ResponseStatus;
    /**
     * Holds the list reference exactly as given and stays null if never set.
     */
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

        /**
         * A primitive int, so a missing value reads as 0 rather than null.
         */
        private int Ack;
        private ErrorBean Error;
        private String Message;
        private String Timestamp;
        /**
         * Version, ErrorCode and ErrorMsg are typed Object, so callers must check the runtime type
         * before using them.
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

    /**
     * One fare row; Data.moondata holds a list of these.
     */
    public static class ResultBean {

        private String DepartDate;
        private String FlightNo;
        private String AirlineCode;
        private String DepartCityCode;
        private String ArriveCityCode;
        /**
         * An int here but a double in DayBean, so copying a fare into DayBean widens it, while
         * copying back needs a cast that drops any fraction.
         */
        private int TicketPrice;
        /**
         * A primitive double, so it defaults to 0.0 when absent.
         */
        private double Discount;

        public String getDepartDate() {
            return DepartDate;
        }

        public void setDepartDate(String DepartDate) {
            this.DepartDate = DepartDate;
        }

        public String getFlightNo() {
            return FlightNo;
        }

        public void setFlightNo(String FlightNo) {
            this.FlightNo = FlightNo;
        }

        public String getAirlineCode() {
            return AirlineCode;
        }

        public void setAirlineCode(String AirlineCode) {
            this.AirlineCode = AirlineCode;
        }

        public String getDepartCityCode() {
            return DepartCityCode;
        }

        public void setDepartCityCode(String DepartCityCode) {
            this.DepartCityCode = DepartCityCode;
        }

        public String getArriveCityCode() {
            return ArriveCityCode;
        }

        public void setArriveCityCode(String ArriveCityCode) {
            this.ArriveCityCode = ArriveCityCode;
        }

        public int getTicketPrice() {
            return TicketPrice;
        }

        public void setTicketPrice(int TicketPrice) {
            this.TicketPrice = TicketPrice;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }
    }
}
