/*
 * Holds the parsed reply for a three-level tree: data.rows holds RowsDTO, which holds
 * ChildrenDTOX, which holds the ChildrenDTO leaves. Unlike the four-level bean, the middle
 * ChildrenDTOX has its own id, answer statistics, state and answerPaperRecordId, plus an isOpen
 * flag and children. A middle node can therefore be both a foldable group and an entry of its own.
 * The leaves have the same statistic fields as the middle level but no fold flag. The counts,
 * state and record id have setters at both lower levels, so nodes can be updated in place.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Three-level chapter tree of exam papers (api 165/166). isOpen is a client-side fold flag.
 */
public class ChapterThreeBean {
    /**
     * Status code of the reply, kept as a string, with msg as its text.
     */
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * Top-level nodes; stays null if the reply has no rows.
         */
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() { return rows; }

        public static class RowsDTO {
            private String title;
            /**
             * Kept as a string; the code gives it no numeric meaning.
             */
            private String importantStar;
            /**
             * Starts at 0 unless the JSON or a caller sets it.
             */
            private int isOpen;
            private List<ChildrenDTOX> children;

            public String getTitle() { return title; }
            public String getImportantStar() { return importantStar; }
            public int getIsOpen() { return isOpen; }
            public void setIsOpen(int isOpen) { this.isOpen = isOpen; }
            public List<ChildrenDTOX> getChildren() { return children; }

            /**
             * Middle level; the name matches a class in the four-level bean but sits one level
             * higher here and has a different shape.
             */
            public static class ChildrenDTOX {
                /**
                 * The id makes this level an entry of its own, unlike the second level of the
                 * four-level tree.
                 */
                private String id;
                private String title;
                /**
                 * These statistics are strings, so readers must parse them, and a missing value
                 * stays null.
                 */
                private String questionNumber;
                private String answerQuestionNumber;
                private String answerPersonNumber;
                private String answerCorrectNumber;
                private String answerCorrectRatio;
                /**
                 * State has a setter, so it can be changed without a reload.
                 */
                private String state;
                private String importantStar;
                /**
                 * Has a setter, so the node can be linked to a new answer record in place.
                 */
                private String answerPaperRecordId;
                /**
                 * The middle level can be folded on its own, separately from its parent row.
                 */
                private int isOpen;
                /**
                 * May be null or empty, in which case the node has no leaves below it.
                 */
                private List<ChildrenDTO> children;

                public String getId() { return id; }
                public String getTitle() { return title; }
                public String getQuestionNumber() { return questionNumber; }
                public void setQuestionNumber(String questionNumber) { this.questionNumber = questionNumber; }
                public String getAnswerQuestionNumber() { return answerQuestionNumber; }
                public void setAnswerQuestionNumber(String answerQuestionNumber) { this.answerQuestionNumber = answerQuestionNumber; }
                public String getAnswerPersonNumber() { return answerPersonNumber; }
                public void setAnswerPersonNumber(String answerPersonNumber) { this.answerPersonNumber = answerPersonNumber; }
                public String getAnswerCorrectNumber() { return answerCorrectNumber; }
                public void setAnswerCorrectNumber(String answerCorrectNumber) { this.answerCorrectNumber = answerCorrectNumber; }
                public String getAnswerCorrectRatio() { return answerCorrectRatio; }
                public void setAnswerCorrectRatio(String answerCorrectRatio) { this.answerCorrectRatio = answerCorrectRatio; }
                public String getState() { return state; }
                public void setState(String state) { this.state = state; }
                public String getImportantStar() { return importantStar; }
                public String getAnswerPaperRecordId() { return answerPaperRecordId; }
                public void setAnswerPaperRecordId(String answerPaperRecordId) { this.answerPaperRecordId = answerPaperRecordId; }
                public int getIsOpen() { return isOpen; }
                public void setIsOpen(int isOpen) { this.isOpen = isOpen; }
                public List<ChildrenDTO> getChildren() { return children; }

                /**
                 * Leaf node, with the same fields as the middle level but no fold flag and no
                 * children.
                 */
                public static class ChildrenDTO {
                    private String id;
                    private String title;
                    private String questionNumber;
                    private String answerQuestionNumber;
                    private String answerPersonNumber;
                    private String answerCorrectNumber;
                    /** Ratio such as "0.87". */
                    private String answerCorrectRatio;
                    /**
                     * State has a setter, so it can be updated in place.
                     */
                    private String state;
                    private String importantStar;
                    /**
                     * Has a setter, so the leaf can be linked to a new answer record without
                     * reloading the tree.
                     */
                    private String answerPaperRecordId;

                    public String getId() { return id; }
                    public String getTitle() { return title; }
                    public String getQuestionNumber() { return questionNumber; }
                    public void setQuestionNumber(String questionNumber) { this.questionNumber = questionNumber; }
                    public String getAnswerQuestionNumber() { return answerQuestionNumber; }
                    public void setAnswerQuestionNumber(String answerQuestionNumber) { this.answerQuestionNumber = answerQuestionNumber; }
                    public String getAnswerPersonNumber() { return answerPersonNumber; }
                    public void setAnswerPersonNumber(String answerPersonNumber) { this.answerPersonNumber = answerPersonNumber; }
                    public String getAnswerCorrectNumber() { return answerCorrectNumber; }
                    public void setAnswerCorrectNumber(String answerCorrectNumber) { this.answerCorrectNumber = answerCorrectNumber; }
                    public String getAnswerCorrectRatio() { return answerCorrectRatio; }
                    public void setAnswerCorrectRatio(String answerCorrectRatio) { this.answerCorrectRatio = answerCorrectRatio; }
                    public String getState() { return state; }
                    public void setState(String state) { this.state = state; }
                    public String getImportantStar() { return importantStar; }
                    public String getAnswerPaperRecordId() { return answerPaperRecordId; }
                    public void setAnswerPaperRecordId(String answerPaperRecordId) { this.answerPaperRecordId = answerPaperRecordId; }
                }
            }
        }
    }
}
