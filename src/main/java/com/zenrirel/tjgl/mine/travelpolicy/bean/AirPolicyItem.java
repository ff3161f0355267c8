/*
 * Wraps one row for TravelPolicyAdapter. The constructor fixes the item type that selects the row
 * layout, and allBean carries the object that row displays. The nested TravelPolicy and
 * TravelPolicyDetail classes mirror the levels of AirPolicyBean, and the adapter casts allBean to
 * one of them by type. The business type and policy list are stored here too, but the adapter
 * reads only allBean and the item type.
 */
package com.zenrirel.tjgl.mine.travelpolicy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AirPolicyItem implements MultiItemEntity {
    /**
     * Must be a TravelPolicy when itemType is 0 and a TravelPolicyDetail when it is 1, to match
     * the casts in TravelPolicyAdapter.
     */
    private AllBean allBean;
    private int TravelOnBusinessType;//	Int类型	机票型出差类型	机票型出差	0
    private List<TravelPolicy> travelPolicy;//	List类型	机票型出差政策内容				true
    //List类型	机票型出差政策内容				true
    //    Name	String类型  标题  true
    //    TravelPolicyDetail	List类型	细节内容	    true
    //                Sort	int类型	排序	                true
    //                Detail	String类型	内容	        true
    private int itemType;


    public AirPolicyItem(int itemType) {
        this.itemType = itemType;
    }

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

    public List<TravelPolicy> getTravelPolicy() {
        return travelPolicy;
    }

    public void setTravelPolicy(List<TravelPolicy> travelPolicy) {
        this.travelPolicy = travelPolicy;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Inner, not static: build with item.new TravelPolicy() and then policy.new
     * TravelPolicyDetail(), so each detail is tied to a TravelPolicy instance.
     */
    public class TravelPolicy extends AllBean {
        private String Name;//	String类型	标题			true
        private List<TravelPolicyDetail> travelPolicyDetail;
        //List类型	细节内容					true
        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public List<TravelPolicyDetail> getTravelPolicyDetail() {
            return travelPolicyDetail;
        }

        public void setTravelPolicyDetail(List<TravelPolicyDetail> travelPolicyDetail) {
            this.travelPolicyDetail = travelPolicyDetail;
        }

        public class TravelPolicyDetail extends AllBean {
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
