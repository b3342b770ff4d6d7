/*
 * Holds one question of a paper together with the user's answer, its grading and its learning
 * aids: options, sub-questions, video analysis and knowledge points. The setters cover answer
 * state, result and content, collection, score fields and the children list, so answer pages can
 * record the user's work on the same object they were given. Java serialization fails with
 * NotSerializableException on any member that is not Serializable. For that reason, every nested
 * type implements the interface too, and a new nested type must do the same.
 */
package com.zk.wangxiao.questionbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a paper with the user's answer. Serializable, nested types included, because it
 * is passed to the answer pages as a fragment argument and intent extra.
 */
public class QuestionListDTO implements Serializable {
    /** Answer record id. */
    private String id;
    /**
     * The question's own id, separate from id, which the comment above calls the answer record id.
     */
    private String questionId;
    private String examPaperId;
    private String answerPaperRecordId;
    /** "0".."7": single, multiple, judge, fill-in, free text, multi-blank, indefinite, composite. */
    private String questionType;
    /** HTML. */
    private String content;
    /**
     * Display text for the category; the questionType code above drives the question's kind.
     */
    private String questionCategoryName;
    /** "1" answered. */
    private String answerState;
    /** "0" wrong, "1" right, "2" unanswered, "3" ungraded. */
    private String answerResult;
    /**
     * answerContent has a setter and answer has none, so only answerContent changes once the
     * question is loaded.
     */
    private List<String> answerContent;
    private List<String> answer;
    /** "1" collected. */
    private String collect;
    /**
     * Score fields with setters can be rewritten after grading; totalScore stays read-only.
     */
    private String goScore;
    private String scoreState;
    private String totalScore;
    /**
     * Text analysis and difficulty, importance and frequency ratings, all read-only strings.
     */
    private String answerTextAnalysis;
    private String difficultyLevel;
    private String importLevel;
    private String examFrequency;
    private String knowledgePointTitles;
    private List<OptionsDTO> options;
    /**
     * The whole child list can be replaced through its setter, and each child is also editable in
     * place.
     */
    private List<ChildrenBean> children;
    /**
     * A single object that is null when the reply leaves it out, so callers check before reading
     * media fields.
     */
    private AnswerVideoAnalysisDTO answerVideoAnalysis;
    private List<QuestionExamPointList> questionExamPointList;

    public String getId() { return id; }
    public String getQuestionId() { return questionId; }
    public String getExamPaperId() { return examPaperId; }
    public String getAnswerPaperRecordId() { return answerPaperRecordId; }
    public String getQuestionType() { return questionType; }
    public String getContent() { return content; }
    public String getQuestionCategoryName() { return questionCategoryName; }
    public String getAnswerState() { return answerState; }
    public void setAnswerState(String answerState) { this.answerState = answerState; }
    public String getAnswerResult() { return answerResult; }
    public void setAnswerResult(String answerResult) { this.answerResult = answerResult; }
    public List<String> getAnswerContent() { return answerContent; }
    public void setAnswerContent(List<String> answerContent) { this.answerContent = answerContent; }
    public List<String> getAnswer() { return answer; }
    public String getCollect() { return collect; }
    public void setCollect(String collect) { this.collect = collect; }
    public String getGoScore() { return goScore; }
    public void setGoScore(String goScore) { this.goScore = goScore; }
    public String getScoreState() { return scoreState; }
    public void setScoreState(String scoreState) { this.scoreState = scoreState; }
    public String getTotalScore() { return totalScore; }
    public String getAnswerTextAnalysis() { return answerTextAnalysis; }
    public String getDifficultyLevel() { return difficultyLevel; }
    public String getImportLevel() { return importLevel; }
    public String getExamFrequency() { return examFrequency; }
    public String getKnowledgePointTitles() { return knowledgePointTitles; }
    public List<OptionsDTO> getOptions() { return options; }
    public List<ChildrenBean> getChildren() { return children; }
    public void setChildren(List<ChildrenBean> children) { this.children = children; }
    public AnswerVideoAnalysisDTO getAnswerVideoAnalysis() { return answerVideoAnalysis; }
    public List<QuestionExamPointList> getQuestionExamPointList() { return questionExamPointList; }

    /**
     * A choice. selectTag "1" chosen by the user; answerTag "1" correct, "0" wrong.
     */
    public static class OptionsDTO implements Serializable {
        /**
         * Tags are strings, so a null tag equals neither "1" nor "0".
         */
        private String id;
        private String content;
        private String selectTag;
        private String answerTag;

        public String getId() { return id; }
        public String getContent() { return content; }
        public String getSelectTag() { return selectTag; }
        public void setSelectTag(String selectTag) { this.selectTag = selectTag; }
        public String getAnswerTag() { return answerTag; }
        public void setAnswerTag(String answerTag) { this.answerTag = answerTag; }
    }

    /**
     * A sub-question of a multi-blank or composite question.
     */
    public static class ChildrenBean implements Serializable {
        /**
         * A child repeats the parent's answer and grading fields so each sub-question is answered
         * and graded on its own. It has no children list, so nesting stops at one level.
         */
        private String id;
        private String content;
        /** Sub-question type of a composite (7) question, same codes as questionType. */
        private String questionType;
        private String totalScore;
        private List<OptionsDTO> options;
        private List<String> answerContent;
        private List<String> answer;
        private String answerResult;
        private String answerTextAnalysis;
        private String scoreState;

        public String getId() { return id; }
        public String getContent() { return content; }
        public String getQuestionType() { return questionType; }
        public String getTotalScore() { return totalScore; }
        public List<OptionsDTO> getOptions() { return options; }
        public List<String> getAnswerContent() { return answerContent; }
        public void setAnswerContent(List<String> answerContent) { this.answerContent = answerContent; }
        public List<String> getAnswer() { return answer; }
        public String getAnswerResult() { return answerResult; }
        public void setAnswerResult(String answerResult) { this.answerResult = answerResult; }
        public String getAnswerTextAnalysis() { return answerTextAnalysis; }
        public String getScoreState() { return scoreState; }
        public void setScoreState(String scoreState) { this.scoreState = scoreState; }
    }

    /**
     * Video explanation of the question: record and media ids, cover picture and duration, all
     * read-only strings.
     */
    public static class AnswerVideoAnalysisDTO implements Serializable {
        private String id;
        private String mediaId;
        private String coverPicture;
        private String duration;

        public String getId() { return id; }
        public String getMediaId() { return mediaId; }
        public String getCoverPicture() { return coverPicture; }
        public String getDuration() { return duration; }
    }

    /** A knowledge point the question tests. */
    public static class QuestionExamPointList implements Serializable {
        private String id;
        private String title;
        private String mediaVid;
        /**
         * Star rating kept as a string; a caller showing stars must parse it.
         */
        private String importantStar;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getMediaVid() { return mediaVid; }
        public String getImportantStar() { return importantStar; }
    }
}
