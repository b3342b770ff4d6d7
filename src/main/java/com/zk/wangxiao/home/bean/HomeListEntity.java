/*
 * Row model for a multi-type home list. The item type chosen at construction decides which single
 * public list, or the isShowGoTk flag, is filled. getItemType hands that type back to the
 * multi-item adapter so it can pick the layout. All other fields stay null or false.
 */
package com.zk.wangxiao.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.bean.SystemListBean;

import java.util.List;

public class HomeListEntity<T> implements MultiItemEntity {
    private int itemType;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;


    public List<LiveBean> liveList;
    public List<HomeListBean.DataDTO.BannerListDTO> bannerList;
    public List<HomeListBean.DataDTO.ClassesListDTO> classesList;
    public List<HomeListBean.DataDTO.VideoListDTO> videoList;
    public List<SystemListBean.DataDTO.DataDTO1> sceList;
    public List<HomeListBean.DataDTO.TeacherListDTO> teacherListDTOS;
    public List<ZxHomeBean.DataDTO> zxList;
    public boolean isShowGoTk;

    /**
     * The casts are unchecked. Because of erasure, a list of the wrong element type is accepted
     * here and fails only when an element is read as the expected class. TYPE_6 is not handled in
     * this constructor, so passing it leaves every list null.
     */
    public HomeListEntity(int itemType, List<T> mStarSections) {
        this.itemType = itemType;
        if (itemType == TYPE_1) {
            bannerList = (List<HomeListBean.DataDTO.BannerListDTO>) mStarSections;
        } else if (itemType == TYPE_2) {
            liveList = (List<LiveBean>) mStarSections;
        } else if (itemType == TYPE_3) {
            classesList = (List<HomeListBean.DataDTO.ClassesListDTO>) mStarSections;
        } else if (itemType == TYPE_4) {
            videoList = (List<HomeListBean.DataDTO.VideoListDTO>) mStarSections;
        } else if (itemType == TYPE_5) {
            sceList = (List<SystemListBean.DataDTO.DataDTO1>) mStarSections;
        } else if (itemType == TYPE_7) {
            teacherListDTOS = (List<HomeListBean.DataDTO.TeacherListDTO>) mStarSections;
        } else if (itemType == TYPE_8) {
            zxList = (List<ZxHomeBean.DataDTO>) mStarSections;
        }
    }


    /**
     * Only TYPE_6 stores the flag. Any other type yields an entry whose fields are all null or
     * false.
     */
    public HomeListEntity(int itemType, boolean isShowGoTk) {
        this.itemType = itemType;
        if (itemType == TYPE_6) {
            this.isShowGoTk = isShowGoTk;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
