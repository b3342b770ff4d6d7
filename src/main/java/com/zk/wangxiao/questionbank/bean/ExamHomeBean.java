/*
 * Carries the question bank home statistics: total and today's answered question counts, the
 * overall correct ratio with its trend, and answered-versus-total paper counts for three paper
 * groups numbered 1 to 3. Every member is read-only, and every value except the trend direction
 * arrives as a string that display or arithmetic code has to parse.
 */
package com.zk.wangxiao.questionbank.bean;

/**
 * Question bank home statistics (api 77).
 */
public class ExamHomeBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String answerQuestionNumber;
        private String answerCorrectRatio;
        private String todayAnswerQuestionNumber;
        /** -1 down, 1 up, null unchanged. */
        private Integer answerCorrectRatioDirection;
        /**
         * Each group pairs an answered count with a total, e.g. answeredExamPaper1Number "3" and
         * examPaper1Number "10" for three of ten papers.
         */
        private String answeredExamPaper1Number;
        private String examPaper1Number;
        private String answeredExamPaper2Number;
        private String examPaper2Number;
        private String answeredExamPaper3Number;
        private String examPaper3Number;

        public String getAnswerQuestionNumber() { return answerQuestionNumber; }
        public String getAnswerCorrectRatio() { return answerCorrectRatio; }
        public String getTodayAnswerQuestionNumber() { return todayAnswerQuestionNumber; }
        public Integer getAnswerCorrectRatioDirection() { return answerCorrectRatioDirection; }
        public String getAnsweredExamPaper1Number() { return answeredExamPaper1Number; }
        public String getExamPaper1Number() { return examPaper1Number; }
        public String getAnsweredExamPaper2Number() { return answeredExamPaper2Number; }
        public String getExamPaper2Number() { return examPaper2Number; }
        public String getAnsweredExamPaper3Number() { return answeredExamPaper3Number; }
        public String getExamPaper3Number() { return examPaper3Number; }
    }
}
