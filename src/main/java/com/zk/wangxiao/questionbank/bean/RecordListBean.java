/*
 * Holds one page of the user's answer records. Each row ties a paper (examPaperId) to a record
 * (answerPaperRecordId) and carries the paper's type and shelf state, answered out of total
 * questions, elapsed time, creation time, state, score and mode. Nothing has a setter, so rows are
 * shown as received. Every value is a string.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Paged answer records (api 84).
 */
public class RecordListBean {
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
            private String examPaperId;
            private String answerPaperRecordId;
            private String examPaperType;
            /** "0" taken off the shelf. */
            private String examPaperState;
            private String title;
            /**
             * Progress is answerQuestionNumber out of questionNumber, e.g. "12" and "50" for
             * twelve of fifty answered.
             */
            private String answerQuestionNumber;
            private String questionNumber;
            /** Milliseconds. */
            private String elapsedDuration;
            /**
             * Creation time as text; nothing here parses it.
             */
            private String createTime;
            private String state;
            private String answerScore;
            private String allowmultianswer;
            /**
             * Mode is a string here, as in ExamPreviewBean, but an int in ExamListBean's row.
             */
            private String answerMode;

            public String getId() { return id; }
            public String getExamPaperId() { return examPaperId; }
            public String getAnswerPaperRecordId() { return answerPaperRecordId; }
            public String getExamPaperType() { return examPaperType; }
            public String getExamPaperState() { return examPaperState; }
            public String getTitle() { return title; }
            public String getAnswerQuestionNumber() { return answerQuestionNumber; }
            public String getQuestionNumber() { return questionNumber; }
            public String getElapsedDuration() { return elapsedDuration; }
            public String getCreateTime() { return createTime; }
            public String getState() { return state; }
            public String getAnswerScore() { return answerScore; }
            public String getAllowmultianswer() { return allowmultianswer; }
            public String getAnswerMode() { return answerMode; }
        }
    }
}
