/*
 * List row that adds one type code; the raw base class makes getBean return Object.
 */
package tang.com.maplibrary.bean;

public class SelectItem<Bean> extends BaseItem {
    public SelectItem(Object b, int type) {
        super(b, type);
    }

    public static final int TYPE_POIITEM = 0;
}
