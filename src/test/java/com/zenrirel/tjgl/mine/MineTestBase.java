package com.zenrirel.tjgl.mine;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenrirel.tjgl.AppTestBase;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;

/** Helpers of the account and Mine tests: the Mine tab, dialogs and pickers, list rows by their text. */
public abstract class MineTestBase extends AppTestBase {

    /** Logs in and opens the Mine tab. */
    protected MainActivity openMine(String account, String password) {
        MainActivity main = login(account, password);
        click(main, R.id.llSettings);
        return main;
    }

    /** The code the stand-in server "sent" to the phone. */
    protected static String sentCode(String phone) {
        return StubServer.find(server.list("smsCodes"), "Phone", phone).get("Code").getAsString();
    }

    /** A code of six digits that is not the one sent. */
    protected static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The first view under root that shows exactly that text. */
    protected static View withText(View root, String text) {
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

    protected static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the button of that text in the dialog shown last. */
    protected void clickInDialog(String text) {
        View button = withText(dialogRoot(), text);
        assertNotNull("no " + text, button);
        click(button);
    }

    /** Turns the visible wheels of the picker dialog shown last to these values, then 确定. */
    protected void pick(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialogRoot(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        clickInDialog("确定");
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) v);
        }
        for (int i = 0; !(v instanceof NumberPicker) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectWheels(((ViewGroup) v).getChildAt(i), out);
        }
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
}
