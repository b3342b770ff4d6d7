/*
 * Parses a page of questions with the list one level down, so rows are reached through
 * getData().getData(). Each row carries an id, title, author, time, subject name and an ownership
 * flag.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 43: a page of questions. */
public class QaListBean {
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
            private String nickname;
            private String createTime;
            private String subjectName;
            /**
             * A boxed Integer that is null when the reply omits it; check for null rather than
             * unboxing it directly.
             */
            private Integer myQuestion;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getNickname() { return nickname; }
            public String getCreateTime() { return createTime; }
            public String getSubjectName() { return subjectName; }
            public Integer getMyQuestion() { return myQuestion; }
        }
    }
}
