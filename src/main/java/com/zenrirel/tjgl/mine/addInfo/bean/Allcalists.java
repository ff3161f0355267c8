/*
 * Holds one entry of five String fields and a list of Xingchengjipiaoshuzu items; each accessor
 * stores or returns its value unchanged.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

import java.util.List;

public class Allcalists {
    /**
     * xingchengweidu : 23
     * xingchengchufadi : 长沙
     * xingchengchufatime : 2016-08-15
     * image : http://img1.donews.com/files/attachments/2802ce90-37eb-4e39-b51f-a9eabc6a7631$480.jpg
     * xingchengjipiaoshuzu : [{"xingchengtitle":"翻开创分解","xingchengcode":"MU5669","xingchengtime":"03:44","xingchengci":"1"},{"xingchengtitle":"新的价格就分股份公司","xingchengcode":"NA762","xingchengtime":"11:44","xingchengci":"2"},{"xingchengtitle":"困扰了大几个","xingchengcode":"GU8878","xingchengtime":"16:44","xingchengci":"3"}]
     */

    private String xingchengcityname;
    /**
     * A String even though the sample value is 23, so it must be parsed before any numeric use.
     */
    private String xingchengweidu;
    private String xingchengchufadi;
    private String xingchengchufatime;
    /**
     * Holds a URL as text; nothing here loads or checks it.
     */
    private String image;
    /**
     * The sample shows three elements, each with four string keys. The setter keeps the caller's
     * list, so later changes to that list show through the getter.
     */
    private List<Xingchengjipiaoshuzu> xingchengjipiaoshuzu;

    /**
     * xingchengcityname is not among the sample keys and stays null unless set.
     */
    public String getXingchengcityname() {
        return xingchengcityname;
    }

    public void setXingchengcityname(String xingchengcityname) {
        this.xingchengcityname = xingchengcityname;
    }

    public void setXingchengweidu(String xingchengweidu) {
        this.xingchengweidu = xingchengweidu;
    }

    public String getXingchengweidu() {
        return xingchengweidu;
    }

    public void setXingchengchufadi(String xingchengchufadi) {
        this.xingchengchufadi = xingchengchufadi;
    }

    public String getXingchengchufadi() {
        return xingchengchufadi;
    }

    public void setXingchengchufatime(String xingchengchufatime) {
        this.xingchengchufatime = xingchengchufatime;
    }

    public String getXingchengchufatime() {
        return xingchengchufatime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setXingchengjipiaoshuzu(List<Xingchengjipiaoshuzu> xingchengjipiaoshuzu) {
        this.xingchengjipiaoshuzu = xingchengjipiaoshuzu;
    }

    public List<Xingchengjipiaoshuzu> getXingchengjipiaoshuzu() {
        return xingchengjipiaoshuzu;
    }
}
