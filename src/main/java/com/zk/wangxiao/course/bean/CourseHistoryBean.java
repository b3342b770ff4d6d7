/*
 * Wraps a watch-history reply in two layers: the outer data object holds the list of entries, so
 * callers reach the rows through getData().getData(). Each entry names a course and its series, a
 * cover, the latest learn time and a formatted duration.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 60: a page of the watch history; courseType "0" is a live. */
public class CourseHistoryBean {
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
            private String courseId;
            private String courseSeriesId;
            private String courseTitle;
            private String courseSeriesTitle;
            private String courseCoverPicture;
            private String courseType;
            private String webinarId;
            private String studentId;
            /**
             * This is a string, not a parsed date, so ordering or comparing entries by it needs
             * conversion first.
             */
            private String latestLearnTime;
            private String learnDurationFormat;
            /**
             * A boxed Integer, so it is null when the reply omits it; unboxing it without a check
             * throws NullPointerException.
             */
            private Integer learnChannel;
            /**
             * The only field with a setter; a boolean field defaults to false unless the reply
             * supplies it.
             */
            private boolean check;

            public String getId() { return id; }
            public String getCourseId() { return courseId; }
            public String getCourseSeriesId() { return courseSeriesId; }
            public String getCourseTitle() { return courseTitle; }
            public String getCourseSeriesTitle() { return courseSeriesTitle; }
            public String getCourseCoverPicture() { return courseCoverPicture; }
            public String getCourseType() { return courseType; }
            public String getWebinarId() { return webinarId; }
            public String getStudentId() { return studentId; }
            public String getLatestLearnTime() { return latestLearnTime; }
            public String getLearnDurationFormat() { return learnDurationFormat; }
            public Integer getLearnChannel() { return learnChannel; }
            public boolean isCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
        }
    }
}
