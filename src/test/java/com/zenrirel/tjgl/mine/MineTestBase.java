package com.zenrirel.tjgl.mine;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zenrirel.tjgl.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;

/** Helpers of the account and Mine tests: the codes sent, dialogs and pickers. */
public abstract class MineTestBase extends AppTestBase {

    /** The code the stand-in server "sent" to the phone. */
    protected static String sentCode(String phone) {
        return StubServer.find(server.list("smsCodes"), "Phone", phone).get("Code").getAsString();
    }

    /** A code of six digits that is not the one sent. */
    protected static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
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
}
