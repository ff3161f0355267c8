/*
 * Confirmation popup for one approval row: what 0 sets it up for approve and what 1 for reject,
 * and the confirm view tv_agree then calls the matching method on the owning ApproveByMeFragment
 * with the stored position before dismissing. tv_deny only closes the popup. The content view
 * slides down from 350dp above when shown and back up when it exits, each over 450 ms.
 */
package com.zenrirel.tjgl.mine.approvel;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.utils.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 审批
 */
public class ApprovelPopu extends BasePopupWindow {
    private TextView tv_notice,tv_deny,tv_agree;
    /**
     * position is the row in the fragment's list; what is 0 for approve and 1 for reject.
     */
    int position,what;
    ApproveByMeFragment fragment;
    private View popupView;
    public ApprovelPopu(Fragment context,int position,int what) {
        super(context.getActivity());
        // Because of this cast, the popup can only be built from an ApproveByMeFragment, and any
        // other Fragment throws ClassCastException.
        this.fragment = (ApproveByMeFragment)context;
        this.position = position;
        this.what = what;
        // bindEvent reads tv_notice and tv_agree, so it relies on onCreatePopupView having
        // assigned them during the super call.
        bindEvent();
    }

    private void initClick() {
        tv_deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what is read at click time: 1 rejects and any other value approves.
                if (what == 1) {
                    fragment.denyApprovelPost(position);
                    dismiss();
                } else {
                    fragment.agreeApprovelPost(position);
                    dismiss();
                }
            }
        });

    }

    @Override
    public void showPopupWindow(View v) {
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }


    @Override
    protected Animation initShowAnimation() {

        // Starts 350dp above its resting place and ends there, with an overshoot tension of 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F,
                -DimensUtils.dipToPx(getContext(),350), 0.0F);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirrors the show animation, going from the resting place to 350dp above.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0f,
                -DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }
    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_guanbi);
    }
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_approvel, null);
        tv_deny = (TextView)popupView.findViewById(R.id.tv_deny);
        tv_agree = (TextView)popupView.findViewById(R.id.tv_agree);
        tv_notice = (TextView)popupView.findViewById(R.id.tv_notice);

        initClick();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_neirong);
    }

    //根据同意或否决设置提示文字
    private void bindEvent() {

        // For reject, the confirm view is relabelled so that its text matches the action; for
        // approve it keeps the label from the layout.
        if (what==0)
        tv_notice.setText("您将同意该订单出行");
        else
        {
            tv_notice.setText("您将否决该订单出行");
            tv_agree.setText("否决");
        }
    }


}
