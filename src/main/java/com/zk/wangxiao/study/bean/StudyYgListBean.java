/*
 * List of the user's course entries, each with order and project ids, a cover, progress, validity,
 * the last course studied and time totals, all read-only text inside data.
 */
package com.zk.wangxiao.study.bean;

import java.util.List;

/**
 * The user's purchased courses (api 42/203).
 */
public class StudyYgListBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;
        private String studentId;
        private String orderId;
        private String projectId;
        private String projectName;
        private String subjectName;
        private String coverPicture;
        private String ept13State;
        private String progress;
        /** "" or "0" when expired. */
        private String state;
        private String endDate;
        /**
         * These lastStudyCourse fields together mark where study stopped; any of them may be null,
         * so check each before use.
         */
        private String lastStudyCourseId;
        private String lastStudyCourseSeriesId;
        private String lastStudyCourseSeriesTitle;
        private String lastStudyCourseType;
        private String lastStudyCourseWebinarId;
        /** Minutes. */
        private String learnDuration;
        private String totalDuration;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getStudentId() { return studentId; }
        public String getOrderId() { return orderId; }
        public String getProjectId() { return projectId; }
        public String getProjectName() { return projectName; }
        public String getSubjectName() { return subjectName; }
        public String getCoverPicture() { return coverPicture; }
        public String getEpt13State() { return ept13State; }
        public String getProgress() { return progress; }
        /**
         * Compare against both expired values; a null state matches neither, and writing the check
         * as "0".equals(state) avoids a null pointer.
         */
        public String getState() { return state; }
        public String getEndDate() { return endDate; }
        public String getLastStudyCourseId() { return lastStudyCourseId; }
        public String getLastStudyCourseSeriesId() { return lastStudyCourseSeriesId; }
        public String getLastStudyCourseSeriesTitle() { return lastStudyCourseSeriesTitle; }
        public String getLastStudyCourseType() { return lastStudyCourseType; }
        public String getLastStudyCourseWebinarId() { return lastStudyCourseWebinarId; }
        /**
         * Minutes as text, for example "90" for an hour and a half; don't assume totalDuration
         * uses the same unit.
         */
        public String getLearnDuration() { return learnDuration; }
        public String getTotalDuration() { return totalDuration; }
    }
}
