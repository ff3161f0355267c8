/*
 * Carries the option lists for the hotel filter popup: brands grouped by brand type, facilities,
 * and business zones, each zone with its matching places. Every nested class is a non-static inner
 * class, so an instance can only be built against an enclosing object. The factory methods
 * newHotelBrandNewBean, newHotelFacilityBean and newHotelBranDetial let outside code create them,
 * binding each new object to the instance the method is called on. isChecked on InfolistBean is
 * the one field not in the sample data; it is false until setChecked is called and holds a toggle
 * state.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.util.List;

/**
 * Tips: 酒店筛选
 */
public class HotelFliterPopuBean {


    /**
     * All three lists are null until set, and each getter returns the stored list itself.
     */
    private List<HotelBrandNewBean> hotelBrandNew;
    private List<HotelFacilityBean> hotelFacility;
    private List<ZoneInfoBean> zoneInfo;

    /**
     * Equivalent to this.new HotelBrandNewBean(): the result's hidden outer reference points at
     * this object, and its fields start null. The new group is not added to hotelBrandNew.
     */
    public HotelBrandNewBean newHotelBrandNewBean(){
        return new HotelBrandNewBean();
    }

    /**
     * Builds a facility bound to this object with ParentId and ParentName set, ChildFacilityCode
     * null and Sort 0, and does not add it to hotelFacility. For example, newHotelFacilityBean(1,
     * "食") matches the sample entry except for Sort, which stays 0 instead of 1.
     */
    public HotelFacilityBean newHotelFacilityBean(int parentId, String ParentName){
        return new HotelFacilityBean(parentId,ParentName);
    }

    public List<HotelBrandNewBean> getHotelBrandNew() {
        return hotelBrandNew;
    }

    public void setHotelBrandNew(List<HotelBrandNewBean> hotelBrandNew) {
        this.hotelBrandNew = hotelBrandNew;
    }

    public List<HotelFacilityBean> getHotelFacility() {
        return hotelFacility;
    }

    public void setHotelFacility(List<HotelFacilityBean> hotelFacility) {
        this.hotelFacility = hotelFacility;
    }

    public List<ZoneInfoBean> getZoneInfo() {
        return zoneInfo;
    }

    public void setZoneInfo(List<ZoneInfoBean> zoneInfo) {
        this.zoneInfo = zoneInfo;
    }


    //商圈,取到infolist
    public class ZoneInfoBean {
        /**
         * keyword : 三元里
         * Infolist : [{"InfoId":342580,"CityId":52217,"TypeId":46,"InfoName":"三元里","Longitude":"116.37376","Latitude":"39.9665","Infouid":"","PhoneNumber":null,"Postcode":null,"Address":"","IsAccurate":false,"Url":null,"DetailUrl":null,"Tags":null}]
         */

        private String keyword;
        private List<InfolistBean> Infolist;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public List<InfolistBean> getInfolist() {
            return Infolist;
        }

        public void setInfolist(List<InfolistBean> Infolist) {
            this.Infolist = Infolist;
        }



        /**
         * One place inside a zone, one level deeper in inner classes, so creating it needs a
         * ZoneInfoBean, which in turn needs a HotelFliterPopuBean.
         */
        public class InfolistBean{
            /**
             * InfoId : 342580
             * CityId : 52217
             * TypeId : 46
             * InfoName : 三元里
             * Longitude : 116.37376
             * Latitude : 39.9665
             * Infouid :
             * PhoneNumber : null
             * Postcode : null
             * Address :
             * IsAccurate : false
             * Url : null
             * DetailUrl : null
             * Tags : null
             */

            private int InfoId;
            private int CityId;
            private int TypeId;
            private String InfoName;
            /**
             * Coordinates are Strings here, unlike the double fields in HotelDetailItemOne, so
             * they must be parsed before use. Double.parseDouble("116.37376") gives 116.37376,
             * while "" throws NumberFormatException.
             */
            private String Longitude;
            private String Latitude;
            private String Infouid;
            /**
             * These are typed Object, and the sample values are null; a caller must check the
             * runtime type before casting. Address holds "" in the sample yet is Object as well.
             */
            private Object PhoneNumber;
            private Object Postcode;
            private Object Address;
            private boolean IsAccurate;
            private Object Url;
            private Object DetailUrl;
            private Object Tags;
            /**
             * False until setChecked(true), and kept per place, so each entry in a list of these
             * carries its own toggle.
             */
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;//记录开关数据
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getInfoId() {
                return InfoId;
            }

            public void setInfoId(int InfoId) {
                this.InfoId = InfoId;
            }

            public int getCityId() {
                return CityId;
            }

            public void setCityId(int CityId) {
                this.CityId = CityId;
            }

            public int getTypeId() {
                return TypeId;
            }

            public void setTypeId(int TypeId) {
                this.TypeId = TypeId;
            }

            public String getInfoName() {
                return InfoName;
            }

