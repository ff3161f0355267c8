/*
 * Holds billing-information values: ids, title, tax number, address, Moble, bank and account
 * number, an int Type, two boolean flags and a String BillInfoId. Values enter only through the
 * twelve-argument constructor or reflection, because the class declares no getters or setters.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

public class CTBillInfo {
    /**
     * EnterpriseUserId : string
     * EmpId : string
     * Title : string
     * TaxNumber : string
     * RegistAddress : string
     * Moble : string
     * AccountBank : 中国建设银行
     * BankNumber : string
     * Type : 1
     * IsNeedValueAddedTax : true
     * IsDefault : true
     * BillInfoId : 3
     */

    private String EnterpriseUserId;
    private String EmpId;
    private String Title;
    private String TaxNumber;
    private String RegistAddress;
    private String Moble;
    private String AccountBank;
    private String BankNumber;
    private int Type;
    private boolean IsNeedValueAddedTax;
    private boolean IsDefault;
    /**
     * A String even though the sample shows 3.
     */
    private String BillInfoId;

    public CTBillInfo(String enterpriseUserId, String empId, String title, String taxNumber, String registAddress, String moble, String accountBank, String bankNumber, int type, boolean isNeedValueAddedTax, boolean isDefault, String billInfoId) {
        EnterpriseUserId = enterpriseUserId;
        EmpId = empId;
        Title = title;
        TaxNumber = taxNumber;
        RegistAddress = registAddress;
        Moble = moble;
        AccountBank = accountBank;
        BankNumber = bankNumber;
        Type = type;
        IsNeedValueAddedTax = isNeedValueAddedTax;
        IsDefault = isDefault;
        BillInfoId = billInfoId;
    }

    /**
     * Leaves every String null, Type at 0 and both flags false.
     */
    public CTBillInfo() {
    }
}
