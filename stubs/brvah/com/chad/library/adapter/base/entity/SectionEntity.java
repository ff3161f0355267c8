/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item of a sectioned list, either a header
 * (isHeader, header text) or a content row wrapping t.
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
