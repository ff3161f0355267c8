/*
 * Plain data holder for one company or department node, with its own id, its parent's id, a
 * display name, a head count and two flags for check state and check-box display. It has no logic;
 * callers fill and read it only through the getters and setters.
 */
package com.zenrirel.tjgl.mine.commonInfo.fragment.bean;

public class DepartmentBean {
    private int Count;//公司人数
    private String TId;//节点id
    private String ParentTId;//父节点id
    private String Name;//公司/部门名
    private boolean IsChecked;//是否选中
    /**
     * Kept as an int rather than a boolean, so callers compare it with a number; the shown code
     * gives its values no meaning.
     */
    private int IsForeground;//是否有子节点
    private boolean nocheck;//true没有选择框，false有选择框

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getTId() {
        return TId;
    }

    public void setTId(String TId) {
        this.TId = TId;
    }

    public String getParentTId() {
        return ParentTId;
    }

    public void setParentTId(String ParentTId) {
        this.ParentTId = ParentTId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean checked) {
        IsChecked = checked;
    }

    public int getIsForeground() {
        return IsForeground;
    }

    public void setIsForeground(int isForeground) {
        IsForeground = isForeground;
    }

    public boolean isNocheck() {
        return nocheck;
    }

    public void setNocheck(boolean nocheck) {
        this.nocheck = nocheck;
    }
}
