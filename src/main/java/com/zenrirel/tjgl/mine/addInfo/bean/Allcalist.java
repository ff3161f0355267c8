/*
 * Wraps one list of Allcalists entries, stored and returned by reference, and null until set.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

import java.util.List;

public class Allcalist {
    private List<Allcalists> allcalists;

    public void setAllcalists(List<Allcalists> allcalists) {
        this.allcalists = allcalists;
    }

    public List<Allcalists> getAllcalists() {
        return allcalists;
    }
}
