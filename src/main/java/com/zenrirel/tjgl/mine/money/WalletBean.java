/*
 * Holds one wallet record from the balance query, with a getter and setter for each field. The
 * shown screen reads only SureBalanceMoney. Money amounts are doubles and Open is an int, and the
 * trailing comments give each field's meaning and type.
 */
package com.zenrirel.tjgl.mine.money;

public class WalletBean {

    /**
     * Field names start with a capital letter while the accessors use the usual getX and setX
     * form, so renaming a field means changing its accessor pair by hand.
     */
    private String WalletKey;//	钱包唯一Key			是
    private String WalletAccount;//	String类型	用户Key			是
    private String CompanyName;//	用户所在公司			是
    private double TotalAmount;
    //	Double类型	充值总金额			是
    private double UseMoney;
    //	Double类型	已使用金额			是
    private double SureBalanceMoney;
    //	Double类型	已确认的余额			是
    private double NoBalanceMoney;
    //	Double类型	未确认的余额			是
    private double FrozenMoney;
    //	Double类型	冻结金额			是
    private int Open;
    //	保留字段			是
    private double RedBalance;
    //	Double类型	红冲提现总金额			是
    private double CreditMoney;
    //	Double类型	信用金额		是

    public String getWalletKey() {
        return WalletKey;
    }

    public void setWalletKey(String walletKey) {
        // The parameter differs from the field only in its first letter, so the bare name on the
        // left refers to the field and no this. is needed; every setter in this class follows the
        // same pattern.
        WalletKey = walletKey;
    }

    public String getWalletAccount() {
        return WalletAccount;
    }

    public void setWalletAccount(String walletAccount) {
        WalletAccount = walletAccount;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getUseMoney() {
        return UseMoney;
    }

    public void setUseMoney(double useMoney) {
        UseMoney = useMoney;
    }

    public double getSureBalanceMoney() {
        // This is the value MyMoneyActivity formats to two decimals and shows as the balance.
        return SureBalanceMoney;
    }

    public void setSureBalanceMoney(double sureBalanceMoney) {
        SureBalanceMoney = sureBalanceMoney;
    }

    public double getNoBalanceMoney() {
        return NoBalanceMoney;
    }

    public void setNoBalanceMoney(double noBalanceMoney) {
        NoBalanceMoney = noBalanceMoney;
    }

    public double getFrozenMoney() {
        return FrozenMoney;
    }

    public void setFrozenMoney(double frozenMoney) {
        FrozenMoney = frozenMoney;
    }

    public int getOpen() {
        return Open;
    }

    public void setOpen(int open) {
        Open = open;
    }

    public double getRedBalance() {
        return RedBalance;
    }

    public void setRedBalance(double redBalance) {
        RedBalance = redBalance;
    }

    public double getCreditMoney() {
        return CreditMoney;
    }

    public void setCreditMoney(double creditMoney) {
        CreditMoney = creditMoney;
    }
}
