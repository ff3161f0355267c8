/*
 * Holds an app-update response, made of a status block (ack code, message, error, timestamp,
 * version) and a result with the new version number, APK address and update notes. Plain getters
 * and setters, with no logic of their own, expose every field.
 */
package com.zenrirel.tjgl.app;

public class UpdateBean {

    /**
     * Carries the outcome of the request; Result holds the update details.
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
         * Ack is kept as an int code; nothing in this class interprets its values.
         */
        private int Ack;
        private String Message;
        private ErrorBean Error;
        private String Timestamp;
        /**
         * Typed Object, so whatever value the response carries is kept without conversion.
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
             * ErrorCode and ErrorMsg are both typed Object, so any value shape is kept as
             * received.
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

        /**
         * The version number is kept as text, so any comparison with the installed version happens
         * outside this class.
         */
        private String VersionNumber;
        private String ApkUrl;
        private String UpdateContent;

        public String getVersionNumber() {
            return VersionNumber;
        }

        public void setVersionNumber(String VersionNumber) {
            this.VersionNumber = VersionNumber;
        }

        public String getApkUrl() {
            return ApkUrl;
        }

        public void setApkUrl(String ApkUrl) {
            this.ApkUrl = ApkUrl;
        }

        public String getUpdateContent() {
            return UpdateContent;
        }

        public void setUpdateContent(String UpdateContent) {
            this.UpdateContent = UpdateContent;
        }
    }
}
