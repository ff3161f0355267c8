/*
 * Holds the filter groups returned with a train query, each group being a QueryConditionDetail.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import java.util.List;

public class QueryCondition {

    private List<QueryConditionDetail> queryConditionDetail;

    public void setQueryConditionDetail(List<QueryConditionDetail> queryConditionDetail) {
        this.queryConditionDetail = queryConditionDetail;
    }
    public List<QueryConditionDetail> getQueryConditionDetail() {
        return queryConditionDetail;
    }

}
