/*
 * Binds each certificate bean to a row that shows a label for its numeric type and an EditText for
 * its number, and reports every text change to the owning screen through CdCallBack. Because row
 * views are reused, each bind first removes the watcher left by the previous bind before setting
 * the text. That way, refilling the field does not write the old row's callback into a different
 * bean.
 */
package com.zenrirel.tjgl.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.mine.bean.CdBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CdCardAdapter extends BaseQuickAdapter<CdBean, BaseViewHolder> {

    private CDCardActivity.CdCallBack cdCallBack;

    public CdCardAdapter(@LayoutRes int layoutResId, @Nullable List<CdBean> data) {
        super(layoutResId, data);
    }


    public void setCdCallBack(CDCardActivity.CdCallBack cdCallBack) {
        this.cdCallBack = cdCallBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CdBean item) {
        // Types 1 to 7 each get a label; any other value leaves whatever label the reused view
        // last showed.
        int type = item.getCertificateType();
        if (type == 1) {
            helper.setText(R.id.tv_card, "身份证");
        } else if (type == 2) {
            helper.setText(R.id.tv_card, "护照");
        } else if (type == 3) {
            helper.setText(R.id.tv_card, "军官证");
        } else if (type == 4) {
            helper.setText(R.id.tv_card, "回乡证");
        } else if (type == 5) {
            helper.setText(R.id.tv_card, "台胞证");
        } else if (type == 6) {
            helper.setText(R.id.tv_card, "港澳通行证");
        } else if (type == 7) {
            helper.setText(R.id.tv_card, "其他");
        }


        final EditText editText = helper.getView(R.id.ed_value);
        // The previous watcher is kept as a tag on the EditText under the field's own id.
        Object oldWatcher = editText.getTag(R.id.ed_value);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(item.getCertificateNumber());

        //如果有数据，就不能编辑
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // A field that already holds a number cannot take focus, so server or edit-screen
            // numbers cannot be typed over; empty rows stay editable.
            editText.setFocusable(false);
        } else {
            editText.setFocusable(true);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(cdCallBack != null){
                    // The position is read when the text changes, not when the row is bound, so
                    // the callback targets the row's current place in the list.
                    cdCallBack.fillData(helper.getAdapterPosition(), s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.ed_value, watcher);
    }
}
