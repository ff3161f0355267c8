/*
 * Shows a full-screen message popup for one TrainTravellerItem, giving its title, passenger name
 * and message text. The constructor only looks up the three TextViews. setData then fills them,
 * turning each @ in the message into a line break. There is no list and no item click handling,
 * and opening and closing slide and fade the train_anim view.
 */
package com.zenrirel.tjgl.order.train_order;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.train_order.bean.TrainTravellerItem;

import razerdp.basepopup.BasePopupWindow;

public class IllegalPopup extends BasePopupWindow {
    /**
     * The item last passed to setData; setData edits its Message in place.
     */
    TrainTravellerItem data;

    TextView title;
    TextView name;
    TextView mesg;
    /**
     * 回调接口用于业务将回调数据返回
     */
    DepartmentPopup.OnCllBackListener callbackListener;

    /**
     * Takes DepartmentPopup's listener type and only stores it.
     */
    public void setOnCllBackListener(DepartmentPopup.OnCllBackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public IllegalPopup(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
        // No click handler is attached: the popup holds no list.
        initViews();
    }

    public void setData(TrainTravellerItem data) {
        this.data = data;
        // Rewrites Message on the caller's own object, so calling again with the same object finds
        // no @ left to replace. A null data or a null Message throws a NullPointerException.
        // replaceAll reads its first argument as a regular expression, in which @ matches itself.
        data.Message =  data.Message.replaceAll("@", "\n");
        // When title is null, the title view keeps whatever text it already shows.
        if (data.title != null)
            title.setText(data.title);
        name.setText(data.PsgerName);
        mesg.setText(data.Message);
    }

    private void initViews() {
        name = (TextView) findViewById(R.id.name);
        title =  (TextView) findViewById(R.id.title);
        mesg = (TextView) findViewById(R.id.mesg);

    }



    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        // Slides up 250 pixels in 600 ms while the 375 ms fade from 0.4 opacity runs alongside.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        // Slides down 250 pixels in 600 ms while fading out over 800 ms, so the set lasts 800 ms.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator =
                ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0.0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.train_cost_dismiss);
    }

    @Override
    public View onCreatePopupView() {

        // Uses its own layout, which holds the name, title and mesg views looked up in initViews.
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_illegal_layout, null);

    }

    @Override
    public View initAnimaView() {

        // In this layout the animated view is train_anim, not train_cost_anima.
        return findViewById(R.id.train_anim);

    }

    /**
     * Same method shape as DepartmentPopup.OnCllBackListener; the setter above takes
     * DepartmentPopup's type, not this one.
     */
    public interface OnCllBackListener {
        void onBack(IlleglPasgerBean.OrderCostCenterBean data);
    }
}
