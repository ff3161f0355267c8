/*
 * Centered dialog-style popup with an optional title, body text and left and right buttons,
 * inflated from view_popu_base_center. init looks up the views and routes both buttons to onClick,
 * which reports which button was pressed, along with the caller's tag, to the OnBackListener and
 * then dismisses the popup. Setters adjust texts, colors and visibility after construction. Taps
 * on root_layout also dismiss it, but without calling the listener.
 */
package tang.com.maplibrary.ui.view.popu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

import tang.com.maplibrary.R;

public class CenterPopuWindow extends BasePopupWindow implements View.OnClickListener {
    ViewGroup mTitle_layout;
    TextView mLeftTV;
    TextView mRightTV;
    TextView mTitleTV;
    TextView mContentTV;

    OnBackListener listener;
    /**
     * Echoed back in OnBack so that one listener can tell popups apart; with tag 2, tapping the
     * left button yields OnBack(2, 0, null).
     */
    int tag;

    /**
     * The listener and tag are always set together, and both stay unset (null and 0) until this is
     * called.
     */
    public void setOnBackListener(OnBackListener listener,int tag) {
        this.tag = tag;
        this.listener = listener;
    }

    public OnBackListener getListener() {
        return listener;
    }

    public CenterPopuWindow(Activity context) {
        super(context);
        init();
    }

    public CenterPopuWindow(Activity context, int w, int h) {
        super(context, w, h);
        init();
    }

    private void init() {
        mTitle_layout = (ViewGroup) findViewById(R.id.title_layout);
        mTitleTV = (TextView) findViewById(R.id.titleTV);
        mContentTV = (TextView) findViewById(R.id.contentTV);
        mLeftTV = (TextView) findViewById(R.id.leftTV);
        mRightTV = (TextView) findViewById(R.id.rightTV);

        mLeftTV.setOnClickListener(this);
        mRightTV.setOnClickListener(this);
    }

    public void setTitle(CharSequence text) {
        // Only an INVISIBLE title layout is revealed; a layout that is GONE is left as it is.
        if (mTitle_layout.getVisibility() == View.INVISIBLE) {
            mTitle_layout.setVisibility(View.VISIBLE);
        }
        mTitleTV.setText(text);
    }

    public void setContent(CharSequence text) {
        mContentTV.setText(text);
    }

    public void hideLeft() {
        // Hides the divider with the button; a second call does nothing because the button is
        // already GONE.
        if (mLeftTV.getVisibility() == View.VISIBLE) {
            mLeftTV.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }
    }

    public void setLeft(CharSequence text) {
        mLeftTV.setText(text);
    }

    /**
     * color is a resolved ARGB value, not a color resource id, since setTextColor(int) takes the
     * color itself.
     */
    public void setLeft(CharSequence text, int color) {
        mLeftTV.setTextColor(color);
        mLeftTV.setText(text);
    }

    public void setRight(CharSequence text) {
        mRightTV.setText(text);
    }

    public void setRight(CharSequence text, int color) {
        mRightTV.setTextColor(color);
        mRightTV.setText(text);
    }

    @Override
    public void onClick(View v) {
        // which is 0 for the left button and 1 for the right; the popup is dismissed whether or
        // not a listener is set.
        if (v.getId() == R.id.leftTV) {
            if (listener != null) {
                listener.OnBack(tag, 0, null);
            }
            dismiss();
        } else if (v.getId() == R.id.rightTV) {
            if (listener != null) {
                listener.OnBack(tag, 1, null);
            }
            dismiss();
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping this outer layout dismisses the popup without notifying the listener.
        return findViewById(R.id.root_layout);
    }

    @Override
    public View onCreatePopupView() {
        return View.inflate(getContext(), R.layout.view_popu_base_center, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.content_layout);
    }

    public interface OnBackListener {
        /**
         * which is 0 for left and 1 for right; this class always passes null as data.
         */
        void OnBack(int tag, int which, Object data);
    }

}
