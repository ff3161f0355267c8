/*
 * Models an air ticket travel policy as three nested levels. The bean holds a business type and a
 * list of TravelPolicyBean, each with a Name and a list of TravelPolicyDetailBean carrying Detail
 * text and a Sort number. Every level extends AllBean, and the bean also keeps one AllBean
 * reference of its own.
 */
package com.zenrirel.tjgl.mine.travelpolicy.bean;

import java.util.List;

public class AirPolicyBean extends AllBean {
    /**
     * Typed as AllBean, so it can hold this bean or either nested level, and a reader must cast it
     * back to the concrete class.
     */
    private AllBean allBean;
    private int TravelOnBusinessType;//	Int类型	机票型出差类型	机票型出差	0
    private List<TravelPolicyBean> travelPolicy;//	List类型	机票型出差政策内容				true
    //List类型	机票型出差政策内容				true
    //    Name	String类型  标题  true
    //    TravelPolicyDetail	List类型	细节内容	    true
    //                Sort	int类型	排序	                true
    //                Detail	String类型	内容	        true


    public AllBean getAllBean() {
        return allBean;
    }

    public void setAllBean(AllBean allBean) {
        this.allBean = allBean;
    }

    public int getTravelOnBusinessType() {
        return TravelOnBusinessType;
    }

    public void setTravelOnBusinessType(int travelTrainBusinessType) {
        TravelOnBusinessType = travelTrainBusinessType;
    }

    public List<TravelPolicyBean> getTravelPolicy() {
        return travelPolicy;
    }

    public void setTravelPolicy(List<TravelPolicyBean> travelPolicy) {
        this.travelPolicy = travelPolicy;
    }


    /**
     * Non-static inner class, so each instance needs an enclosing AirPolicyBean and is created as
     * bean.new TravelPolicyBean(). A detail is likewise created as policy.new
     * TravelPolicyDetailBean().
     */
    public class TravelPolicyBean extends AllBean {
        private String Name;//	String类型	标题			true
        private List<TravelPolicyDetailBean> travelPolicyDetail;
        //List类型	细节内容					true
        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public List<TravelPolicyDetailBean> getTravelPolicyDetail() {
            return travelPolicyDetail;
        }

        public void setTravelPolicyDetail(List<TravelPolicyDetailBean> travelPolicyDetail) {
            this.travelPolicyDetail = travelPolicyDetail;
        }

        public class TravelPolicyDetailBean extends AllBean {
            private String Detail; //	String类型	内容			true
            private int Sort; //	Int类型	排序			true

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }

            public String getDetail() {
                return Detail;
            }

            public void setDetail(String detail) {
                Detail = detail;
            }
        }


    }
}
