package tang.com.maplibrary.bean;

/**
 * Plain holder for a car type's code and display name, with no logic or checks.
 */
public class CarTypeBean {

    /**
     * Stored exactly as set; null stays null.
     */
    private String CarTypeCode;
    private String CarTypeName;

    public String getCarTypeCode() {
        return CarTypeCode;
    }

    public void setCarTypeCode(String CarTypeCode) {
        this.CarTypeCode = CarTypeCode;
    }

    public String getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(String CarTypeName) {
        this.CarTypeName = CarTypeName;
    }
}
