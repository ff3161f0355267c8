/*
 * Holds a nested calendar result as plain getter/setter beans: a success flag and reason text at
 * the top, one AllcalistBean with a status string and a list of MoondataBean months, and under
 * each month a list of DaydataBean days. Callers walk it top-down, from getAllcalist() to
 * getMoondata() to each month's getDaydata(). The only logic sits in DaydataBean's MinPrice
 * accessors, which turn a null or empty price into "0".
 */
package com.zenrirel.tjgl.tool.calender.mymenologys.calendar.bean;

import android.text.TextUtils;

import java.util.List;

public class CalendarBean {

    /**
     * Null until set, so check it before walking down to the month list.
     */
    private AllcalistBean Allcalist;
    private String Reason;
    /**
     * Plain boolean, so it reads false when never set.
     */
    private boolean Results;

    public AllcalistBean getAllcalist() {
        return Allcalist;
    }

    public void setAllcalist(AllcalistBean Allcalist) {
        this.Allcalist = Allcalist;
    }

    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean Results) {
        this.Results = Results;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }


    public static class AllcalistBean {
        private String status;
        /**
         * Months in list order; each carries its own day list, so the full calendar is every
         * month's daydata taken in turn.
         */
        private List<MoondataBean> moondata;
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<MoondataBean> getMoondata() {
            return moondata;
        }

        public void setMoondata(List<MoondataBean> moondata) {
            this.moondata = moondata;
        }

        public static class MoondataBean {

            private String guolubiaoshi;
            private String hdate;
            private List<DaydataBean> daydata;

            public String getGuolubiaoshi() {
                return guolubiaoshi;
            }

            public void setGuolubiaoshi(String guolubiaoshi) {
                this.guolubiaoshi = guolubiaoshi;
            }

            public String getHdate() {
                return hdate;
            }

            public void setHdate(String hdate) {
                this.hdate = hdate;
            }

            public List<DaydataBean> getDaydata() {
                return daydata;
            }

            public void setDaydata(List<DaydataBean> daydata) {
                this.daydata = daydata;
            }

            /**
             * One day cell; every field is a String, price fields included, so numeric use needs
             * parsing by the caller.
             */
            public static class DaydataBean {
                private String guoqi;
                private String nianyuerizhou;
                private String huoqibiaoshiriqi;
                private String sellMoney;
                private String MinPrice;

                private String day;

                public String getGuoqi() {
                    return guoqi;
                }

                public void setGuoqi(String guoqi) {
                    this.guoqi = guoqi;
                }

                public String getNianyuerizhou() {
                    return nianyuerizhou;
                }

                public void setNianyuerizhou(String nianyuerizhou) {
                    this.nianyuerizhou = nianyuerizhou;
                }

                public String getHuoqibiaoshiriqi() {
                    return huoqibiaoshiriqi;
                }

                public void setHuoqibiaoshiriqi(String huoqibiaoshiriqi) {
                    this.huoqibiaoshiriqi = huoqibiaoshiriqi;
                }

                public String getSellMoney() {
                    return sellMoney;
                }

                public void setSellMoney(String sellMoney) {
                    this.sellMoney = sellMoney;
                }

                /**
                 * Returns "0" when the field is null or empty (TextUtils.isEmpty covers both), so
                 * a bean filled without the setter, or never filled, still yields a parseable
                 * price.
                 */
                public String getMinPrice() {
                    return TextUtils.isEmpty(MinPrice)?"0":MinPrice;
                }

                public void setMinPrice(String MinPrice) {
                    // Normalises at write time too: setMinPrice(null) or setMinPrice("") stores
                    // "0", while "128" is stored as given.
                    this.MinPrice = TextUtils.isEmpty(MinPrice)?"0":MinPrice;
                }

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }
            }
        }
    }
}
