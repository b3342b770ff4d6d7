package com.zk.wangxiao.home.bean;

/** A teacher of a course list row. */
public class TeacherListBean {
    private String name;
    private String picture;

    public String getName() { return name; }
    public String getPicture() { return picture; }
}
