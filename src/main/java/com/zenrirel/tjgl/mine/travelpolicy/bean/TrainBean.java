package com.zenrirel.tjgl.mine.travelpolicy.bean;

import java.util.List;

public class TrainBean {
    //    ConvertedObject	Object类型	 火车票差旅政策内容							false
//    TravelTrainBusinessType	Int类型	火车票型出差类型	火车票型出差	9
//    travelPolicy	List类型	火车票型出差政策内容							false
//    Name	String类型	标题							false
//    TravelPolicyDetail	List类型	细节内容							false
//    Sort	Int类型	排序							false
//    Detail	String类型	内容							false

    private int TravelOnBusinessType;
    private List<TravelPolicyBean> travelPolicy;

    public int getTravelOnBusinessType() {
        return TravelOnBusinessType;
    }

    public void setTravelOnBusinessType(int TravelOnBusinessType) {
        this.TravelOnBusinessType = TravelOnBusinessType;
    }

    public List<TravelPolicyBean> getTravelPolicy() {
        return travelPolicy;
    }

    public void setTravelPolicy(List<TravelPolicyBean> travelPolicy) {
        this.travelPolicy = travelPolicy;
    }

    public static class TravelPolicyBean {
        private String Name;//	String类型	标题			true
        private List<TravelPolicyDetailBean> travelPolicyDetail;
        //List类型	细节内容					true

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<TravelPolicyDetailBean> getTravelPolicyDetail() {
            return travelPolicyDetail;
        }

        public void setTravelPolicyDetail(List<TravelPolicyDetailBean> travelPolicyDetail) {
            this.travelPolicyDetail = travelPolicyDetail;
        }

        public static class TravelPolicyDetailBean {
            private String Detail; //	String类型	内容			true
            private int Sort; //	Int类型	排序			true

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getDetail() {
                return Detail;
            }

            public void setDetail(String Detail) {
                this.Detail = Detail;
            }
        }


    }
}