            public void setInfoName(String InfoName) {
                this.InfoName = InfoName;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public String getInfouid() {
                return Infouid;
            }

            public void setInfouid(String Infouid) {
                this.Infouid = Infouid;
            }

            public Object getPhoneNumber() {
                return PhoneNumber;
            }

            public void setPhoneNumber(Object PhoneNumber) {
                this.PhoneNumber = PhoneNumber;
            }

            public Object getPostcode() {
                return Postcode;
            }

            public void setPostcode(Object Postcode) {
                this.Postcode = Postcode;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            /**
             * The getter for IsAccurate is named isIsAccurate because it is built from the field
             * name with its capital I, whereas the isChecked field yields isChecked.
             */
            public boolean isIsAccurate() {
                return IsAccurate;
            }

            public void setIsAccurate(boolean IsAccurate) {
                this.IsAccurate = IsAccurate;
            }

            public Object getUrl() {
                return Url;
            }

            public void setUrl(Object Url) {
                this.Url = Url;
            }

            public Object getDetailUrl() {
                return DetailUrl;
            }

            public void setDetailUrl(Object DetailUrl) {
                this.DetailUrl = DetailUrl;
            }

            public Object getTags() {
                return Tags;
            }

            public void setTags(Object Tags) {
                this.Tags = Tags;
            }
        }

    }

    //设施
    public class HotelFacilityBean {

        /**
         * Lists the four fields in order and prints a null string as 'null' inside quotes. For new
         * HotelFacilityBean(1, "食") it gives HotelFacilityBean{ParentId=1, ParentName='食',
         * ChildFacilityCode='null', Sort=0}.
         */
        @Override
        public String toString() {
            return "HotelFacilityBean{" +
                    "ParentId=" + ParentId +
                    ", ParentName='" + ParentName + '\'' +
                    ", ChildFacilityCode='" + ChildFacilityCode + '\'' +
                    ", Sort=" + Sort +
                    '}';
        }

        /**
         * ParentId : 1
         * ParentName : 食
         * ChildFacilityCode : null
         * Sort : 1
         */

        private int ParentId;
        private String ParentName;
        private String ChildFacilityCode;
        private int Sort;

        //实体
        public HotelFacilityBean() {
        }

        //实体，初始化id，name两个字段
        public HotelFacilityBean(int parentId, String ParentName) {
            // Sets only the two given fields; ChildFacilityCode stays null and Sort stays 0.
            ParentId = parentId;
            this.ParentName = ParentName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String ParentName) {
            this.ParentName = ParentName;
        }

        public String getChildFacilityCode() {
            return ChildFacilityCode;
        }

        public void setChildFacilityCode(String ChildFacilityCode) {
            this.ChildFacilityCode = ChildFacilityCode;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }

    //品牌
    public class HotelBrandNewBean {
        //实体
        public HotelBrandNewBean(){
        }
        //新增这个品牌
        public HotelBranDetialBean newHotelBranDetial(int hotelBrandId, String hotelBrandName){
            // Creates a detail bound to this brand group with id and name set, Sort 0 and
            // HotelBrandType null. The result is not placed in hotelBranDetial, so a caller adds
            // it there if it should appear.
            return new HotelBranDetialBean(hotelBrandId,hotelBrandName);
        }
        /**
         * HotelBranTypeName : 经济型
         * hotelBranDetial : [{"HotelBrandId":1,"HotelBrandName":"住着舒服连锁","Sort":12250,"HotelBrandType":"经济型"}]
         */

        private String HotelBranTypeName;
        private List<HotelBranDetialBean> hotelBranDetial;

        public String getHotelBranTypeName() {
            return HotelBranTypeName;
        }

        public void setHotelBranTypeName(String HotelBranTypeName) {
            this.HotelBranTypeName = HotelBranTypeName;
        }

        public List<HotelBranDetialBean> getHotelBranDetial() {
            return hotelBranDetial;
        }

        public void setHotelBranDetial(List<HotelBranDetialBean> hotelBranDetial) {
            this.hotelBranDetial = hotelBranDetial;
        }



        public class HotelBranDetialBean {
            /**
             * Follows the same pattern as the facility toString. For newHotelBranDetial(1, "A") it
             * returns HotelBranDetialBean{HotelBrandId=1, HotelBrandName='A', Sort=0,
             * HotelBrandType='null'}.
             */
            @Override
            public String toString() {
                return "HotelBranDetialBean{" +
                        "HotelBrandId=" + HotelBrandId +
                        ", HotelBrandName='" + HotelBrandName + '\'' +
                        ", Sort=" + Sort +
                        ", HotelBrandType='" + HotelBrandType + '\'' +
                        '}';
            }
            //实体化
            public HotelBranDetialBean(){

            }

            /**
             * Fills id and name only, so a brand built this way has no type text even when its
             * enclosing HotelBrandNewBean has a HotelBranTypeName.
             */
            public HotelBranDetialBean(int hotelBrandId, String hotelBrandName) {
                HotelBrandId = hotelBrandId;
                HotelBrandName = hotelBrandName;
            }

            /**
             * HotelBrandId : 1
             * HotelBrandName : 住着舒服连锁
             * Sort : 12250
             * HotelBrandType : 经济型
             */

            private int HotelBrandId;
            private String HotelBrandName;
            private int Sort;
            private String HotelBrandType;

            public int getHotelBrandId() {
                return HotelBrandId;
            }

            public void setHotelBrandId(int HotelBrandId) {
                this.HotelBrandId = HotelBrandId;
            }

            public String getHotelBrandName() {
                return HotelBrandName;
            }

            public void setHotelBrandName(String HotelBrandName) {
                this.HotelBrandName = HotelBrandName;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getHotelBrandType() {
                return HotelBrandType;
            }

            public void setHotelBrandType(String HotelBrandType) {
                this.HotelBrandType = HotelBrandType;
            }
        }
    }
}
