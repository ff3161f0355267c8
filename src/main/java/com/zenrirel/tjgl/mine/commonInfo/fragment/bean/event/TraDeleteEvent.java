/*
 * Immutable event that holds one list position, set in the constructor and read back through
 * getPosition.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.bean.event;

/**
 * 删除列表中某一项（出行人、费用归属等）的事件，position 为该项在列表中的位置
 */
public class TraDeleteEvent {
    private int position;

    public TraDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
