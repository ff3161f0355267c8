/*
 * Bottom popup that shows OrderPopuBean items as a grid of single-choice checkboxes and hands the
 * chosen item to an OnPopuBackListener. The RecyclerView, GridLayoutManager and adapter are wired
 * once at construction. setData then swaps the adapter's list and resizes the grid. Taps in the
 * grid change the check flags, and the clear and sure buttons read those flags, call back and
 * dismiss.
 */
package com.zenrirel.tjgl.order.allorder.popu;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.order.adapter.PopuAdapter;
import com.zenrirel.tjgl.order.allorder.bean.OrderPopuBean;
import com.zenrirel.tjgl.utils.DimensUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 产品类型选择弹窗
 */
public class ProductTypePopu extends BasePopupWindow implements View.OnClickListener {
    /**
     * Read by the clear and sure branches with no null check, so setOnPopuBackListener must be
     * called before either button can be pressed.
     */
    OnPopuBackListener l;
    GridLayoutManager mManager;
    private RecyclerView recyclerView;
    private List<OrderPopuBean> popuBeanList = new ArrayList<>();
    /**
     * Created in the field initializer, which runs before the constructor body, so the adapter
     * already exists when initView attaches it. It starts on an empty list until setData is
     * called.
     */
    private PopuAdapter popuAdapter=new PopuAdapter(R.layout.item_checkbox,popuBeanList);
    public ProductTypePopu(Activity context) {
        super(context);
        initView();
        initListener();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_ari_hotel_cancle:
                dismiss();
                break;
            case R.id.popup_ari_hotel_clear:

                // Clear resets the grid to the first entry. Every flag is dropped, item 0 is
                // checked and reported, and the popup closes, so the list must hold at least one
                // item.
                for (OrderPopuBean bean:popuAdapter.getData()){
                    bean.setCheck(false);
                }
                popuAdapter.getData().get(0).setCheck(true);
                popuAdapter.notifyDataSetChanged();
                l.onBack(popuAdapter.getData().get(0));
                dismiss();
                break;
            case R.id.popup_ari_hotel_sure:
                // If several items are checked, the last one in list order wins. If none is
                // checked, the listener receives null.
                OrderPopuBean Selbean=null;
                for (OrderPopuBean bean:popuAdapter.getData()){
                    if (bean.isCheck())Selbean=bean;
                }
                l.onBack(Selbean);
                dismiss();
                break;
        }
    }
    public void setOnPopuBackListener(OnPopuBackListener l){
        this.l=l;
    }

    private void  initListener(){
        findViewById(R.id.popup_ari_hotel_cancle).setOnClickListener(this);
        findViewById(R.id.popup_ari_hotel_clear).setOnClickListener(this);
        findViewById(R.id.popup_ari_hotel_sure).setOnClickListener(this);

        popuAdapter.setOnAdapterListener(new PopuAdapter.OnAdapterListener() {
            @Override
            public void onBack(OrderPopuBean bean) {
                // Tapping an unchecked item first clears every flag, so exactly one item stays
                // checked. Tapping the item that is already checked does nothing, so a tap never
                // leaves the grid with no selection.
                if (!bean.isCheck()){
                    for (OrderPopuBean bean1:popuAdapter.getData()){
                        bean1.setCheck(false);
                    }
                    bean.setCheck(true);
                    popuAdapter.notifyDataSetChanged();
                }
            }
        });
    }
private void  initView(){
    recyclerView= (RecyclerView) findViewById(R.id.rl_order_type);
    mManager = new GridLayoutManager(getContext(),4);//创建GridLayoutManager
    recyclerView.setLayoutManager(mManager);
    recyclerView.setAdapter(popuAdapter);
}

    public  void  setData(List<OrderPopuBean> popuBeanList){
    // Columns equal the item count, capped at four: 3 items give 3 columns, and 9 items give 4
    // columns over 3 rows. The list must not be empty, because GridLayoutManager needs a span
    // count of at least 1.
    mManager.setSpanCount(popuBeanList.size()<=4?popuBeanList.size():4);
    popuAdapter.setNewData(popuBeanList);
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);

    }

    @Override
    protected Animation initShowAnimation() {
        // Slides up from 350 dp below its place over 450 ms. A tension of 1.0 carries it a few
        // percent past its end point before it settles.
        Animation baseLineUp = new TranslateAnimation(0.0f, 0.0f, DimensUtils.dipToPx(getContext(),
                350.0f),
                0.0f);
        baseLineUp.setDuration(450);
        baseLineUp.setInterpolator(new OvershootInterpolator(1.0f));
        return baseLineUp;
    }

    @Override
    protected Animation initExitAnimation() {
        // Slides down by 350 dp over 450 ms. With tension -4 the view first lifts about 5% of the
        // distance, and by half the time it has covered only 37.5%, so it speeds up toward the
        // end.
        Animation baseLineUp = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                DimensUtils.dipToPx(getContext(), 350.0f));
        baseLineUp.setDuration(450);
        baseLineUp.setInterpolator(new OvershootInterpolator(-4.0f));
        return baseLineUp;

    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.popup_ari_hotel_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_order_2, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_ari_hotel_anima);
    }


    public interface OnPopuBackListener{
        void onBack(OrderPopuBean bean);
    }
}
