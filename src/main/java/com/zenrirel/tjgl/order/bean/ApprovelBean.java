/*
 * Holds one cost center (CenterType, CostCenterId, Name) with a checked flag and a list of
 * ListExaminatinPassgerBean entries. Each entry repeats Name and the two cost-center fields and
 * adds ExaminatinUserID and ExaminatinName. The nested class bases equality and hashing on
 * ExaminatinName alone. As a result, HashSet, List.contains and List.remove treat two entries with
 * the same ExaminatinName as one, even when their other fields differ.
 */
package com.zenrirel.tjgl.order.bean;

import java.util.List;

/**
 * 选择审批人
 */
public class ApprovelBean {
    private int CenterType;
    private int CostCenterId;
    private String Name;
    /**
     * Null until setListExaminatinPassger is called. The getter returns this same list object, so
     * changes made through it are seen by the bean.
     */
    private List<ListExaminatinPassgerBean> listExaminatinPassger;
    /**
     * Starts false, and no constructor sets it, so only setChecked changes it.
     */
    private boolean checked;

    public void setCenterType(int CenterType) {
        this.CenterType = CenterType;
    }

    public int getCenterType() {
        return CenterType;
    }

    public void setCostCenterId(int CostCenterId) {
        this.CostCenterId = CostCenterId;
    }

    public int getCostCenterId() {
        return CostCenterId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<ListExaminatinPassgerBean> getListExaminatinPassger() {
        return listExaminatinPassger;
    }

    public void setListExaminatinPassger(List<ListExaminatinPassgerBean> listExaminatinPassger) {
        this.listExaminatinPassger = listExaminatinPassger;
    }

    public static class ListExaminatinPassgerBean {

        /**
         * Takes ExaminatinUserID before ExaminatinName, the reverse of the field order below, so
         * callers must pass the arguments in this order.
         */
        public ListExaminatinPassgerBean(String examinatinUserID, String examinatinName, String name, int costCenterId, int centerType) {
            ExaminatinUserID = examinatinUserID;
            ExaminatinName = examinatinName;
            Name = name;
            CostCenterId = costCenterId;
            CenterType = centerType;
        }

        private String ExaminatinName;
        private String ExaminatinUserID;
        private String Name;
        private int CostCenterId;
        private int CenterType;

        public String getExaminatinName() {
            return ExaminatinName;
        }

        public void setExaminatinName(String ExaminatinName) {
            this.ExaminatinName = ExaminatinName;
        }

        public String getExaminatinUserID() {
            return ExaminatinUserID;
        }

        public void setExaminatinUserID(String ExaminatinUserID) {
            this.ExaminatinUserID = ExaminatinUserID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCostCenterId() {
            return CostCenterId;
        }

        public void setCostCenterId(int CostCenterId) {
            this.CostCenterId = CostCenterId;
        }

        public int getCenterType() {
            return CenterType;
        }

        public void setCenterType(int CenterType) {
            this.CenterType = CenterType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListExaminatinPassgerBean bean = (ListExaminatinPassgerBean) o;
            return ExaminatinName.equals(bean.ExaminatinName);//只要ExaminatinName相等则这个对象相等

        }

        @Override
        public int hashCode() {
            return ExaminatinName.hashCode();//与equals一致，按审批人名字计算
        }
    }
}
