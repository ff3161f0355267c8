/*
 * Picker entry that pairs the text shown in the wheel with an mmdd string, held and returned
 * verbatim through setTime and getTime.
 */
package tang.com.maplibrary.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 时间相关字段自定义
 */
public class MMDDBean implements IPickerViewData{

    public MMDDBean(String pickerViewText,String  mmdd) {
        this.pickerViewText = pickerViewText;
        this.mmdd = mmdd;
    }



    private String mmdd  ;
    private String pickerViewText;
    /**
     * Leaves mmdd null, so getTime returns null until setTime is called.
     */
    public MMDDBean(String  pickerViewText) {
        this.pickerViewText = pickerViewText;
    }
    public MMDDBean() {
        super();
    }

    /**
     * The argument, though named hour, is stored in mmdd.
     */
    public void setTime(String hour) {
        this.mmdd = hour;
    }

    public String getTime() {
        return mmdd;
    }

    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    @Override
    public String getPickerViewText() {
        return pickerViewText;
    }

}
