/*
 * Groups a nested callback that passes an int type code with untyped data.
 */
package tang.com.maplibrary.listener;

public interface OnListener {
    interface OnInteractionListener{
        void onInteraction(int type, Object data);
    }
}
