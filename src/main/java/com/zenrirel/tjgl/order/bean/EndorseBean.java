/*
 * Mutable holder for a text block made of a head, middle and bottom string plus a list of
 * label/value rows, each row an APPGuestBean with one key string and one value string.
 */
package com.zenrirel.tjgl.order.bean;

import java.util.List;

public class EndorseBean {
    /**
     * HeadStr :
     * MiddleStr : 将使用普票报销，请确保报销标准与主题，是否正确；
     * BottomStr :
     * APPGuest : []
     */

    private String HeadStr;
    private String MiddleStr;
    private String BottomStr;
    /**
     * Null until setAPPGuest runs; the setter keeps the caller's list object itself, so later
     * changes to that list show up here.
     */
    private List<APPGuestBean> APPGuest;

    public String getHeadStr() {
        return HeadStr;
    }

    public void setHeadStr(String HeadStr) {
        this.HeadStr = HeadStr;
    }

    public String getMiddleStr() {
        return MiddleStr;
    }

    public void setMiddleStr(String MiddleStr) {
        this.MiddleStr = MiddleStr;
    }

    public String getBottomStr() {
        return BottomStr;
    }

    public void setBottomStr(String BottomStr) {
        this.BottomStr = BottomStr;
    }

    public List<APPGuestBean> getAPPGuest() {
        return APPGuest;
    }

    public void setAPPGuest(List<APPGuestBean> APPGuest) {
        this.APPGuest = APPGuest;
    }

    /**
     * Static, so rows can be created without an EndorseBean instance.
     */
    public static class APPGuestBean {
        /**
         * Key : 订票人:
         * Values : 测试X
         */

        private String Key;
        /**
         * One string per row, paired with Key.
         */
        private String Values;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValues() {
            return Values;
        }

        public void setValues(String Values) {
            this.Values = Values;
        }
    }
}
