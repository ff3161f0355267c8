/*
 * Stand-in for BasePopup 1.x (razerdp.basepopup.BasePopupWindow): a PopupWindow built from the
 * subclass's onCreatePopupView(), shown over the activity or at its anchor, with show and exit
 * animations on the anima view and a click-to-dismiss view.
 */
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {

    protected View mAnimaView;
    private final Activity mContext;
    private final View mPopupView;
    private final PopupWindow mPopupWindow;
    private final Animation mShowAnimation;
    private final Animation mExitAnimation;
    private final Animator mShowAnimator;
    private final Animator mExitAnimator;
    private boolean mRelativeToAnchor;
    private boolean mAutoLocate;
    private boolean mExiting;
    private int mOffsetY;
    private OnBeforeShowCallback mOnBeforeShowCallback;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(this);
        mShowAnimation = initShowAnimation();
        mShowAnimator = initShowAnimator();
        mExitAnimation = initExitAnimation();
        mExitAnimator = initExitAnimator();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Taps on the content must not fall through to a dismiss view that lies behind it.
            if (mAnimaView != null && mAnimaView != dismissView) {
                mAnimaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    protected Animator initShowAnimator() {
        return null;
    }

    protected Animator initExitAnimator() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return mPopupView == null ? null : (V) mPopupView.findViewById(id);
    }

    /** Full screen lets the popup reach past the screen edges (e.g. from below an anchor down). */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    /** The popup's top left is put at the anchor's top left, moved down by the y offset. */
    public void setRelativeToAnchorView(boolean relativeToAnchor) {
        mRelativeToAnchor = relativeToAnchor;
    }

    /** Shown relative to the anchor, the popup goes above it when it does not fit below. */
    public void setAutoLocatePopup(boolean autoLocate) {
        mAutoLocate = autoLocate;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public void setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        mOnBeforeShowCallback = callback;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        tryToShow(null);
    }

    public void showPopupWindow(View anchorView) {
        tryToShow(anchorView);
    }

    private void tryToShow(View anchorView) {
        if (mOnBeforeShowCallback != null && !mOnBeforeShowCallback.onBeforeShow(mPopupView, anchorView,
                mShowAnimation != null || mShowAnimator != null)) {
            return;
        }
        if (anchorView != null && mRelativeToAnchor) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int y = location[1] + mOffsetY;
            if (mAutoLocate) {
                mPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int height = mPopupView.getMeasuredHeight();
                if (y + height > mContext.getResources().getDisplayMetrics().heightPixels) {
                    y = location[1] - height;
                }
            }
            mPopupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, location[0], y);
        } else {
            View parent = anchorView != null ? anchorView : mContext.getWindow().getDecorView();
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, mOffsetY);
        }
        if (mAnimaView != null) {
            if (mShowAnimation != null) {
                mAnimaView.clearAnimation();
                mAnimaView.startAnimation(mShowAnimation);
            } else if (mShowAnimator != null) {
                mShowAnimator.start();
            }
        }
    }

    /** Plays the exit animation on the anima view, then closes the window. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mExiting) {
            return;
        }
        if (mAnimaView != null && mExitAnimation != null) {
            mExiting = true;
            mExitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mPopupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mExitAnimation);
        } else if (mAnimaView != null && mExitAnimator != null) {
            mExiting = true;
            mExitAnimator.removeAllListeners();
            mExitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPopupWindow.dismiss();
                }
            });
            mExitAnimator.start();
        } else {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        mExiting = false;
    }

    public interface OnBeforeShowCallback {
        /** Returns false to cancel this show. */
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima);
    }
}
