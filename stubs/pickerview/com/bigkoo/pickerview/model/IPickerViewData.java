/* Stand-in for Android-PickerView (com.bigkoo.pickerview): an item that gives the text the picker shows for it. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
