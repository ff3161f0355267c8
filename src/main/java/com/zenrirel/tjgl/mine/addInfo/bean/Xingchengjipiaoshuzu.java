/*
 * Holds one itinerary record as plain String properties, each reached through a matching getter
 * and setter with no other logic. Nothing is parsed, checked or derived: every field starts as
 * null, and each setter stores exactly the value it is given, so a getter returns null until its
 * setter has run. The class has only the default constructor and no equals or hashCode, so two
 * instances holding the same values are still unequal under equals.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

public class Xingchengjipiaoshuzu {

    /**
     * orderID	订单编号
     * xingchengbiaoshi	行程标识
     * xingchengchufanri	行程出发日期（天）
     * xingchengchufanxingqi	行程出发星期
     * xingchengchufanyue	行程出发月份
     * xingchengdaodajichang	行程到达机场
     * xingchengchufajichang	行程出发机场
     * xingchengdadaodidi	行程到达地
     * xingchengchufadidi	行程出发地
     * xingchengdaodatime	行程到达时间（H:m)
     * xingchengchufatime	行程出发时间(H:m)
     * xingchengdaodariqi	行程到达日期
     * xingchengchufariqi	行程出发日期
     * xingchengchufari	行程出发号
     * xingchenghangkonggongsi	行程航空公司
     * xingchengjiudianmingcheng	行程酒店名称
     * xingchengjiudianjiesutime	行程酒店结束时间
     * xingchengjiudiankaishi	行程酒店开始时间
     * xingchengjiudianjiesu	行程酒店结束
     * xingchengjiudiankaitime	行程酒店开始时间
     * xingchengjiudiandizhi	行程酒店地址
     */
    private  String orderid;
    /**
     * jipiaoid, jiantouimage and jipiaobaisi, like jiudianid and xingchengchufayue further down,
     * are not in the field list above; being private, they are touched only through their own
     * accessors and have no link to the listed fields.
     */
    private String jipiaoid;
    private String jiantouimage;
    private String jipiaobaisi;
    private String xingchengbiaoshi;
    private String xingchengchufanxingqi;
    /**
     * xingchengchufanyue and xingchengchufayue (declared last) are two separate fields with
     * separate accessors, so setting one leaves the other unchanged and a caller must read through
     * the same pair it wrote through.
     */
    private String xingchengchufanyue;
    private String xingchengdaodajichang;
    private String xingchengchufajichang;
    private String xingchengdadaodidi;
    private String xingchengchufadidi;
    /**
     * The arrival and departure times are kept as raw strings; the H:m form described above is not
     * enforced, so any text is stored and returned as given.
     */
    private String xingchengdaodatime;
    private String xingchengchufatime;
    private String xingchengdaodariqi;
    private String xingchengchufariqi;
    /**
     * xingchengchufari and xingchengchufanri are likewise distinct fields; each getter returns
     * only what its own setter stored.
     */
    private String xingchengchufari;
    private String xingchenghangkonggongsi;
    /**
     * The hotel fields share the object with the flight fields, so one instance can carry both
     * groups, and nothing here clears one group when the other is set.
     */
    private String xingchengjiudianmingcheng ;
    private String xingchengjiudianjiesutime ;
    private String xingchengjiudiankaishi ;
    private String xingchengjiudianjiesu ;
    private String xingchengjiudiankaitime;
    private String xingchengjiudiandizhi ;
    private String xingchengchufanri;
    private String jiudianid;
    private String xingchengchufayue;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setJipiaoid(String jipiaoid) {
        this.jipiaoid = jipiaoid;
    }

    public String getJipiaoid() {
        return jipiaoid;
    }

    public void setJiantouimage(String jiantouimage) {
        this.jiantouimage = jiantouimage;
    }

    public String getJiantouimage() {
        return jiantouimage;
    }

    public void setJipiaobaisi(String jipiaobaisi) {
        this.jipiaobaisi = jipiaobaisi;
    }

    public String getJipiaobaisi() {
        return jipiaobaisi;
    }

    public void setXingchengbiaoshi(String xingchengbiaoshi) {
        this.xingchengbiaoshi = xingchengbiaoshi;
    }

    public String getXingchengbiaoshi() {
        return xingchengbiaoshi;
    }

    public void setXingchengchufanxingqi(String xingchengchufanxingqi) {
        this.xingchengchufanxingqi = xingchengchufanxingqi;
    }

    public String getXingchengchufanxingqi() {
        return xingchengchufanxingqi;
    }

    public void setXingchengchufanyue(String xingchengchufanyue) {
        this.xingchengchufanyue = xingchengchufanyue;
    }

    public String getXingchengchufanyue() {
        return xingchengchufanyue;
    }

    public void setXingchengdaodajichang(String xingchengdaodajichang) {
        this.xingchengdaodajichang = xingchengdaodajichang;
    }

    public String getXingchengdaodajichang() {
        return xingchengdaodajichang;
    }

    public void setXingchengchufajichang(String xingchengchufajichang) {
        this.xingchengchufajichang = xingchengchufajichang;
    }

    public String getXingchengchufajichang() {
        return xingchengchufajichang;
    }

    public void setXingchengdadaodidi(String xingchengdadaodidi) {
        this.xingchengdadaodidi = xingchengdadaodidi;
    }

    public String getXingchengdadaodidi() {
        return xingchengdadaodidi;
    }

    public void setXingchengchufadidi(String xingchengchufadidi) {
        this.xingchengchufadidi = xingchengchufadidi;
    }

    public String getXingchengchufadidi() {
        return xingchengchufadidi;
    }

    public void setXingchengdaodatime(String xingchengdaodatime) {
        this.xingchengdaodatime = xingchengdaodatime;
    }

    public String getXingchengdaodatime() {
        return xingchengdaodatime;
    }

    public void setXingchengchufatime(String xingchengchufatime) {
        this.xingchengchufatime = xingchengchufatime;
    }

    public String getXingchengchufatime() {
        return xingchengchufatime;
    }

    public void setXingchengdaodariqi(String xingchengdaodariqi) {
        this.xingchengdaodariqi = xingchengdaodariqi;
    }

    public String getXingchengdaodariqi() {
        return xingchengdaodariqi;
    }

    public void setXingchengchufariqi(String xingchengchufariqi) {
        this.xingchengchufariqi = xingchengchufariqi;
    }

    public String getXingchengchufariqi() {
        return xingchengchufariqi;
    }

    public void setXingchengchufari(String xingchengchufari) {
        this.xingchengchufari = xingchengchufari;
    }

    public String getXingchengchufari() {
        return xingchengchufari;
    }

    public void setXingchenghangkonggongsi(String xingchenghangkonggongsi) {
        this.xingchenghangkonggongsi = xingchenghangkonggongsi;
    }

    public String getXingchenghangkonggongsi() {
        return xingchenghangkonggongsi;
    }

    public void setJiudianid(String jiudianid) {
        this.jiudianid = jiudianid;
    }

    public String getJiudianid() {
        return jiudianid;
    }

    public void setXingchengchufanri(String xingchengchufanri) {
        this.xingchengchufanri = xingchengchufanri;
    }

    public String getXingchengchufanri() {
        return xingchengchufanri;
    }

    public void setXingchengchufayue(String xingchengchufayue) {
        this.xingchengchufayue = xingchengchufayue;
    }

    public String getXingchengchufayue() {
        return xingchengchufayue;
    }

    /**
     * Each hotel start and end value comes in two fields, xingchengjiudiankaishi with
     * xingchengjiudiankaitime and xingchengjiudianjiesu with xingchengjiudianjiesutime, and
     * nothing keeps a pair in step, so a caller that reads both must set both.
     */
    public void setXingchengjiudianjiesutime(String xingchengjiudianjiesutime) {
        this.xingchengjiudianjiesutime = xingchengjiudianjiesutime;
    }

    public String getXingchengjiudianjiesutime() {
        return xingchengjiudianjiesutime;
    }

    public void setXingchengjiudiankaitime(String xingchengjiudiankaitime) {
        this.xingchengjiudiankaitime = xingchengjiudiankaitime;
    }

    public String getXingchengjiudiankaitime() {
        return xingchengjiudiankaitime;
    }

    public void setXingchengjiudianjiesu(String xingchengjiudianjiesu) {
        this.xingchengjiudianjiesu = xingchengjiudianjiesu;
    }

    public String getXingchengjiudianjiesu() {
        return xingchengjiudianjiesu;
    }

    public void setXingchengjiudiankaishi(String xingchengjiudiankaishi) {
        this.xingchengjiudiankaishi = xingchengjiudiankaishi;
    }

    public String getXingchengjiudiankaishi() {
        return xingchengjiudiankaishi;
    }

    public void setXingchengjiudianmingcheng(String xingchengjiudianmingcheng) {
        this.xingchengjiudianmingcheng = xingchengjiudianmingcheng;
    }

    public String getXingchengjiudianmingcheng() {
        return xingchengjiudianmingcheng;
    }

    public void setXingchengjiudiandizhi(String xingchengjiudiandizhi) {
        this.xingchengjiudiandizhi = xingchengjiudiandizhi;
    }

    public String getXingchengjiudiandizhi() {
        return xingchengjiudiandizhi;
    }
}
