/*
 * Response model for a page of open courses. The list sits one level down, at getData().getData().
 * Each row has an id, a title, teachers, class hours and a video count.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 47: a page of open (free) courses. */
public class OpenListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<DataDTO1> data;

        public List<DataDTO1> getData() { return data; }

        public static class DataDTO1 {
            private String id;
            private String title;
            private List<TeacherListBean> teacherList;
            private String classHour;
            /**
             * videoCount is a String here, so parse it before doing arithmetic. In HomeListBean
             * video rows it is an Integer.
             */
            private String videoCount;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public List<TeacherListBean> getTeacherList() { return teacherList; }
            public String getClassHour() { return classHour; }
            public String getVideoCount() { return videoCount; }
        }
    }
}
