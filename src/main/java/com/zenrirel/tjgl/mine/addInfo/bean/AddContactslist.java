/*
 * Holds one buyer/contact record as plain strings plus a boolean Results flag and a Reason string,
 * and makes it a Parcelable so Android can pass it between components. writeToParcel flattens the
 * fields into a Parcel in a fixed order. CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads the fields back in that same order. The setters and getters only store
 * and return values and validate nothing, so any field may be null or empty. A new field must be
 * added to both writeToParcel and the Parcel constructor at the same position, or every later
 * field is read into the wrong slot.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddContactslist implements Parcelable {
    /**
     * Guid : string
     * BuyerPassWord : string
     * BuyerName : string
     * BuyerSDate : string
     * LinkPhone : string
     * LinkMail : string
     * CityCode : string
     * BuyerType : string
     * BuyerStatus : string
     * LastLoginTime : string
     * LoginCount : string
     * page : string
     * pagesize : string
     * RegIp : string
     * QQ : string
     * BuyerCompany : string
     * LinkMan : string
     * BuyerBase : string
     * img : string
     * imgUrl : string
     * Signs : string
     * Source : string
     * where : string
     * Results : true
     * Reason : string
     */

    private String Guid;
    private String BuyerPassWord;
    private String BuyerName;
    private String BuyerSDate;
    private String LinkPhone;
    private String LinkMail;
    private String CityCode;
    private String BuyerType;
    private String BuyerStatus;
    private String LastLoginTime;
    private String LoginCount;
    private String page;
    private String pagesize;
    private String RegIp;
    private String QQ;
    private String BuyerCompany;
    private String LinkMan;
    private String BuyerBase;
    private String img;
    private String imgUrl;
    private String Signs;
    private String Source;
    private String where;
    /**
     * The only non-String field; it starts false on a new instance and is the one value parcelled
     * as a single byte rather than a string.
     */
    private boolean Results;
    /**
     * Declared after Results and also parcelled after it, so it is the last value in the stream.
     */
    private String Reason;

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getBuyerPassWord() {
        return BuyerPassWord;
    }

    public void setBuyerPassWord(String buyerPassWord) {
        BuyerPassWord = buyerPassWord;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getBuyerSDate() {
        return BuyerSDate;
    }

    public void setBuyerSDate(String buyerSDate) {
        BuyerSDate = buyerSDate;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getLinkMail() {
        return LinkMail;
    }

    public void setLinkMail(String linkMail) {
        LinkMail = linkMail;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getBuyerType() {
        return BuyerType;
    }

    public void setBuyerType(String buyerType) {
        BuyerType = buyerType;
    }

    public String getBuyerStatus() {
        return BuyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        BuyerStatus = buyerStatus;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public String getLoginCount() {
        return LoginCount;
    }

    public void setLoginCount(String loginCount) {
        LoginCount = loginCount;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getRegIp() {
        return RegIp;
    }

    public void setRegIp(String regIp) {
        RegIp = regIp;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getBuyerCompany() {
        return BuyerCompany;
    }

    public void setBuyerCompany(String buyerCompany) {
        BuyerCompany = buyerCompany;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getBuyerBase() {
        return BuyerBase;
    }

    public void setBuyerBase(String buyerBase) {
        BuyerBase = buyerBase;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSigns() {
        return Signs;
    }

    public void setSigns(String signs) {
        Signs = signs;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * The boolean getter uses the is-prefix, so this pair is named isResults/setResults rather
     * than get/set.
     */
    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 strings, then the Results byte, then Reason, and ignores the flags argument. This
     * sequence is the format the Parcel constructor depends on, so reordering a line here without
     * the matching read breaks unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Guid);
        dest.writeString(this.BuyerPassWord);
        dest.writeString(this.BuyerName);
        dest.writeString(this.BuyerSDate);
        dest.writeString(this.LinkPhone);
        dest.writeString(this.LinkMail);
        dest.writeString(this.CityCode);
        dest.writeString(this.BuyerType);
        dest.writeString(this.BuyerStatus);
        dest.writeString(this.LastLoginTime);
        dest.writeString(this.LoginCount);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.RegIp);
        dest.writeString(this.QQ);
        dest.writeString(this.BuyerCompany);
        dest.writeString(this.LinkMan);
        dest.writeString(this.BuyerBase);
        dest.writeString(this.img);
        dest.writeString(this.imgUrl);
        dest.writeString(this.Signs);
        dest.writeString(this.Source);
        dest.writeString(this.where);
        // Stores true as byte 1 and false as byte 0; the Parcel constructor turns it back with a
        // != 0 test.
        dest.writeByte(this.Results ? (byte) 1 : (byte) 0);
        dest.writeString(this.Reason);
    }

    /**
     * Leaves every String null and Results false; callers fill the record through the setters.
     */
    public AddContactslist() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, and a string written as null
     * comes back as null from readString. It is protected, so code outside the package and its
     * subclasses rebuilds instances through CREATOR.
     */
    protected AddContactslist(Parcel in) {
        this.Guid = in.readString();
        this.BuyerPassWord = in.readString();
        this.BuyerName = in.readString();
        this.BuyerSDate = in.readString();
        this.LinkPhone = in.readString();
        this.LinkMail = in.readString();
        this.CityCode = in.readString();
        this.BuyerType = in.readString();
        this.BuyerStatus = in.readString();
        this.LastLoginTime = in.readString();
        this.LoginCount = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.RegIp = in.readString();
        this.QQ = in.readString();
        this.BuyerCompany = in.readString();
        this.LinkMan = in.readString();
        this.BuyerBase = in.readString();
        this.img = in.readString();
        this.imgUrl = in.readString();
        this.Signs = in.readString();
        this.Source = in.readString();
        this.where = in.readString();
        // Any nonzero byte reads as true. For example, the byte 1 written for true gives true, and
        // 0 gives false.
        this.Results = in.readByte() != 0;
        this.Reason = in.readString();
    }

    /**
     * Android looks up a public static field with exactly this name when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<AddContactslist> CREATOR = new Creator<AddContactslist>() {
        @Override
        public AddContactslist createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the source must be positioned at the first
            // written field, Guid.
            return new AddContactslist(source);
        }

        @Override
        public AddContactslist[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; it creates no records.
            return new AddContactslist[size];
        }
    };
}
