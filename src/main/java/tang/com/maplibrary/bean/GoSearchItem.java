/*
 * List row for search results, with type codes 0 to 3 named for POI, home, company and history
 * entries.
 */
package tang.com.maplibrary.bean;

public class GoSearchItem <Bean> extends BaseItem {
    public static final int TYPE_POIITEM = 0;
    public static final int TYPE_HOME=1;
    public static final int TYPE_COMPANY=2;
    public static final int TYPE_HISTORY=3;
    public GoSearchItem(Object b, int type) {
        super(b, type);
    }
}
