/*
 * Serializable holder for the result of a cancel request: whether payment is needed, the cost, and
 * whether the cancel took effect.
 */
package tang.com.maplibrary.bean;

import java.io.Serializable;

public class CancelOrderBean implements Serializable{

    private boolean IsNeedPay;
    /**
     * A double, so amounts are binary floating point; nothing here rounds them.
     */
    private double Cost;
    private boolean IsCanceled;

    public boolean isIsNeedPay() {
        return IsNeedPay;
    }

    public void setIsNeedPay(boolean IsNeedPay) {
        this.IsNeedPay = IsNeedPay;
    }

    public double getCost() {
        return Cost;
    }

    public void setCost(double Cost) {
        this.Cost = Cost;
    }

    public boolean isIsCanceled() {
        return IsCanceled;
    }

    public void setIsCanceled(boolean IsCanceled) {
        this.IsCanceled = IsCanceled;
    }
}
