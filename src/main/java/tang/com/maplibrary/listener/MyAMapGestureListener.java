/*
 * Implements each AMap gesture callback as a no-op, so a subclass overrides only the touches it
 * cares about, such as taps or the map settling, and any gesture it does not override is ignored.
 */
package tang.com.maplibrary.listener;

import com.amap.api.maps.model.AMapGestureListener;

/**
 * Map gesture listener with empty callbacks, so a subclass overrides only those it needs.
 */
public abstract class MyAMapGestureListener implements AMapGestureListener {
    @Override
    public void onDoubleTap(float x, float y) {
    }

    @Override
    public void onSingleTap(float x, float y) {
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
    }

    @Override
    public void onScroll(float distanceX, float distanceY) {
    }

    @Override
    public void onLongPress(float x, float y) {
    }

    @Override
    public void onDown(float x, float y) {
    }

    @Override
    public void onUp(float x, float y) {
    }

    @Override
    public void onMapStable() {
    }
}
