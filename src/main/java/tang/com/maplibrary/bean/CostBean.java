/*
 * Holds the pricing fields for one car type, keyed by code and name, all stored as Strings exactly
 * as given. Nothing here parses, validates or computes a value, so numeric conversion and null
 * handling fall to callers.
 */
package tang.com.maplibrary.bean;

public class CostBean {
    /**
     * 车型标识
     */
    private String code;
    /**
     * 车型
     */
    private String name;
    /**
     * Kept as text like the other price fields, so an empty or non-numeric value passes through
     * unchanged.
     */
    private String start_price;
    private String normal_unit_price;

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getNormal_unit_price() {
        return normal_unit_price;
    }

    public void setNormal_unit_price(String normal_unit_price) {
        this.normal_unit_price = normal_unit_price;
    }

    /**
     * Declared after the accessors above but handled the same way: each field has a plain getter
     * and setter with no checks.
     */
    private String price;
    private String dynamic_md5;
    private String dynamic_price;
    private String price_tip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDynamic_md5() {
        return dynamic_md5;
    }

    public void setDynamic_md5(String dynamic_md5) {
        this.dynamic_md5 = dynamic_md5;
    }

    public String getDynamic_price() {
        return dynamic_price;
    }

    public void setDynamic_price(String dynamic_price) {
        this.dynamic_price = dynamic_price;
    }

    public String getPrice_tip() {
        return price_tip;
    }

    public void setPrice_tip(String price_tip) {
        this.price_tip = price_tip;
    }
}
