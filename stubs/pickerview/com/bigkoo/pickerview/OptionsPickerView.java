/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): picks one item from each of up to three
 * linked lists (the second list depends on the first pick, the third on the first two) and hands
 * the picked positions to the caller's listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker column1;
    private final NumberPicker column2;
    private final NumberPicker column3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.titleText, builder.titleSize, builder.subCalSize, builder.contentTextSize);
        listener = builder.listener;
        // Each wheel here is a platform NumberPicker, not the library's own wheel widget, so its
        // look and scrolling follow Android's.
        column1 = addColumn();
        column2 = addColumn();
        column3 = addColumn();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                relink();
            }
        };
        column1.setOnValueChangedListener(relink);
        column2.setOnValueChangedListener(relink);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(column1, options1Items);
        relink();
    }

    private void relink() {
        fill(column2, options2Items == null ? null : options2Items.get(column1.getValue()));
        fill(column3, options3Items == null ? null : options3Items.get(column1.getValue()).get(column2.getValue()));
    }

    private static void fill(NumberPicker column, List<?> items) {
        if (items == null || items.isEmpty()) {
            column.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setVisibility(View.VISIBLE);
    }

    /** The lists are read when shown: callers fill them after setPicker, as the wheels show them live. */
    @Override
    public void show() {
        setPicker(options1Items, options2Items, options3Items);
        super.show();
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(column1.getValue(), column2.getValue(), column3.getValue(), v);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int titleSize = 18;
        private int subCalSize = 17;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /** Text size of the 取消 and 确定 buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
