/*
 * Holds one address record (id, contact name and phone, region strings, detail line, an int
 * IsUsed, creator and creation text) with a Results/Reason pair, and makes it a Parcelable.
 * writeToParcel writes the fields in a fixed order with isChecked last. CREATOR calls the
 * protected Parcel constructor, which reads them back in that same order. isChecked has no key in
 * the sample block above, yet it travels through the parcel with the rest.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSitelist implements Parcelable {
    /**
     * AddressId : 2
     * Name : string
     * Phone : string
     * Provice : 北京市
     * City : 北京市
     * Country : 市辖区
     * AddressDetails : string
     * IsUsed : 1
     * CreateAccount : string
     * CreateDate : 2017-01-11T17:55:05
     * SignStr : string
     * Results : true
     * Reason : 操作成功
     */

    private int AddressId;
    private String Name;
    private String Phone;
    private String Provice;
    private String City;
    private String Country;
    private String AddressDetails;
    private int IsUsed;
    private String CreateAccount;
    private String CreateDate;
    private String SignStr;
    private boolean Results;
    private String Reason;
    /**
     * Starts false on a new instance and is the last byte written to the parcel, so it survives a
     * round trip.
     */
    private boolean isChecked;

    /**
     * Returns the same field as getResults further down, so either accessor name reads the flag.
     */
    public boolean isResults() {
        return Results;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setAddressId(int AddressId) {
        this.AddressId = AddressId;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setProvice(String Provice) {
        this.Provice = Provice;
    }

    public String getProvice() {
        return Provice;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCity() {
        return City;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getCountry() {
        return Country;
    }

    public void setAddressDetails(String AddressDetails) {
        this.AddressDetails = AddressDetails;
    }

    public String getAddressDetails() {
        return AddressDetails;
    }

    public void setIsUsed(int IsUsed) {
        this.IsUsed = IsUsed;
    }

    public int getIsUsed() {
        return IsUsed;
    }

    public void setCreateAccount(String CreateAccount) {
        this.CreateAccount = CreateAccount;
    }

    public String getCreateAccount() {
        return CreateAccount;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setSignStr(String SignStr) {
        this.SignStr = SignStr;
    }

    public String getSignStr() {
        return SignStr;
    }

    public void setResults(boolean Results) {
        this.Results = Results;
    }

    public boolean getResults() {
        return Results;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getReason() {
        return Reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * AddressId and IsUsed go out as ints, Results and isChecked as 1/0 bytes, and the rest as
     * strings; flags is ignored. The Parcel constructor reads in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AddressId);
        dest.writeString(this.Name);
        dest.writeString(this.Phone);
        dest.writeString(this.Provice);
        dest.writeString(this.City);
        dest.writeString(this.Country);
        dest.writeString(this.AddressDetails);
        dest.writeInt(this.IsUsed);
        dest.writeString(this.CreateAccount);
        dest.writeString(this.CreateDate);
        dest.writeString(this.SignStr);
        // true becomes byte 1 and false byte 0.
        dest.writeByte(this.Results ? (byte) 1 : (byte) 0);
        dest.writeString(this.Reason);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public AddSitelist() {
    }

    /**
     * Mirrors writeToParcel read by read. Swapping two reads of the same type, such as Name and
     * Phone, silently exchanges their values, while a read of the wrong type misaligns everything
     * after it.
     */
    protected AddSitelist(Parcel in) {
        this.AddressId = in.readInt();
        this.Name = in.readString();
        this.Phone = in.readString();
        this.Provice = in.readString();
        this.City = in.readString();
        this.Country = in.readString();
        this.AddressDetails = in.readString();
        this.IsUsed = in.readInt();
        this.CreateAccount = in.readString();
        this.CreateDate = in.readString();
        this.SignStr = in.readString();
        this.Results = in.readByte() != 0;
        this.Reason = in.readString();
        // The final byte of the stream; any nonzero value means checked.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android requires this exact name to rebuild instances. createFromParcel hands off to the
     * Parcel constructor, and newArray returns an all-null array of the requested size.
     */
    public static final Creator<AddSitelist> CREATOR = new Creator<AddSitelist>() {
        @Override
        public AddSitelist createFromParcel(Parcel source) {
            return new AddSitelist(source);
        }

        @Override
        public AddSitelist[] newArray(int size) {
            return new AddSitelist[size];
        }
    };
}
