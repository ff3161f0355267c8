/*
 * Serializable holder that pairs an int SpecificVoyage and a Title with a list of
 * ListMessgeDetailBean entries; IlleglPasgerBean keeps a list of these.
 */
package com.zenrirel.tjgl.order.bean;

import java.io.Serializable;
import java.util.List;

public class IlleglMessgeBean implements Serializable {
    private int SpecificVoyage;
    private String Title;

    /**
     * Stored by reference; serializing this bean also needs a serializable List implementation,
     * and the elements already are serializable.
     */
    private List<ListMessgeDetailBean> listMessgeDetail;

    public int getSpecificVoyage() {
        return SpecificVoyage;
    }

    public void setSpecificVoyage(int specificVoyage) {
        SpecificVoyage = specificVoyage;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<ListMessgeDetailBean> getListMessgeDetail() {
        return listMessgeDetail;
    }

    public void setListMessgeDetail(List<ListMessgeDetailBean> listMessgeDetail) {
        this.listMessgeDetail = listMessgeDetail;
    }
}
