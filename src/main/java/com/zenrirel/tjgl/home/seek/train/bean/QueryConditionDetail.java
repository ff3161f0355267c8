/*
 * Describes one filter group: a string Key naming the group and the TrainfilterBean options under
 * it, which are the item type TrainFilterAdapter binds.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import java.util.List;

public class QueryConditionDetail {

    private String Key;
    private List<TrainfilterBean> queryConditionAppDetail;

    public void setKey(String Key) {
        this.Key = Key;
    }
    public String getKey() {
        return Key;
    }

    public void setQueryConditionAppDetail(List<TrainfilterBean> queryConditionAppDetail) {
        this.queryConditionAppDetail = queryConditionAppDetail;
    }
    public List<TrainfilterBean> getQueryConditionAppDetail() {
        return queryConditionAppDetail;
    }

}
