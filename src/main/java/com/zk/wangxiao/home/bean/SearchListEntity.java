/*
 * Row model for a multi-type search result list. The type passed at construction picks which
 * single public list, or the no-result bean, is filled. getItemType returns that type so the
 * multi-item adapter can choose the matching layout. TYPE_1 and TYPE_2 both hold keyword lists of
 * the same element type, in separate fields.
 */
package com.zk.wangxiao.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchListEntity<T> implements MultiItemEntity {
    private int itemType;
    public SearchNoBean noMsgBean;
    /**
     * Neither constructor sets this, so it starts false and changes only by direct assignment.
     */
    public boolean isShowGoTk;
    public List<SearchKeyBean.DataDTO> key1list;
    public List<SearchKeyBean.DataDTO> key2list;
    public List<SearchAllBean.DataDTO.NoticeListDTO> zxList;
    public List<SearchAllBean.DataDTO.CourseListDTO> videoList;
    public List<SearchAllBean.DataDTO.MaterialListDTO> zlList;
    public List<SearchAllBean.DataDTO.ClassesListDTOX> classList;
    public List<OpenListBean.DataDTO.DataDTO1> noCourseList;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;

    /**
     * The casts are unchecked, so a list of the wrong element type fails only when an element is
     * read. TYPE_7 is not handled here, leaving every field null; the single-object constructor
     * covers it.
     */
    public SearchListEntity(int itemType, List<T> mStarSections) {
        this.itemType = itemType;
        if (itemType == TYPE_1) {
            key1list = (List<SearchKeyBean.DataDTO>) mStarSections;
        } else if (itemType == TYPE_2) {
            key2list = (List<SearchKeyBean.DataDTO>) mStarSections;
        } else if (itemType == TYPE_3) {
            zxList = (List<SearchAllBean.DataDTO.NoticeListDTO>) mStarSections;
        } else if (itemType == TYPE_4) {
            videoList = (List<SearchAllBean.DataDTO.CourseListDTO>) mStarSections;
        } else if (itemType == TYPE_5) {
            zlList = (List<SearchAllBean.DataDTO.MaterialListDTO>) mStarSections;
        } else if (itemType == TYPE_6) {
            classList = (List<SearchAllBean.DataDTO.ClassesListDTOX>) mStarSections;
        } else if (itemType == TYPE_8) {
            noCourseList = (List<OpenListBean.DataDTO.DataDTO1>) mStarSections;
        }
    }


    /**
     * Only TYPE_7 keeps the object. The cast to SearchNoBean throws ClassCastException at once if
     * a different class is passed, while null passes through. Other types keep nothing.
     */
    public SearchListEntity(int itemType, T noDataBean) {
        this.itemType = itemType;
        if (itemType == TYPE_7) {
            this.noMsgBean = (SearchNoBean) noDataBean;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
