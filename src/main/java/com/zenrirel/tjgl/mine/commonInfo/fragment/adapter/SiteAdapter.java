/*
 * Binds address rows showing the addressee, the mobile number and a full address joined from
 * province, city, district and street with no separator. The delete view reports the row's
 * position to the InforDeleteCallBack set through the setter. setOrderFill decides whether the
 * choose layout also reports taps as child clicks.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.AddressListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SiteAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {
    /**
     * 点击关闭
     */
    private InforDeleteCallBack inforDeleteCallBack;
    /**
     * 判断是否是订单填写界面跳转
     * true：订单填写界面 false：非订单填写界面
     */
    private boolean isOrderFill;

    public SiteAdapter(int layoutResId, List<AddressListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The flag is read during binding, so it affects only rows bound after this call.
     */
    public void setOrderFill(boolean orderFill) {
        isOrderFill = orderFill;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, AddressListBean addressList) {

        baseViewHolder.setVisible(R.id.item_info_number, true);
        baseViewHolder.setText(R.id.item_info_name, addressList.getAddressee()); //姓名
        baseViewHolder.setText(R.id.item_info_phone, addressList.getMobile());  //电话
        baseViewHolder.setText(R.id.item_info_number, addressList.getProvince() + addressList.getCity() + addressList.getDistrict() + addressList.getAddress());  //地址
        baseViewHolder.addOnClickListener(R.id.ll_address);

        // Clicks are dropped while no callback is set. The position is read when the click
        // happens, so it matches the row after earlier deletions shift the list.
        baseViewHolder.getView(R.id.infor_delete_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inforDeleteCallBack != null) {
                    inforDeleteCallBack.delete(baseViewHolder.getAdapterPosition());
                }
            }
        });

        // Without this, taps on the choose layout are not routed to the item-child click listener.
        if (isOrderFill) {//从订单填写界面跳转过来
            baseViewHolder.addOnClickListener(R.id.chose_layout);
        }
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }
}
