/*
 * Popup with a search field that passes the typed text to SearchActivity through EventBus. After
 * construction it looks up its views, focuses the field and toggles the soft keyboard so typing
 * can start at once. The search button posts the text as a String event and dismisses the popup;
 * the return area only dismisses it.
 */
package com.zenrirel.tjgl.home.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.NoDoubleClickListener;
import com.zenrirel.tjgl.views.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class SearchPopup extends BasePopupWindow {

    private Activity activity;



    private ClearEditText grog_search_edts;
    private LinearLayout grog_search_returnsss;
    private TextView grog_search_search;
    private ImageView grog_fanhuis;

    private View popupView;

    private View grog_search_view;
    private RecyclerView recyclerView;

    public SearchPopup(Activity context) {
        super(context);

        this.activity = context;
        // iniView reads popupView, so it needs onCreatePopupView to have run during
        // super(context).
        iniView();
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is supplied.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // No view is set as the click-to-dismiss target.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        // Kept in a field because iniView and initAnimaView look up their views in it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_search, null);
        return popupView;
    }

    private void iniView() {

        grog_search_edts = (ClearEditText) popupView.findViewById(R.id.grog_search_edts);
        grog_search_returnsss = (LinearLayout) popupView.findViewById(R.id.grog_search_returnsss);
        grog_search_search = (TextView) popupView.findViewById(R.id.grog_search_search);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.search_hotel);
        grog_fanhuis = (ImageView) findViewById(R.id.grog_fanhuis);
        onClick();
        // Focus in touch mode lets the keyboard opened below type straight into the field.
        grog_search_edts.setFocusable(true);
        grog_search_edts.setFocusableInTouchMode(true);
        grog_search_edts.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so the keyboard opens here only if it was
        // hidden.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void onClick() {
        grog_search_edts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        grog_search_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Posts the raw text, with no check for empty input; SearchActivity.onMessage
                // takes it as the search term.
                EventBus.getDefault().post(grog_search_edts.getText().toString());
                SearchPopup.this.dismiss();
            }
        });
        grog_search_returnsss.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Closes without posting, so SearchActivity stays open with its grid.
                SearchPopup.this.dismiss();
            }
        });

    }

    @Override
    public View initAnimaView() {
        // The view the popup's animations are applied to.
        return popupView.findViewById(R.id.popup_screen_animas);
    }

    /**
     * Makes the field focusable, including in touch mode, and requests focus; it does not open the
     * keyboard.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

    }

}
