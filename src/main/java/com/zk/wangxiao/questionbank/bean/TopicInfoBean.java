/*
 * Describes one paper for answering: its type and mode, the attempt limit, the remaining time and
 * an ordered list of sections, each holding its own questions. All fields are read through getters
 * only.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Questions of a paper grouped by section, with the attempt settings (api 88/96/137/138).
 */
public class TopicInfoBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String examPaperType;
        private String answerMode;
        /** "0" allows a single attempt only. */
        private String allowmultianswer;
        /** Milliseconds left. */
        private String remainingTime;
        /**
         * Sections carry a type, a category name, a description and their own questionList; a
         * section's list may be null, as nothing in this class fills it.
         */
        private List<ExamPaperSectionListDTO> examPaperSectionList;

        public String getId() { return id; }
        public String getExamPaperType() { return examPaperType; }
        public String getAnswerMode() { return answerMode; }
        public String getAllowmultianswer() { return allowmultianswer; }
        /**
         * Returns the raw text, and parsing is left to the caller; for example "5400000" parses to
         * 5,400,000 ms, which is 90 minutes.
         */
        public String getRemainingTime() { return remainingTime; }
        public List<ExamPaperSectionListDTO> getExamPaperSectionList() { return examPaperSectionList; }

        public static class ExamPaperSectionListDTO {
            private String questionType;
            private String questionCategoryName;
            private String description;
            private List<QuestionListDTO> questionList;

            public String getQuestionType() { return questionType; }
            public String getQuestionCategoryName() { return questionCategoryName; }
            public String getDescription() { return description; }
            public List<QuestionListDTO> getQuestionList() { return questionList; }
        }
    }
}
