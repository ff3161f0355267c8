/*
 * Section entry for the popup that is either a header, built from a flag and header text, or a
 * wrapped PopupItem. secbiati and zj add a second title and a cost string to either form.
 */
package com.zenrirel.tjgl.home.seek.expanseDetailPopu;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PopupTitle extends SectionEntity<PopupItem>{
    private String secbiati;
    private String zj;//费用
    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getSecbiati() {
        return secbiati;
    }

    public void setSecbiati(String secbiati) {
        this.secbiati = secbiati;
    }

    public PopupTitle(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PopupTitle(PopupItem itemclass) {
        super(itemclass);
    }

}
