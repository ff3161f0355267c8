/*
 * Shows violation policies in a titled centered list popup, grouped under section headers. The
 * data either comes ready-made from an IlleglPasgerBean or is built from a passenger's
 * semicolon-separated violation strings, with one section for the outbound leg and one for the
 * return. Interactions reported by the adapter are ignored, so the popup only displays.
 */
package com.zenrirel.tjgl.order.popu;

import android.app.Activity;

import com.zenrirel.tjgl.mine.approvel.bean.AirApprovlDetailBean;
import com.zenrirel.tjgl.order.bean.IlleglMessgeBean;
import com.zenrirel.tjgl.order.bean.IlleglPasgerBean;
import com.zenrirel.tjgl.order.bean.ListMessgeDetailBean;
import com.zenrirel.tjgl.order.popu.popuAdapter.AirBackBreakRulePerson;

import java.util.ArrayList;
import java.util.List;

import tang.com.maplibrary.listener.OnListener;
import tang.com.maplibrary.ui.view.adapter.base.BaseCompleteRecyclerAdapter;
import tang.com.maplibrary.ui.view.popu.BaseCenterTitleListPopuWindow;

/**
 *   选择 违规 弹窗
**/


public class AirBackBreakRulePersonPopu extends BaseCenterTitleListPopuWindow<IlleglMessgeBean>  implements OnListener.OnInteractionListener {


    public AirBackBreakRulePersonPopu(Activity context) {
        super(context);
    }

    public AirBackBreakRulePersonPopu(Activity context, int width, int height) {
        super(context, width, height);
    }

    public void setData(IlleglPasgerBean infoBean) {
        super.setData(infoBean.getIlleglMessge());

        setTitleText("违规政策");
    }

    /**
     * Builds at most two sections, outbound first and then return, skipping a leg whose text is
     * null or empty. If both legs are skipped, the popup shows only its title.
     */
    public void setData(AirApprovlDetailBean.PassengerBean infoBean) {



        List<IlleglMessgeBean> datas = new ArrayList<>();

        if (infoBean.getViolationReasons() != null && infoBean.getViolationReasons().length() > 0){

            IlleglMessgeBean messgeBean = new IlleglMessgeBean();
            messgeBean.setTitle("去程政策");
            messgeBean.setListMessgeDetail(newData(infoBean.getViolationReasons()));

            datas.add(messgeBean);
        }

        if (infoBean.getViolationReasonsReturn() != null && infoBean.getViolationReasonsReturn().length() > 0){

            IlleglMessgeBean messgeBean = new IlleglMessgeBean();
            messgeBean.setTitle("返程政策");
            messgeBean.setListMessgeDetail(newData(infoBean.getViolationReasonsReturn()));

            datas.add(messgeBean);
        }

        super.setData(datas);

        setTitleText("违规政策");
    }

    /**
     * Splits on ';' into one detail row per piece. For example, "A;B" gives rows A and B, and
     * "A;;B" gives A, an empty row, and B. A trailing ';' adds nothing because String.split drops
     * trailing empty strings.
     */
    private List<ListMessgeDetailBean> newData(String ViolationReasons) {


        List<ListMessgeDetailBean> listMessgeDetail = new ArrayList<>();

        String[] ViolationReasonss = ViolationReasons.split(";");

        for (String Reasons:ViolationReasonss){
            ListMessgeDetailBean detailBean = new ListMessgeDetailBean();
            detailBean.setValues(Reasons);
            listMessgeDetail.add(detailBean);
        }

        return listMessgeDetail;
    }

    @Override
    protected BaseCompleteRecyclerAdapter<IlleglMessgeBean> buildAdapter() {
        return new AirBackBreakRulePerson(getContext(),this);
    }

    /**
     * Left empty, so reported taps neither call the listener nor dismiss the popup.
     */
    @Override
    public void onInteraction(int actionId, Object o) {
    }
}
