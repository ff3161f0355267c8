package com.zenrirel.tjgl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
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

    /** Logs in and opens the Mine tab. */
    protected MainActivity openMine(String account, String password) {
        MainActivity main = login(account, password);
        click(main, R.id.llSettings);
        return main;
    }

    /** Logs in, taps that entry of the main screen and opens the screen it starts. */
    protected <T extends Activity> T loginAndOpen(String account, String password, int entry, Class<T> type) {
        click(login(account, password), entry);
        return open(type);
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

    /** Waits for the app to start an activity of that class, starts it and lets its requests be answered. */
    protected <T extends Activity> T open(Class<T> type) {
        T activity = next(type);
        settle();
        return activity;
    }

    /** Picks the city on the city picker that the field opens: types its name and takes the first match. */
    protected void pickCity(Activity screen, int field, Class<? extends Activity> picker, String city) {
        click(screen, field);
        Activity cities = open(picker);
        type(cities, R.id.city_search, city);
        ListView list = view(cities, R.id.city_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(screen, cities);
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

    /** The fragment of that class among the activity's (the tab that shows it). */
    protected static <F extends Fragment> F tab(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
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

    /**
     * A finger's tap on the view (scrolled into sight first), through its window as a touch would
     * come, a while after the last one (two quick taps close together would make a double tap).
     */
    protected void tap(View target) {
        pass(400);
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        settle();
        View root = target.getRootView();
        int[] t = new int[2];
        int[] r = new int[2];
        target.getLocationInWindow(t);
        root.getLocationInWindow(r);
        float x = t[0] - r[0] + target.getWidth() / 2f, y = t[1] - r[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Taps the row of the list at that position, on the child of that id when given. */
    protected void tapRow(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        settle();
        View row = list.getLayoutManager().findViewByPosition(position);
        tap(childId == 0 ? row : row.findViewById(childId));
    }

    /** The view of the list's item at that position (the list laid out first). */
    protected View item(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** The row at that position, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return item(list, position);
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, in order, joined by "|". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** Every text the activity shows. */
    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first visible view under root that shows exactly that text. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of that id in the row of the list that shows the text. */
    protected static View inRow(View list, String text, int id) {
        View v = withText(list, text);
        assertNotNull("no row " + text, v);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** yyyy-MM-dd of the day that many days from today. */
    protected static String date(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + fromToday * 86400000L);
    }

    /** The stored order of that number. */
    protected static JsonObject order(String number) {
        return StubServer.find(server.list("orders"), "OrderNumber", number);
    }

    /** The last order stored by the stand-in server. */
    protected static JsonObject lastOrder() {
        return server.list("orders").get(server.list("orders").size() - 1).getAsJsonObject();
    }

    /** Sets the seats left in that cabin of the stand-in server's flight. */
    protected static void seats(String flightNo, String cabinCode, int seats) {
        JsonObject flight = StubServer.find(server.list("flights"), "FlightNo", flightNo);
        for (JsonElement c : flight.getAsJsonArray("Cabins")) {
            if (c.getAsJsonObject().get("CabinCode").getAsString().equals(cabinCode)) {
                c.getAsJsonObject().addProperty("Seats", seats);
            }
        }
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
