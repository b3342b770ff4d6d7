/*
 * Wraps one of three menu-option lists as a multi-type item, so a BaseQuickAdapter can choose a
 * row layout from getItemType.
 */
package com.zk.wangxiao.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyListEntity<T> implements MultiItemEntity {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    private int itemType;
    public List<InfoOptionBean> myList1;
    public List<InfoOptionBean> myList2;
    public List<InfoOptionBean> myList3;

    /**
     * Casts the list unchecked and stores it only in the field matching itemType. The other two
     * fields stay null, and an itemType outside 1–3 sets none of them.
     */
    public MyListEntity(int itemType, List<T> list) {
        this.itemType = itemType;
        if (itemType == TYPE_1) {
            myList1 = (List<InfoOptionBean>) list;
        } else if (itemType == TYPE_2) {
            myList2 = (List<InfoOptionBean>) list;
        } else if (itemType == TYPE_3) {
            myList3 = (List<InfoOptionBean>) list;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
