/*
 * Picker entry that pairs the text shown in the wheel with an hour string, which getH returns
 * padded to two digits.
 */
package tang.com.maplibrary.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 时间相关字段自定义
 */
public class HHBean implements IPickerViewData{

    public HHBean(String pickerViewText,String  hour) {
        this.pickerViewText = pickerViewText;
        this.hour = hour;
    }



    private String hour  ;
    private String pickerViewText;
    public HHBean(String  pickerViewText) {
        this.pickerViewText = pickerViewText;
    }
    public HHBean() {
        super();
    }

    /**
     * Parses hour and pads values below 10 with a zero: "7" gives "07", "007" gives "07", "15" is
     * returned as stored. hour must hold an integer string, or Integer.valueOf throws
     * NumberFormatException.
     */
    public String getH() {
        int hh = Integer.valueOf(hour);
        return hh<10?"0"+hh:hour;
    }

    public void setH(String hour) {
        this.hour = hour;
    }

    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    @Override
    public String getPickerViewText() {
        return pickerViewText;
    }

}
