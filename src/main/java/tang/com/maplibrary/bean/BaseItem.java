/*
 * Generic list-row wrapper that pairs a payload of any type with an int type code, so one list can
 * hold rows of several kinds.
 */
package tang.com.maplibrary.bean;

import java.io.Serializable;

public class BaseItem<Bean> implements Serializable{
    private Bean bean;

    /**
     * The 1000 and 1001 values stay clear of the 0 to 3 codes that the subclasses define.
     */
    public static final int TYPE_LINE = 1000;
    public static final int TYPE_TITLE = 1001;
    private  int type;

    public BaseItem(Bean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public void setBean(Bean bean) {
        this.bean = bean;
    }

    public Bean getBean() {
        return bean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
