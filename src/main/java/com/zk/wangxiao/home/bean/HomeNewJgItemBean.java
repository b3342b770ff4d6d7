/*
 * Entry in the home shortcut grid, holding a label, a numeric type and a drawable resource id.
 * getHomeJgList builds the fixed set of seven entries that the grid is filled from.
 */
package com.zk.wangxiao.home.bean;

import com.zk.wangxiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页精工模块
 */
public class HomeNewJgItemBean {

    /**
     * name : 直播课
     * type : 1
     */

    private String name;
    private int type;
    /**
     * Drawable resource id taken from R.drawable.
     */
    private int resourceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public HomeNewJgItemBean() {
    }

    public HomeNewJgItemBean(String name, int type, int resourceId) {
        this.name = name;
        this.type = type;
        this.resourceId = resourceId;
    }

    /**
     * Reads no fields of the instance it is called on. Each call builds a new ArrayList of seven
     * entries whose types run 1 to 7 in list order, so callers may modify the result freely.
     */
    public List<HomeNewJgItemBean> getHomeJgList() {
        List<HomeNewJgItemBean> homeList = new ArrayList<HomeNewJgItemBean>();
        homeList.add(new HomeNewJgItemBean("直播课", 1, R.drawable.ic_home_new_jg1));
        homeList.add(new HomeNewJgItemBean("试听课", 2, R.drawable.ic_home_new_jg2));
        homeList.add(new HomeNewJgItemBean("精选网课", 3, R.drawable.ic_home_new_jg3));
        homeList.add(new HomeNewJgItemBean("模考大赛", 4, R.drawable.ic_home_new_jg4));
        homeList.add(new HomeNewJgItemBean("资料下载", 5, R.drawable.ic_home_new_jg5));
        homeList.add(new HomeNewJgItemBean("积分商城", 6, R.drawable.ic_home_new_jg6));
        homeList.add(new HomeNewJgItemBean("最新资讯", 7, R.drawable.ic_home_new_jg7));

        return homeList;
    }
}
