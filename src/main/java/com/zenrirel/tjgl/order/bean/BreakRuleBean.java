/*
 * Holds one violation category parsed from JSON and its candidate reasons, each with its own
 * selection flag, plus the chosen reason text in Reason2.
 */
package com.zenrirel.tjgl.order.bean;

import java.util.List;

/**
 * 一类违规及可选的违规原因（BreakRuleReason/SerachReasonByCommpanyId 的一项）。
 * Reason2 是用户选中的原因
 */
public class BreakRuleBean {
    private String Name;//违规类型
    private int Type;
    private int SpecificVoyage;//1 去程，2 返程，3 去返
    /**
     * Gson leaves this null when the JSON has no BreakRuleReason key, so check it before
     * iterating.
     */
    private List<BreakRuleReasonBean> BreakRuleReason;
    private String Reason2;

    public String getName() {
        return Name;
    }

    public int getType() {
        return Type;
    }

    public int getSpecificVoyage() {
        return SpecificVoyage;
    }

    public List<BreakRuleReasonBean> getBreakRuleReason() {
        return BreakRuleReason;
    }

    public String getReason2() {
        return Reason2;
    }

    /**
     * Reason2 is the only top-level field with a setter; every other field is read-only after
     * parsing.
     */
    public void setReason2(String reason2) {
        Reason2 = reason2;
    }

    /**
     * Static nested class, so Gson can create each reason without an outer instance; check stays
     * false unless the JSON carries a check key.
     */
    public static class BreakRuleReasonBean {
        private String Content;//原因
        private boolean check;//是否选中

        public String getContent() {
            return Content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
