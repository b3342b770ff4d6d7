/*
 * List of study-plan phases, each tied to a subject by subjectId, with a name, a markup body and
 * two state flags, all read-only.
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * Phases of a subject's study plan (api 211).
 */
public class PlanPhaseListBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String subjectId;
        private String name;
        /** HTML. */
        private String content;
        /** "1" open. */
        private String state;
        /** "1" already rated. */
        private String commentState;

        public String getId() { return id; }
        public String getSubjectId() { return subjectId; }
        public String getName() { return name; }
        /**
         * The body is markup, not plain text, so it needs an HTML-aware view to display.
         */
        public String getContent() { return content; }
        public String getState() { return state; }
        /**
         * Independent of state: as far as this class is concerned, a phase can carry any pairing
         * of the two flags.
         */
        public String getCommentState() { return commentState; }
    }
}
