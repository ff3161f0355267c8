/*
 * Binds traveller rows with the name and a document label plus number; the label comes from the
 * card type string. A tap on the row goes to the adapter's item-child click listener. The delete
 * view calls the InforDeleteCallBack registered through the setter with the row's current
 * position.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TravellerAdapter extends BaseQuickAdapter<EmployeesBean, BaseViewHolder> {
    /**
     * 点击关闭
     */
    private InforDeleteCallBack inforDeleteCallBack;

    public TravellerAdapter(int layoutResId, List<EmployeesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // After the library has filled the row, AutoUtils rescales the item view for the current
        // screen.
        AutoUtils.autoSize(holder.convertView);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EmployeesBean item) {
        // Types "1" to "7" each map to a label. Any other string keeps this default, so "9" prints
        // the same label as "1". A null card type throws NullPointerException in the string
        // switch.
        String type = "身份证";
        switch (item.getCardType()) {
            case "1":
                type = "身份证";
                break;
            case "2":
                type = "护照";
                break;
            case "3":
                type = "军官证";
                break;
            case "4":
                type = "回乡证";
                break;
            case "5":
                type = "台胞证";
                break;
            case "6":
                type = "港澳通行证";
                break;
            case "7":
                type = "其他";
                break;
            default:
                break;
        }
        helper.setText(R.id.item_cd_number, type + "：" + item.getCardID());
        helper.setText(R.id.item_info_name, item.getPsgerName());
        helper.addOnClickListener(R.id.ll_traveller);
        helper.getView(R.id.infor_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered callback the click does nothing. The position is read at
                // click time, so it stays correct after earlier rows are removed.
                if (inforDeleteCallBack != null) {
                    inforDeleteCallBack.delete(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }

}
