/*
 * Picker entry that pairs the text shown in the wheel with a minute string, returned exactly as
 * stored with no padding.
 */
package tang.com.maplibrary.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 时间相关字段自定义
 */
public class MMBean implements IPickerViewData{

    public MMBean(String pickerViewText,String  minute) {
        this.pickerViewText = pickerViewText;
        this.minute = minute;
    }



    private String minute  ;
    private String pickerViewText;
    /**
     * Leaves minute null, so getM returns null until setM is called.
     */
    public MMBean(String  pickerViewText) {
        this.pickerViewText = pickerViewText;
    }
    public MMBean() {
        super();
    }

    /**
     * The argument, though named hour, is stored in minute.
     */
    public void setM(String hour) {
        this.minute = hour;
    }
    public String getM() {
        return minute;
    }
    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    @Override
    public String getPickerViewText() {
        return pickerViewText;
    }

}
