/*
 * Pairs an input string with the list of DiDiAssociationBean results held under place_data. The
 * getter hands back the stored list reference itself, so a caller's changes to it are seen by this
 * object, and the list is null until set.
 */
package com.zenrirel.tjgl.home.seek.car.bean;

import java.util.List;

public class DiDiAssociationResult {
    private String input;
    private List<DiDiAssociationBean> place_data;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public List<DiDiAssociationBean> getPlace_data() {
        return place_data;
    }

    public void setPlace_data(List<DiDiAssociationBean> place_data) {
        this.place_data = place_data;
    }

    @Override
    public String toString() {
        return "DiDiAssociationResult{" +
                "input='" + input + '\'' +
                ", place_data=" + place_data +
                '}';
    }
}
