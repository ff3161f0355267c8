/*
 * Declares the callback that adapters use to remove the row at an adapter position.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.adapter;

public interface InforDeleteCallBack {
    /**删除指定位置的条目*/
    void delete (int oddNumber);
}
