package com.zenrirel.tjgl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the tests: Robolectric runs the app; the stand-in server runs in-process on the port of
 * the app's server_url setting, back at its seed data before each test. Supplies what a device always
 * has and Robolectric lacks (Fresco's native libraries), and helpers that drive the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    /** The intent of the last activity that next() started. */
    protected Intent lastStarted;

    @Before
    public void startHost() throws Exception {
        SoLoader.setInTestMode();
        if (server == null) {
            server = new StubServer().start(HttpUrl.parse(app().getString(R.string.server_url)).port());
        }
        server.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the program as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    protected Activity startApp() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", launch);
        return start(launch);
    }

    /** Starts the program and logs in through the login form; returns the MainActivity it opens. */
    protected MainActivity login(String account, String password) {
        Activity login = startApp();
        type(login, R.id.login_edphone, account);
        type(login, R.id.ed_password, password);
        click(login, R.id.bt_login);
        return next(MainActivity.class);
    }

    /** Creates, starts and resumes the activity of the intent, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity of that class, and starts it. */
    protected <T extends Activity> T next(Class<T> type) {
        for (int i = 0; i < 500; i++) {
            settle();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(type.getName())) {
                lastStarted = intent;
                return start(intent);
            }
            sleep(20);
        }
        fail("the app did not start " + type.getSimpleName());
        return null;
    }

    /** The intent of the next activity the app started (not started here), or a failure when none. */
    protected Intent nextIntent() {
        settle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the app started no activity", intent);
        return intent;
    }

    /** The first view of that type under the root, or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the child's result to the parent that started it with next(). */
    protected void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(lastStarted, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Runs the main looper until the network is quiet and every answer has been handed to the app. */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
            looper.idle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            sleep(busy ? 20 : 5);
        }
        looper.idle();
    }

    /** Lets time pass on the main looper (delayed messages, animations), then settles. */
    protected void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected void click(Activity activity, int id) {
        click(view(activity, id));
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Drags a finger over the view, as a user pulls a list down (refresh) or, at its end, up (more). */
    protected void pull(View view, boolean up) {
        RecyclerView list = find(view, RecyclerView.class);
        if (up && list != null && list.getAdapter() != null) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, from = up ? 900 : 50, to = up ? 50 : 900;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    /** Taps the target where a finger would: a press and a release at its centre, sent to the list that holds it. */
    protected void tap(View list, View target) {
        int[] a = new int[2], b = new int[2];
        list.getLocationInWindow(a);
        target.getLocationInWindow(b);
        float x = b[0] - a[0] + target.getWidth() / 2f, y = b[1] - a[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(400);
    }

    /** The view of the list's item at that position (the list laid out first). */
    protected View item(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** Types the text into the field as a keyboard does: the field's own text is edited in place. */
    protected void type(Activity activity, int id, String text) {
        type((EditText) view(activity, id), text);
    }

    protected void type(EditText field, String text) {
        field.requestFocus();
        field.getText().replace(0, field.getText().length(), text);
        settle();
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V view(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        return (V) v;
    }

    protected String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Every text shown under the view, in order, joined by "|". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void assertToast(String expected) {
        assertEquals(expected, toast());
    }
}
