/*
 * Carries a set of hotel search criteria in one Serializable object: dates, city codes, two money
 * values, sort order, filter strings, keyword and position. Most members are plain getters and
 * setters, and several getters turn a null field into "" (or, for the sort type, into "1"). The
 * sort order is stored as a code string, and setSortName and getSortName translate between that
 * code and its display label. The brand, facility and location filters are stored as
 * comma-separated name+ID items, and their ID getters pass them through splitString to extract
 * just the IDs.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import android.util.Log;

import com.zenrirel.tjgl.home.search.SearchCriteriaBean;

import java.io.Serializable;
import java.util.List;

public class AllHotelJumpBean implements Serializable {
    // 出发城市
    private String departCity;

    /**
     * Stores any string without checking it. A value that is not an integer later makes
     * getSortName throw NumberFormatException.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    // 排序方式：1推荐排序(默认选项)，2低价优先，3高价优先，4好评优先
    private String sortType;

    /**
     * Null reads as "1", but the field itself stays null until set.
     */
    public String getSortType() {
        return sortType == null ? "1" : sortType;
    }
    /**
     * Matches the exact label text. An unknown label leaves the current sortType unchanged, and a
     * null label makes the String switch throw NullPointerException.
     */
    public void setSortName(String SortName){
        switch(SortName)
        {
            case "推荐排序":
                setSortType("1");
                break;
            case "低价优先":
                setSortType("2");
                break;
            case "高价优先":
                setSortType("3");
                break;
            case "好评优先":
                setSortType("4");
                break;
            default:
                break;
        }
    }
    /**
     * Parses the code with Integer.valueOf, so a non-numeric sortType throws
     * NumberFormatException, and codes outside 1 to 4 return "". For example, an unset sortType
     * reads as "1" and yields the first label.
     */
    public String getSortName(){
        int sort = Integer.valueOf(getSortType());
        String SortName = "";
        switch (sort)
        {
            case 1:
                SortName = "推荐排序";
                break;
            case 2:
                SortName = "低价优先";
                break;
            case 3:
                SortName = "高价优先";
                break;
            case 4:
                SortName = "好评优先";
            default:
                break;
        }
        return SortName;
    }
    public String getDepartCity() {
        return departCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    // 入住日期
    private String arriveDate;

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    // 离店日期
    private String departDate;

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    // 城市三字码
    private String threeCode;

    public String getThreeCode() {
        return threeCode;
    }

    public void setThreeCode(String threeCode) {
        this.threeCode = threeCode;
    }

    /**
     * OneMoney and TwoMoney both default to 0, and nothing here enforces any order between them.
     */
    private int OneMoney;

    public int getOneMoney() {
        return OneMoney;
    }

    public void setOneMoney(int oneMoney) {
        OneMoney = oneMoney;
    }

    private int TwoMoney;

    public int getTwoMoney() {
        return TwoMoney;
    }

    public void setTwoMoney(int twoMoney) {
        TwoMoney = twoMoney;
    }

    // 行政区ID
    private String areId;

    public String getAreId() {
        return areId == null ? "" : areId;
    }

    public void setAreId(String areId) {
        this.areId = areId;
    }

    // 入住日期：周
    private String arrive_week;

    public String getArrive_week() {
        return arrive_week;
    }

    public void setArrive_week(String arrive_week) {
        this.arrive_week = arrive_week;
    }

    // 离店日期：周
    private String leave_week;

    public String getLeave_week() {
        return leave_week;
    }

    public void setLeave_week(String leave_week) {
        this.leave_week = leave_week;
    }

    // 星级数
    private String StarLevelStr;

    public String getStarLevelStr() {
        return StarLevelStr == null ? "" : StarLevelStr;
    }

    public void setStarLevelStr(String starLevelStr) {
        StarLevelStr = starLevelStr;
    }

    // 品牌
    private String pinPai;

    public String getPinPai() {
        return pinPai == null ? "" : pinPai;
    }

    /**
     * Logs the raw brand string at info level, then returns only its IDs. getSheShiID and
     * getLatitudeAndlongitudeStr work the same way on the facility and location strings, and
     * because those getters never return null, splitString never receives null from them.
     */
    public String getPinPaiID(){
        Log.i("tang","pinpai : " + getPinPai());
       return splitString(getPinPai());

    }
    public String getSheShiID(){
        Log.i("tang","SheShi : " + getSheShi());
        return splitString(getSheShi());
    }
    /**
     * The result is derived from weiZhi on every call. The latitudeAndlongitudeStr field written
     * by setLatitudeAndlongitudeStr is not read here; only toString reads it.
     */
    public String getLatitudeAndlongitudeStr(){
        Log.i("tang","LatitudeAndlong : " + getWeiZhi());
        return splitString(getWeiZhi());
    }

    // 输入为","分隔的"名称+ID"项，返回以","连接的ID
    public String splitString(String data){
        // Empty input is returned as is. Null input makes equals throw NullPointerException, so
        // callers use the null-safe getters.
        if(!data.equals("")){
            String code = "";
            String source[] = data.split(",");
            for(String s :source){
                // Empty items, such as those produced by a doubled comma, are skipped. Every other
                // item must contain "+", because an item without one splits into a single element
                // and three[1] throws ArrayIndexOutOfBoundsException. Only the second
                // "+"-separated part is kept.
                if(s != null && s.length() >0){
                    String three[] = s.split("\\+");
                    code = code +three[1] + ",";
                }

            }
            // Drops the trailing comma that follows every ID. For example, "A+12,B+34" builds
            // "12,34," and returns "12,34"; if every item was empty, code stays "" and "" is
            // returned.
            if (code != null && code.length() >0){
                code = code.substring(0,code.length()-1);
            }else{
                code = "";
            }
            return code;
        }else{
            return data;
        }

    }
    public void setPinPai(String pinPai) {
        this.pinPai = pinPai;
    }

    // 设施
    private String sheShi;

    public String getSheShi() {
        return sheShi == null ? "" : sheShi;
    }

    public void setSheShi(String sheShi) {
        this.sheShi = sheShi;
    }

    // 位置
    private String weiZhi;

    public String getWeiZhi() {
        return weiZhi == null ? "":weiZhi ;
    }

    public void setWeiZhi(String weiZhi) {
        this.weiZhi = weiZhi;
    }

    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }


    //经纬度
    private String latitudeAndlongitudeStr;
    public void setLatitudeAndlongitudeStr(String latitudeAndlongitudeStr){
        this.latitudeAndlongitudeStr = latitudeAndlongitudeStr;
    }

    public SearchCriteriaBean getScb() {
        return scb;
    }

    public void setScb(SearchCriteriaBean scb) {
        this.scb = scb;
    }

    /**
     * Kept by reference, and toString prints it through its own toString.
     */
    private SearchCriteriaBean scb;

    private String keyWord;

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Longitude and latitude default to 0.0 when never set.
     */
    private double longitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    private String cityId;

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stored by reference and may be null, since no getter substitutes an empty list.
     */
    private List<HotelSortBean> hotelSortBeanList;

    public List<HotelSortBean> getHotelSortBeanList() {
        return hotelSortBeanList;
    }

    public void setHotelSortBeanList(List<HotelSortBean> hotelSortBeanList) {
        this.hotelSortBeanList = hotelSortBeanList;
    }

    /**
     * Prints the raw fields, so unset strings appear as null even where the getter would return
     * "". sortType is not included.
     */
    @Override
    public String toString() {
        return "AllHotelJumpBean{" +
            "departCity='" + departCity + '\'' +
            ", arriveDate='" + arriveDate + '\'' +
            ", departDate='" + departDate + '\'' +
            ", threeCode='" + threeCode + '\'' +
            ", OneMoney=" + OneMoney +
            ", TwoMoney=" + TwoMoney +
            ", areId='" + areId + '\'' +
            ", arrive_week='" + arrive_week + '\'' +
            ", leave_week='" + leave_week + '\'' +
            ", StarLevelStr='" + StarLevelStr + '\'' +
            ", pinPai='" + pinPai + '\'' +
            ", sheShi='" + sheShi + '\'' +
            ", weiZhi='" + weiZhi + '\'' +
            ", str='" + str + '\'' +
            ", latitudeAndlongitudeStr='" + latitudeAndlongitudeStr + '\'' +
            ", scb=" + scb +
            ", keyWord='" + keyWord + '\'' +
            ", longitude=" + longitude +
            ", latitude=" + latitude +
            ", cityId='" + cityId + '\'' +
            ", type=" + type +
            ", hotelSortBeanList=" + hotelSortBeanList +
            '}';
    }
}
