/*
 * Parses a single-live reply: code and msg report the outcome, and data holds the live's title,
 * description, cover, state, schedule text, teacher, subject and project ids, and watch durations.
 * All fields are strings with getters only, so an instance is read, not edited.
 */
package com.zk.wangxiao.course.bean;

/** Reply of api 66: one live. */
public class LiveDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String title;
        private String description;
        private String coverImage;
        private String webinarState;
        private String liveTimeFormat;
        private String teacherName;
        private String subjectId;
        private String projectId;
        private String projectName;
        /**
         * Both durations are strings, so any ratio or progress built from them needs parsing
         * first, and either may be null if the reply omits it.
         */
        private String learnDuration;
        private String totalDuration;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getCoverImage() { return coverImage; }
        public String getWebinarState() { return webinarState; }
        public String getLiveTimeFormat() { return liveTimeFormat; }
        public String getTeacherName() { return teacherName; }
        public String getSubjectId() { return subjectId; }
        public String getProjectId() { return projectId; }
        public String getProjectName() { return projectName; }
        public String getLearnDuration() { return learnDuration; }
        public String getTotalDuration() { return totalDuration; }
    }
}
