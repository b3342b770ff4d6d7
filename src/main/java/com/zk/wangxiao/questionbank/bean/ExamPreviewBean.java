/*
 * Summarises one exam paper before it is opened: its type, project, subject, size, total score,
 * duration and open window, the user's last attempt and statistics, and the sections with their
 * titles and descriptions. Nothing here has a setter, so the preview is shown as received. Every
 * value is a string, including answerMode, which is an int in the list row.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Summary of one exam paper and the user's last attempt (api 87).
 */
public class ExamPreviewBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String examPaperType;
        private String projectName;
        private String subjectName;
        private String questionNumber;
        private String totalScore;
        private String duration;
        private String openbegintime;
        private String openendtime;
        /**
         * Open window and its state code are kept as text; nothing here parses the times or checks
         * them against each other.
         */
        private String openTimeState;
        /** "0" closed. */
        private String allowanswer;
        /**
         * Record id and progress of the user's last attempt, read alongside state to decide what
         * the preview offers.
         */
        private String answerPaperRecordId;
        private String answerPersonNumber;
        private String answerQuestionNumber;
        private String answerCorrectNumber;
        private String answerCorrectRatio;
        private String lastAnswerScore;
        private String allowmultianswer;
        /**
         * A string here but an int in ExamListBean's row, so code that moves the mode between the
         * two must convert it.
         */
        private String answerMode;
        private String state;
        /**
         * Section headers only, each a title and description; the questions themselves are not
         * part of this reply.
         */
        private List<ExamPaperSectionListDTO> examPaperSectionList;

        public String getId() { return id; }
        public String getExamPaperType() { return examPaperType; }
        public String getProjectName() { return projectName; }
        public String getSubjectName() { return subjectName; }
        public String getQuestionNumber() { return questionNumber; }
        public String getTotalScore() { return totalScore; }
        public String getDuration() { return duration; }
        public String getOpenbegintime() { return openbegintime; }
        public String getOpenendtime() { return openendtime; }
        public String getOpenTimeState() { return openTimeState; }
        public String getAllowanswer() { return allowanswer; }
        public String getAnswerPaperRecordId() { return answerPaperRecordId; }
        public String getAnswerPersonNumber() { return answerPersonNumber; }
        public String getAnswerQuestionNumber() { return answerQuestionNumber; }
        public String getAnswerCorrectNumber() { return answerCorrectNumber; }
        public String getAnswerCorrectRatio() { return answerCorrectRatio; }
        public String getLastAnswerScore() { return lastAnswerScore; }
        public String getAllowmultianswer() { return allowmultianswer; }
        public String getAnswerMode() { return answerMode; }
        public String getState() { return state; }
        public List<ExamPaperSectionListDTO> getExamPaperSectionList() { return examPaperSectionList; }

        public static class ExamPaperSectionListDTO {
            private String title;
            private String description;

            public String getTitle() { return title; }
            public String getDescription() { return description; }
        }
    }
}
