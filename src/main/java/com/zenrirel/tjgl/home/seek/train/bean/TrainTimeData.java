/*
 * Wraps the ordered list of TrainTimeBean stops that TrainTimeAdapter shows for one train.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import java.io.Serializable;
import java.util.List;

public class TrainTimeData implements Serializable {

    private List<TrainTimeBean> TrainStationInfos;

    public List<TrainTimeBean> getTrainStationInfos() {
        return TrainStationInfos;
    }

    public void setTrainStationInfos(List<TrainTimeBean> trainStationInfos) {
        TrainStationInfos = trainStationInfos;
    }
}
