/*
 * Binds ExpenseBean rows with their title and a type label: type 1 shows the personal label, and
 * any other value shows the company label. Row taps go to the adapter's item-child click listener.
 * The delete view hands the row's current position to the registered InforDeleteCallBack.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

import android.view.View;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event.ExpenseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoucherAdapter extends BaseQuickAdapter<ExpenseBean, BaseViewHolder> {
    /**
     * 点击关闭
     */
    private InforDeleteCallBack inforDeleteCallBack;


    public VoucherAdapter(int layoutResId, List<ExpenseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, ExpenseBean addVoucherlist) {

        baseViewHolder.setText(R.id.item_info_name, addVoucherlist.getTitle()); //抬头

        baseViewHolder.addOnClickListener(R.id.item_info_layout);
        // Both visibilities are set on every bind, so a recycled holder never keeps a stale state.
        baseViewHolder.setVisible(R.id.item_info_number, false);
        baseViewHolder.setVisible(R.id.item_info_taitou, true);
        if (addVoucherlist.getType() == 1) {
            baseViewHolder.setText(R.id.item_info_taitou, "个人");
        } else {
            baseViewHolder.setText(R.id.item_info_taitou, "公司");
        }

        baseViewHolder.getView(R.id.infor_delete_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setInforDeleteCallBack has been called. The position is
                // read at click time.
                if (inforDeleteCallBack != null) {
                    inforDeleteCallBack.delete(baseViewHolder.getAdapterPosition());
                }
            }
        });

    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }
}
