/*
 * Nests courses under category groups: each DataDTO has a name, a learning flag, a fold flag and
 * its CourseListDTO rows. Only expend and course titles can be changed from outside.
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * Recorded courses of a class grouped by category (api 54). expend is a client-side fold flag.
 */
public class GoCourseBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String courseClassifyName;
        /** "1" when the user is studying this category. */
        private String learning;
        /**
         * A primitive, so every group starts as false until setExpend is called.
         */
        private boolean expend;
        private List<CourseListDTO> courseList;

        public String getCourseClassifyName() { return courseClassifyName; }
        public String getLearning() { return learning; }
        public boolean isExpend() { return expend; }
        public void setExpend(boolean expend) { this.expend = expend; }
        public List<CourseListDTO> getCourseList() { return courseList; }

        public static class CourseListDTO {
            private String id;
            private String title;
            /** Percent, as digits. */
            private String progress;
            private String learnRatio;
            /**
             * Separate from the group's learning flag; nothing here keeps the two consistent.
             */
            private String learning;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            /**
             * Digits as text, for example "45" for 45 percent; parse it before doing arithmetic
             * and guard against empty text.
             */
            public String getProgress() { return progress; }
            public String getLearnRatio() { return learnRatio; }
            public String getLearning() { return learning; }
        }
    }
}
