/*
 * List row with four extra type codes, 0 to 3; the base class is raw, so getBean returns Object.
 */
package tang.com.maplibrary.bean;

public class CancelItem<Bean> extends BaseItem {
    public static final int TYPE_ITEM_0 = 0;
    public static final int TYPE_ITEM_1 = 1;
    public static final int TYPE_ITEM_2 = 2;
    public static final int TYPE_ITEM_3 = 3;

    public CancelItem(Object b, int type) {
        super(b, type);
    }
}
