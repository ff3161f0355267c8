/*
 * Holds the result of a train query: the matching TrainInfo list, which TrainAdapter draws as
 * rows, together with the QueryCondition filter groups.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import java.util.List;

public class QueryTrainList {

    private List<TrainInfo> appTrainInfo;
    private QueryCondition queryCondition;

    public List<TrainInfo> getAppTrainInfo() {
        return appTrainInfo;
    }

    public void setAppTrainInfo(List<TrainInfo> appTrainInfo) {
        this.appTrainInfo = appTrainInfo;
    }

    public QueryCondition getQueryCondition() {
        return queryCondition;
    }

    public void setQueryCondition(QueryCondition queryCondition) {
        this.queryCondition = queryCondition;
    }
}
