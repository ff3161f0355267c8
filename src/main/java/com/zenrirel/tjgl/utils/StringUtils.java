/*
 * Restricts what can be typed into an EditText by appending one more InputFilter to those already
 * installed, and formats money amounts. Each filter tests the inserted text one char at a time
 * against a single-character pattern and keeps only the chars that match.
 */
package com.zenrirel.tjgl.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框可输入字符的限制（保留原有的其它限制，如最大长度）
 */
public class StringUtils {

    /**
     * 只能输入汉字和字母
     */
    public static void setEditText(EditText editText) {
        addFilter(editText, "[\\u4e00-\\u9fa5a-zA-Z]");
    }

    /**
     * 只能输入汉字、字母和数字
     */
    public static void setEditTextSZ(EditText editText) {
        addFilter(editText, "[\\u4e00-\\u9fa5a-zA-Z0-9]");
    }

    /**
     * 汉字、字母、数字和符号，不能输入空格和表情
     */
    public static void setEditTextSZFUH(EditText editText) {
        // Whitespace and UTF-16 surrogate chars are rejected, so every character outside the Basic
        // Multilingual Plane, emoji included, is dropped.
        addFilter(editText, "[^\\s\\ud800-\\udfff]");
    }

    /**
     * 金额：整数不带小数（9760.0 显示 9760），有角分的照原样（1299.5 显示 1299.5）
     */
    public static String money(double value) {
        // A value too large for long does not equal its cast, so it keeps the double form.
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static void addFilter(EditText editText, final String regex) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (c.matches(regex)) {
                        sb.append(c);
                    }
                }
                // Returning null accepts the source unchanged with its spans; otherwise the
                // filtered plain string replaces it. For example, pasting "ab 1" into the field
                // set by setEditText inserts "ab".
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        // Existing filters, such as a maximum length, are copied first so they keep working
        // alongside the new one.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
