/*
 * Holds one page of exam papers for a list mode, with each row carrying the paper's identity, the
 * user's progress, its open window and its scoring data. Progress fields have setters, so a row
 * can reflect a new state, record id, mode or score after an attempt without reloading the page.
 * Paper metadata such as type, open window, year, subject, total score and duration is read-only.
 * Every value except answerMode is a string, so callers parse numbers and compare codes as text.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Paged exam papers of one list mode (chapter, past papers, mock, daily, ...).
 */
public class ExamListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() { return rows; }

        public static class RowsDTO {
            private String id;
            private String title;
            private String questionNumber;
            /** "0" not started, "1" in progress, "2" done. */
            private String state;
            private String answerPaperRecordId;
            /**
             * The only int here: a missing value reads as 0, not null, so 0 cannot be told apart
             * from an absent field.
             */
            private int answerMode;
            private String answerPersonNumber;
            private String answerQuestionNumber;
            private String answerCorrectNumber;
            private String answerCorrectRatio;
            private String lastAnswerScore;
            /**
             * Kept as text, so a check must compare against the exact string code rather than a
             * boolean.
             */
            private String allowmultianswer;
            private String examPaperType;
            /** "-1" not open yet, "0" open, "1" closed. */
            private String openTimeState;
            /**
             * Begin and end of the open window are stored as plain text; nothing here parses them
             * or checks them against openTimeState.
             */
            private String openbegintime;
            private String openendtime;
            private String belongYear;
            private String answerTimes;
            private String subjectName;
            /**
             * Total score and duration are strings with no unit stated in this class; code that
             * does arithmetic on them must parse them first.
             */
            private String totalScore;
            private String duration;
            /**
             * Read-only, with no setter, unlike the progress fields above.
             */
            private String questionCategoryId;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getQuestionNumber() { return questionNumber; }
            public String getState() { return state; }
            public void setState(String state) { this.state = state; }
            public String getAnswerPaperRecordId() { return answerPaperRecordId; }
            public void setAnswerPaperRecordId(String answerPaperRecordId) { this.answerPaperRecordId = answerPaperRecordId; }
            public int getAnswerMode() { return answerMode; }
            public void setAnswerMode(int answerMode) { this.answerMode = answerMode; }
            public String getAnswerPersonNumber() { return answerPersonNumber; }
            public void setAnswerPersonNumber(String answerPersonNumber) { this.answerPersonNumber = answerPersonNumber; }
            public String getAnswerQuestionNumber() { return answerQuestionNumber; }
            public void setAnswerQuestionNumber(String answerQuestionNumber) { this.answerQuestionNumber = answerQuestionNumber; }
            public String getAnswerCorrectNumber() { return answerCorrectNumber; }
            public void setAnswerCorrectNumber(String answerCorrectNumber) { this.answerCorrectNumber = answerCorrectNumber; }
            public String getAnswerCorrectRatio() { return answerCorrectRatio; }
            public void setAnswerCorrectRatio(String answerCorrectRatio) { this.answerCorrectRatio = answerCorrectRatio; }
            public String getLastAnswerScore() { return lastAnswerScore; }
            public void setLastAnswerScore(String lastAnswerScore) { this.lastAnswerScore = lastAnswerScore; }
            public String getAllowmultianswer() { return allowmultianswer; }
            public void setAllowmultianswer(String allowmultianswer) { this.allowmultianswer = allowmultianswer; }
            public String getExamPaperType() { return examPaperType; }
            public String getOpenTimeState() { return openTimeState; }
            public String getOpenbegintime() { return openbegintime; }
            public String getOpenendtime() { return openendtime; }
            public String getBelongYear() { return belongYear; }
            public String getAnswerTimes() { return answerTimes; }
            public String getSubjectName() { return subjectName; }
            public String getTotalScore() { return totalScore; }
            public String getDuration() { return duration; }
            public String getQuestionCategoryId() { return questionCategoryId; }
        }
    }
}
