/*
 * Holds one entry of the train filter list, either a title or a content option, told apart by the
 * item type that getItemType returns to the multi-type adapter. It carries an int key, a display
 * value, a checked flag and a type name. Its setters return this so they can be chained.
 */
package com.zenrirel.tjgl.home.seek.train.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TrainfilterBean implements MultiItemEntity, Serializable {
    public static final int TITLE = 1;
    /**
     * TITLE and CONTENT are the values getItemType must return for TrainFilterAdapter to pick a
     * layout. TITLE_SIZE and CONTENT_SIZE are separate numbers for the size field. Because
     * TITLE_SIZE shares the value 2 with CONTENT, the two must not be swapped in the (type, size)
     * constructor.
     */
    public static final int TITLE_SIZE = 2;
    public static final int CONTENT = 2;
    public static final int CONTENT_SIZE = 1;
    private int type;
    private  int size;
    private int Key;
    private String Value;
    private boolean isChecked;
    private String typeName;

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
        Key = key;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Chaining works as in new TrainfilterBean(3).setValue("x").setType(CONTENT).
     */
    public TrainfilterBean setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    /**
     * This constructor, like the no-arg and String ones, leaves type at 0, which matches no case
     * in the filter adapter until setType is called.
     */
    public TrainfilterBean(int key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public TrainfilterBean setValue(String value) {
        Value = value;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public TrainfilterBean(int type, int size) {
        this.size = size;
        this.type = type;
    }

    public TrainfilterBean() {
    }

    public TrainfilterBean(String value) {
        Value = value;
    }

    public TrainfilterBean setSize(int size) {
        this.size = size;
        return this;
    }

    public TrainfilterBean setType(int type) {
        this.type = type;
        return this;
    }
}
