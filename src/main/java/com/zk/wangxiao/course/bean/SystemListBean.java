/*
 * Parses a page of classes with the rows one level down, reached through getData().getData(). Each
 * DataDTO1 row carries display fields, teachers and an optional ClassesActivitySecDTO timed
 * activity, a type SystemDetailBean also uses. The end flag is the only field with a setter.
 */
package com.zk.wangxiao.course.bean;

import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

/** Reply of apis 27/162: a page of classes; the sec durations are milliseconds. */
public class SystemListBean {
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
            private String name;
            private String coverPicture;
            private String minPrice;
            private String maxPrice;
            /**
             * Counts and hours arrive as strings, so parse them before comparing, since string
             * order puts "10" before "9".
             */
            private String salesCount;
            private String totalHour;
            private String saleType;
            private List<String> afterSalesLabels;
            private List<TeacherListBean> teacherList;
            private ClassesActivitySecDTO classesActivitySec;
            /**
             * A local flag that defaults to false; setEnd lets a row be marked after parsing,
             * independent of the reply.
             */
            private boolean end;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getCoverPicture() { return coverPicture; }
            public String getMinPrice() { return minPrice; }
            public String getMaxPrice() { return maxPrice; }
            public String getSalesCount() { return salesCount; }
            public String getTotalHour() { return totalHour; }
            public String getSaleType() { return saleType; }
            public List<String> getAfterSalesLabels() { return afterSalesLabels; }
            public List<TeacherListBean> getTeacherList() { return teacherList; }
            public ClassesActivitySecDTO getClassesActivitySec() { return classesActivitySec; }
            public boolean isEnd() { return end; }
            public void setEnd(boolean end) { this.end = end; }

            public static class ClassesActivitySecDTO {
                private String name;
                /**
                 * Remaining durations are strings in milliseconds and must be parsed to long
                 * before counting down; for example, "90000" parses to 90000 ms, which is 1 minute
                 * 30 seconds.
                 */
                private String beginSecRemainDuration;
                private String endSecRemainDuration;

                public String getName() { return name; }
                public String getBeginSecRemainDuration() { return beginSecRemainDuration; }
                public String getEndSecRemainDuration() { return endSecRemainDuration; }
            }
        }
    }
}
