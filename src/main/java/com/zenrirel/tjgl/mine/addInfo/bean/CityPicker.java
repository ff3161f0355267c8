/*
 * Builds a bottom dialog with three NumberPicker wheels for province, city and district, filled
 * from the city list in assets. The constructor groups City records by province. show creates the
 * views, fills the province wheel and then fills the city and district wheels from the current
 * choice. onValueChange refills the lower wheels whenever a higher one moves, and either button
 * dismisses the dialog and calls the listener if one is set.
 */
package com.zenrirel.tjgl.mine.addInfo.bean;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenrirel.tjgl.tool.city.DataFromAssets;
import com.zenrirel.tjgl.tool.city.bean.City;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省、市、区三级选择框（从屏幕底部弹出），数据来自 assets/city.json。
 * 确定时 onSelected 收到：省、市、区、所选城市的行政区划代码
 */
public class CityPicker implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private Builder builder;
    private Dialog dialog;
    /**
     * Created by show, so cities, city and the value handlers need show to have run first.
     */
    private NumberPicker provincePicker, cityPicker, districtPicker;
    private TextView cancelTv, confirmTv;
    /**
     * Insertion order keeps provinces in the order they first appear in the city data, and that is
     * the order of the wheel.
     */
    private Map<String, List<City>> provinces = new LinkedHashMap<>();//省份 -> 城市
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        for (City city : DataFromAssets.readCities(builder.context)) {
            // Example: cities A in P1, B in P2 and C in P1 give P1 mapped to [A, C] and P2 mapped
            // to [B], each list in data order.
            if (!provinces.containsKey(city.getProvince())) {
                provinces.put(city.getProvince(), new ArrayList<City>());
            }
            provinces.get(city.getProvince()).add(city);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds new views and a new dialog, replacing the picker fields.
     */
    public void show() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // Builder colour needs a form such as "#2577E3".
        titleBar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        cancelTv = newText(context, "取消", builder.cancelTextColor, 16);
        TextView titleTv = newText(context, builder.title, builder.titleTextColor, builder.textSize);
        titleTv.setGravity(Gravity.CENTER);
        confirmTv = newText(context, "确定", builder.confirTextColor, 16);
        titleBar.addView(cancelTv);
        titleBar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        titleBar.addView(confirmTv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        root.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        provincePicker = newPicker(wheels);
        cityPicker = newPicker(wheels);
        districtPicker = newPicker(wheels);
        // The district wheel is hidden but still filled, so the cascade below runs unchanged.
        if (builder.onlyShowProvinceAndCity) {
            districtPicker.setVisibility(View.GONE);
        }
        root.addView(wheels);

        // Province values go in first because fillCities reads the province wheel's current entry
        // through cities().
        setValues(provincePicker, new ArrayList<>(provinces.keySet()), builder.province, builder.provinceCyclic);
        fillCities(builder.city, builder.district);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Back presses and taps outside do not close the dialog; only the two buttons do.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(builder.backgroundPop));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView newText(Context context, String text, String color, int size) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv.setPadding(30, 25, 30, 25);
        return tv;
    }

    private NumberPicker newPicker(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(builder.context);
        // Blocks focus on the wheel's text field so that it scrolls instead of opening a keyboard
        // for editing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        // Converts dp to pixels; for example, itemPadding 10 at density 3.0 gives 30.
        int padding = (int) (builder.itemPadding * builder.context.getResources().getDisplayMetrics().density);
        picker.setPadding(0, padding, 0, padding);
        // These setters exist from API level 29; older devices keep the wheel's theme text style.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(builder.textColor);
            // setTextSize takes pixels, so the sp size is converted first; 18 sp at a scaled
            // density of 2.0 becomes 36.
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    builder.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void setValues(NumberPicker picker, List<String> values, String selected, boolean cyclic) {
        // Clearing the old labels first keeps the picker from indexing a stale, shorter array
        // while min and max change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list gives a maximum of -1, which NumberPicker rejects with
        // IllegalArgumentException, so each level needs at least one entry.
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[values.size()]));
        // indexOf returns -1 for null or an unknown name, and that falls back to the first entry;
        // for example, selected "X" in ["A", "B"] picks index 0.
        picker.setValue(Math.max(0, values.indexOf(selected)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private List<City> cities() {
        // Looks the province up by the label showing on its wheel, which is a key of provinces.
        return provinces.get(provincePicker.getDisplayedValues()[provincePicker.getValue()]);
    }

    private City city() {
        // City wheel indexes line up with cities() because fillCities builds the labels in that
        // list's order.
        return cities().get(cityPicker.getValue());
    }

    /**
     * 当前省份的城市（城市名加“市”），选中 cityName，再填区县
     */
    private void fillCities(String cityName, String district) {
        List<String> names = new ArrayList<>();
        for (City city : cities()) {
            // The suffix is part of the label, so a preselected city must include it: a builder
            // city of "X" misses the label "X市", and the first city is chosen.
            names.add(city.getCityname() + "市");
        }
        setValues(cityPicker, names, cityName, builder.cityCyclic);
        // Districts come from the city now selected, after the city wheel's value has been set.
        setValues(districtPicker, city().getDistricts(), district, builder.districtCyclic);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == provincePicker) {
            // Passing null resets city and district to the first entries of the new province.
            fillCities(null, null);
        } else if (picker == cityPicker) {
            setValues(districtPicker, city().getDistricts(), null, builder.districtCyclic);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener check, so both buttons close the dialog even when no
        // listener is set.
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        if (v == confirmTv) {
            // An empty string takes the district's place when only province and city are shown.
            String district = builder.onlyShowProvinceAndCity ? "" : city().getDistricts().get(districtPicker.getValue());
            // The arguments arrive in the order province, city with its 市 suffix, district, area
            // code; because the parameter is varargs, they come as one String array of length
            // four.
            listener.onSelected(city().getProvince(), city().getCityname() + "市", district, city().getAreaId());
        } else {
            listener.onCancel();
        }
    }

    public interface OnCityItemClickListener {
        /**
         * @param citySelected 省、市、区、城市的行政区划代码
         */
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "";
        private String titleBackgroundColor = "#2577E3";
        private String titleTextColor = "#FFFFFF";
        private String confirTextColor = "#FFFFFF";
        private String cancelTextColor = "#FFFFFF";
        /**
         * ARGB int for the dimmed window behind the dialog; the default is partly transparent
         * black.
         */
        private int backgroundPop = 0xA0000000;//选择框外的背景色
        private String province, city, district;//默认选中的省、市、区
        private boolean provinceCyclic, cityCyclic, districtCyclic;//是否循环滚动
        /**
         * Defaults to 0, so the wheels get no extra padding unless this is set.
         */
        private int itemPadding;//每个滚轮上下的间距，dp
        /**
         * When true, the district wheel is hidden and onSelected gets an empty district.
         */
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /**
         * NumberPicker 固定显示三行，这个数不起作用
         */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        /**
         * The constructor reads and groups all cities at once, so build does the asset read on the
         * calling thread.
         */
        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
