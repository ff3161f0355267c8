/*
 * Plain mutable holder for one set of billing details: a numeric bill id, an enterprise user id, a
 * title, a tax number, a registered address, a phone number, a bank name and account number, a
 * value-added-tax flag and an int type code. Each field has a getter and setter that read or store
 * it as is, with no checks, so null strings and any int values pass through; toString renders all
 * ten for logging.
 */
package com.zenrirel.tjgl.order.bean;

public class DefalutInsuranceBean {
    /**
     * Stays 0 until setBillId is called, so a stored 0 cannot be told apart from an id that was
     * never set.
     */
    private int BillId;
    private String EnterpriseUserId;
    private String Title;
    private String TaxNumber;
    private String RegistAddress;
    private String Moble;
    private String AccountBank;
    private String BankNumber;
    /**
     * Defaults to false; its getter is named isIsNeedValueAddedTax, the boolean is-prefix added in
     * front of the field name.
     */
    private boolean IsNeedValueAddedTax;
    private int Type;

    public int getBillId() {
        return BillId;
    }

    public void setBillId(int billId) {
        BillId = billId;
    }

    public String getEnterpriseUserId() {
        return EnterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        EnterpriseUserId = enterpriseUserId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTaxNumber() {
        return TaxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        TaxNumber = taxNumber;
    }

    public String getRegistAddress() {
        return RegistAddress;
    }

    public void setRegistAddress(String registAddress) {
        RegistAddress = registAddress;
    }

    public String getMoble() {
        return Moble;
    }

    public void setMoble(String moble) {
        Moble = moble;
    }

    public String getAccountBank() {
        return AccountBank;
    }

    public void setAccountBank(String accountBank) {
        AccountBank = accountBank;
    }

    public String getBankNumber() {
        return BankNumber;
    }

    public void setBankNumber(String bankNumber) {
        BankNumber = bankNumber;
    }

    public boolean isIsNeedValueAddedTax() {
        return IsNeedValueAddedTax;
    }

    public void setIsNeedValueAddedTax(boolean isNeedValueAddedTax) {
        IsNeedValueAddedTax = isNeedValueAddedTax;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public String toString() {
        // String fields appear in single quotes while the ints and the boolean appear bare, so an
        // unset Title prints as Title='null' and an unset BillId as BillId=0.
        return "DefalutInsuranceBean{" +
                "BillId=" + BillId +
                ", EnterpriseUserId='" + EnterpriseUserId + '\'' +
                ", Title='" + Title + '\'' +
                ", TaxNumber='" + TaxNumber + '\'' +
                ", RegistAddress='" + RegistAddress + '\'' +
                ", Moble='" + Moble + '\'' +
                ", AccountBank='" + AccountBank + '\'' +
                ", BankNumber='" + BankNumber + '\'' +
                ", IsNeedValueAddedTax=" + IsNeedValueAddedTax +
                ", Type=" + Type +
                '}';
    }
}
