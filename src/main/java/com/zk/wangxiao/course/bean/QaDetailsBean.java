/*
 * Parses one question with its answer list. DataDTO holds the question's text, author, time,
 * pictures, type, state and ownership flag, and each AnswerListDTO holds one answer's text,
 * pictures, time and type.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 53: a question with its answers; picture is comma-separated. */
public class QaDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String title;
        private String nickname;
        private String createTime;
        /**
         * Guard against null or empty before splitting on commas, since String.split on an empty
         * string yields one empty element.
         */
        private String picture;
        private String type;
        private String state;
        /**
         * A boxed Integer, like AnswerListDTO.type, so it is null when absent, and unboxing it
         * without a check throws NullPointerException.
         */
        private Integer myQuestion;
        private List<AnswerListDTO> answerList;

        public String getTitle() { return title; }
        public String getNickname() { return nickname; }
        public String getCreateTime() { return createTime; }
        public String getPicture() { return picture; }
        public String getType() { return type; }
        public String getState() { return state; }
        public Integer getMyQuestion() { return myQuestion; }
        public List<AnswerListDTO> getAnswerList() { return answerList; }

        public static class AnswerListDTO {
            private String info;
            private String picture;
            private String createTime;
            private Integer type;

            public String getInfo() { return info; }
            public String getPicture() { return picture; }
            public String getCreateTime() { return createTime; }
            public Integer getType() { return type; }
        }
    }
}
