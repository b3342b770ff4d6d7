/*
 * Pairs one advert entry from SearchAllBean with a list of course entries from OpenListBean; each
 * field is read and written through a plain getter and setter that stores the given reference
 * unchecked.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

public class SearchNoBean {

    private SearchAllBean.DataDTO.AdvertDTO advertDTO;
    private List<OpenListBean.DataDTO.DataDTO1> courseList;

    public SearchAllBean.DataDTO.AdvertDTO getAdvertDTO() {
        return advertDTO;
    }

    public void setAdvertDTO(SearchAllBean.DataDTO.AdvertDTO advertDTO) {
        this.advertDTO = advertDTO;
    }

    public List<OpenListBean.DataDTO.DataDTO1> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<OpenListBean.DataDTO.DataDTO1> courseList) {
        this.courseList = courseList;
    }
}
