/*
 * Groups what the hotel introduction shows: a synopsis with phone and description, a list of
 * facilities with name and image URL, and a list of policies with type name and text. All three
 * nested classes are static, so each can be created on its own, and every field is null until set.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.util.List;

/**
 * Tips: 酒店介绍
 */
public class HotelIntroduceBean {

    private SynopsisBean synopsis;
    private List<HotelAllFacilityBean> hotelAllFacility;
    private List<PolicyInformationBean> policyInformation;

    public SynopsisBean getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(SynopsisBean synopsis) {
        this.synopsis = synopsis;
    }

    public List<HotelAllFacilityBean> getHotelAllFacility() {
        return hotelAllFacility;
    }

    public void setHotelAllFacility(List<HotelAllFacilityBean> hotelAllFacility) {
        this.hotelAllFacility = hotelAllFacility;
    }

    public List<PolicyInformationBean> getPolicyInformation() {
        return policyInformation;
    }

    public void setPolicyInformation(List<PolicyInformationBean> policyInformation) {
        this.policyInformation = policyInformation;
    }

    public static class SynopsisBean {

        /**
         * Typed Object, so any value is accepted; check its type before treating it as text.
         */
        private Object TelPhone;
        private String Describe;

        public Object getTelPhone() {
            return TelPhone;
        }

        public void setTelPhone(Object TelPhone) {
            this.TelPhone = TelPhone;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }
    }

    public static class HotelAllFacilityBean {
        /**
         * Name : 前台-机场接送服务
         * ImagUrl :
         */

        private String Name;
        /**
         * The spelling ImagUrl is used by the field and both accessors. The sample shows this
         * value empty, so "" has to be handled as well as null.
         */
        private String ImagUrl;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImagUrl() {
            return ImagUrl;
        }

        public void setImagUrl(String ImagUrl) {
            this.ImagUrl = ImagUrl;
        }
    }

    /**
     * Holds the same kind of content as PolicyBean in HotelDetailItemOne under the names TypeName
     * and PolicyDescribe; nothing converts between the two.
     */
    public static class PolicyInformationBean {
        /**
         * TypeName : 入住政策
         * PolicyDescribe : 标准入住时间：14:00以后
         * 最迟离店时间：12:00前
         */

        private String TypeName;
        private String PolicyDescribe;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getPolicyDescribe() {
            return PolicyDescribe;
        }

        public void setPolicyDescribe(String PolicyDescribe) {
            this.PolicyDescribe = PolicyDescribe;
        }
    }
}
