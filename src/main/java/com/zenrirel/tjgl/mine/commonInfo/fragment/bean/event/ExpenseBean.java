/*
 * Serializable holder for an enterprise's invoice settings: bill id, owning enterprise user,
 * title, tax number, registered address, contact phone, bank and account, a value-added-tax flag
 * and an invoice type code. Every field is a String, int or boolean, and each one has a matching
 * getter and setter pair. It holds no rules or checks, so any field may be null or zero until a
 * caller sets it.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event;

import java.io.Serializable;

/**
 * 企业信息
 */
public class ExpenseBean implements Serializable {
    /**
     * BillId               发票编号
     * EnterpriseUserId
     * Title
     * TaxNumber            税号
     * RegistAddress
     * Moble                备注电话
     * AccountBank          开户行
     * BankNumber           银行账户
     * IsNeedValueAddedTax  是否是增值税
     * Type                 发票类型
     */
    private int BillId;
    private String EnterpriseUserId;
    private String Title;
    private String TaxNumber;
    private String RegistAddress;
    /**
     * The name is spelled Moble, and its getter and setter use the same spelling. Renaming the
     * field or the accessors changes the property name that name-based mapping would look for.
     */
    private String Moble;
    private String AccountBank;
    private String BankNumber;
    /**
     * The boolean getter is named isIsNeedValueAddedTax, so it keeps the field's Is prefix after
     * the bean prefix.
     */
    private boolean IsNeedValueAddedTax;
    /**
     * An int code with no values listed here; zero is what a bean that never had it set holds.
     */
    private int Type;

    public int getBillId() {
        return BillId;
    }

    public void setBillId(int BillId) {
        this.BillId = BillId;
    }

    public String getEnterpriseUserId() {
        return EnterpriseUserId;
    }

    public void setEnterpriseUserId(String EnterpriseUserId) {
        this.EnterpriseUserId = EnterpriseUserId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTaxNumber() {
        return TaxNumber;
    }

    public void setTaxNumber(String TaxNumber) {
        this.TaxNumber = TaxNumber;
    }

    public String getRegistAddress() {
        return RegistAddress;
    }

    public void setRegistAddress(String RegistAddress) {
        this.RegistAddress = RegistAddress;
    }

    public String getMoble() {
        return Moble;
    }

    public void setMoble(String Moble) {
        this.Moble = Moble;
    }

    public String getAccountBank() {
        return AccountBank;
    }

    public void setAccountBank(String AccountBank) {
        this.AccountBank = AccountBank;
    }

    public String getBankNumber() {
        return BankNumber;
    }

    public void setBankNumber(String BankNumber) {
        this.BankNumber = BankNumber;
    }

    public boolean isIsNeedValueAddedTax() {
        return IsNeedValueAddedTax;
    }

    public void setIsNeedValueAddedTax(boolean IsNeedValueAddedTax) {
        this.IsNeedValueAddedTax = IsNeedValueAddedTax;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
