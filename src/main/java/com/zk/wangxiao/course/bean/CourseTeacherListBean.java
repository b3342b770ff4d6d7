package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 30: the teachers of a class, in the same shape as a course's teachers. */
public class CourseTeacherListBean {
    private String code;
    private String msg;
    private List<OpenDetailsBean.DataDTO.TeacherDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<OpenDetailsBean.DataDTO.TeacherDTO> getData() { return data; }
}
