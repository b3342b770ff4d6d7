/*
 * Plain data holder for the latest study record: a code, a message and a nested DataDTO. Unlike
 * PlayerLatestBean it is not Parcelable, and its DataDTO carries extra fields such as course type,
 * student and webinar ids, total and learned durations, and progress. Both classes have only
 * implicit no-argument constructors plus setters, so values are filled one field at a time and any
 * field never set stays null.
 */
package com.zk.wangxiao.home.bean;

/**
 * 最后一次学习记录
 */

public class PlayerLatestStudyBean {

    /**
     * Response code and message as plain strings. No checks are made on them here.
     */
    private String code;
    private DataDTO data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Every field is a String, including the durations and progress. Callers must parse them
     * before any arithmetic, and a missing value stays null rather than zero.
     */
    public static class DataDTO {

        private String courseId;
        private String courseTitle;
        /**
         * Held as a String; this class defines no set of allowed values.
         */
        private String courseType;
        private String courseCoverPicture;
        private String courseChapterId;
        private String courseChapterTitle;
        private String courseSeriesId;
        private String courseSeriesTitle;
        private String seriesLearnDuration;
        private String studentId;
        /**
         * Stored as received through the setter. Nothing here checks or combines these ids.
         */
        private String webinarId;
        private String totalDuration;
        private String learnDuration;
        /**
         * A String whose scale this class does not fix, so callers must agree on its form before
         * parsing.
         */
        private String progress;
        /**
         * Set independently of seriesLearnDuration, so nothing here keeps the two values
         * consistent.
         */
        private String seriesLearnDurationFormat;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseCoverPicture() {
            return courseCoverPicture;
        }

        public void setCourseCoverPicture(String courseCoverPicture) {
            this.courseCoverPicture = courseCoverPicture;
        }

        public String getCourseChapterId() {
            return courseChapterId;
        }

        public void setCourseChapterId(String courseChapterId) {
            this.courseChapterId = courseChapterId;
        }

        public String getCourseChapterTitle() {
            return courseChapterTitle;
        }

        public void setCourseChapterTitle(String courseChapterTitle) {
            this.courseChapterTitle = courseChapterTitle;
        }

        public String getCourseSeriesId() {
            return courseSeriesId;
        }

        public void setCourseSeriesId(String courseSeriesId) {
            this.courseSeriesId = courseSeriesId;
        }

        public String getCourseSeriesTitle() {
            return courseSeriesTitle;
        }

        public void setCourseSeriesTitle(String courseSeriesTitle) {
            this.courseSeriesTitle = courseSeriesTitle;
        }

        public String getSeriesLearnDuration() {
            return seriesLearnDuration;
        }

        public void setSeriesLearnDuration(String seriesLearnDuration) {
            this.seriesLearnDuration = seriesLearnDuration;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getWebinarId() {
            return webinarId;
        }

        public void setWebinarId(String webinarId) {
            this.webinarId = webinarId;
        }

        public String getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(String totalDuration) {
            this.totalDuration = totalDuration;
        }

        public String getLearnDuration() {
            return learnDuration;
        }

        public void setLearnDuration(String learnDuration) {
            this.learnDuration = learnDuration;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getSeriesLearnDurationFormat() {
            return seriesLearnDurationFormat;
        }

        public void setSeriesLearnDurationFormat(String seriesLearnDurationFormat) {
            this.seriesLearnDurationFormat = seriesLearnDurationFormat;
        }
    }
}
