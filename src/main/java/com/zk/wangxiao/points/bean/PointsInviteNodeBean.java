/*
 * Holds the state of one node: whether it is checked, whether it is the end node, and its item
 * position.
 */
package com.zk.wangxiao.points.bean;

public class PointsInviteNodeBean {

    private boolean isCheck;
    private boolean isEnd;
    private Integer itemPos;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public Integer getItemPos() {
        return itemPos;
    }

    public void setItemPos(Integer itemPos) {
        this.itemPos = itemPos;
    }

    /**
     * Sets all three values at once; itemPos is boxed, so it may be null.
     */
    public PointsInviteNodeBean(boolean isCheck, boolean isEnd, Integer itemPos) {
        this.isCheck = isCheck;
        this.isEnd = isEnd;
        this.itemPos = itemPos;
    }
}
