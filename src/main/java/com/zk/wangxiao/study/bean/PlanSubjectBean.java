/*
 * List of subjects in the plan; each entry pairs the plan id with a subject id and name, plus a
 * selected flag that the client toggles.
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * Subjects of the study plan (api 210). selected is a client-side flag.
 */
public class PlanSubjectBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        /** The learn plan id. */
        private String id;
        private String subjectId;
        private String subjectName;
        /**
         * A primitive, so every entry starts unselected; nothing here enforces a single selection.
         */
        private boolean selected;

        public String getId() { return id; }
        public String getSubjectId() { return subjectId; }
        public String getSubjectName() { return subjectName; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
