/*
 * Holds a response made of a code, a message and a DataDTO that carries overall counts, ratios,
 * scores, timing and ranking, several per-type lists, and a list of AnswerRecordQCStatsListDTO
 * entries with per-category counters. Every value is stored as a String, numeric-looking or not,
 * and every getter returns the stored reference. Parsing and null checks are therefore left to the
 * caller. The outer class and both nested classes implement Serializable, so the whole tree can go
 * through Java serialization as long as each list it holds is itself serializable.
 */
package com.zk.wangxiao.questionbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field changes it, and a stream written before that change then fails to
 * deserialize with InvalidClassException.
 */
public class TopicSaveSuccessBean implements Serializable {

    /**
     * code and msg are kept as raw strings and nothing here validates them, so any status check
     * belongs to callers and must allow for null.
     */
    private String code;
    private String msg;
    /**
     * This stays null until setData is called, so callers reaching into getData() must check it
     * before reading nested values.
     */
    private DataDTO data;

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
     * It is static so it can be created and serialized without an outer instance. It must stay
     * Serializable, or writing the outer bean throws NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        private String id;
        /**
         * Counts, scores and ratios are Strings, so arithmetic needs parsing first.
         * Integer.parseInt("12") gives 12, but null, empty or decimal text such as "12.5" throws
         * NumberFormatException, so use Double.parseDouble or guard before parsing.
         */
        private String totalScore;
        private String questionNumber;
        private String answerQuestionNumber;
        private String answerCorrectNumber;
        private String answerWrongNumber;
        /**
         * Ratio strings are kept exactly as set, with no range or format enforced here, so check
         * them before display or arithmetic.
         */
        private String answerCorrectRatio;
        private String answerWrongRatio;
        private String examPaperId;
        private String answerScore;
        private String avgScore;
        private String rank;
        /**
         * Keep the spelling as it stands, since the field name is part of the Java serialized form
         * and of the getter and setter names that callers use.
         */
        private String beatNmberPercent;
        /**
         * Times and durations are opaque strings, and this class fixes no unit or format for them.
         */
        private String allowEndTime;
        private String endTime;
        private String elapsedDuration;
        private String duration;
        private String title;
        private String selfScoresFlag;
        /**
         * The type* lists are independent of each other, and nothing here keeps them the same
         * length or order. Code that walks them by a shared index should check each size first,
         * because reading index 3 of a 3-element list throws IndexOutOfBoundsException.
         */
        private List<String> typeAnswerQuestionNumbers;
        private List<String> typeAnswerCorrectNumbers;
        private List<String> typeAnswerWrongNumbers;
        private List<String> typeAnswerCorrectRatios;
        private List<String> typeAnswerWrongRatios;
        private List<String> typeScores;
        private List<String> typeQuestionNumbers;
        /**
         * Each element repeats the top-level counter fields for one questionCategoryId.
         */
        private List<AnswerRecordQCStatsListDTO> answerRecordQCStatsList;
        /**
         * A plain string with no allowed values checked here.
         */
        private String integral25ModalState;

        public String getIntegral25ModalState() {
            return integral25ModalState;
        }

        public void setIntegral25ModalState(String integral25ModalState) {
            this.integral25ModalState = integral25ModalState;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getQuestionNumber() {
            return questionNumber;
        }

        public void setQuestionNumber(String questionNumber) {
            this.questionNumber = questionNumber;
        }

        public String getAnswerQuestionNumber() {
            return answerQuestionNumber;
        }

        public void setAnswerQuestionNumber(String answerQuestionNumber) {
            this.answerQuestionNumber = answerQuestionNumber;
        }

        public String getAnswerCorrectNumber() {
            return answerCorrectNumber;
        }

        public void setAnswerCorrectNumber(String answerCorrectNumber) {
            this.answerCorrectNumber = answerCorrectNumber;
        }

        public String getAnswerWrongNumber() {
            return answerWrongNumber;
        }

        public void setAnswerWrongNumber(String answerWrongNumber) {
            this.answerWrongNumber = answerWrongNumber;
        }

        public String getAnswerCorrectRatio() {
            return answerCorrectRatio;
        }

        public void setAnswerCorrectRatio(String answerCorrectRatio) {
            this.answerCorrectRatio = answerCorrectRatio;
        }

        public String getAnswerWrongRatio() {
            return answerWrongRatio;
        }

        public void setAnswerWrongRatio(String answerWrongRatio) {
            this.answerWrongRatio = answerWrongRatio;
        }

        public String getExamPaperId() {
            return examPaperId;
        }

        public void setExamPaperId(String examPaperId) {
            this.examPaperId = examPaperId;
        }

        public String getAnswerScore() {
            return answerScore;
        }

        public void setAnswerScore(String answerScore) {
            this.answerScore = answerScore;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getBeatNmberPercent() {
            return beatNmberPercent;
        }

        public void setBeatNmberPercent(String beatNmberPercent) {
            this.beatNmberPercent = beatNmberPercent;
        }

        public String getAllowEndTime() {
            return allowEndTime;
        }

        public void setAllowEndTime(String allowEndTime) {
            this.allowEndTime = allowEndTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getElapsedDuration() {
            return elapsedDuration;
        }

        public void setElapsedDuration(String elapsedDuration) {
            this.elapsedDuration = elapsedDuration;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSelfScoresFlag() {
            return selfScoresFlag;
        }

        public void setSelfScoresFlag(String selfScoresFlag) {
            this.selfScoresFlag = selfScoresFlag;
        }

        /**
         * Returns the list itself, not a copy, so adding to or clearing it changes this DataDTO
         * for every holder of it.
         */
        public List<String> getTypeAnswerQuestionNumbers() {
            return typeAnswerQuestionNumbers;
        }

        /**
         * Stores the reference as given, so later changes to the caller's list show through here,
         * and passing null makes the getter return null.
         */
        public void setTypeAnswerQuestionNumbers(List<String> typeAnswerQuestionNumbers) {
            this.typeAnswerQuestionNumbers = typeAnswerQuestionNumbers;
        }

        public List<String> getTypeAnswerCorrectNumbers() {
            return typeAnswerCorrectNumbers;
        }

        public void setTypeAnswerCorrectNumbers(List<String> typeAnswerCorrectNumbers) {
            this.typeAnswerCorrectNumbers = typeAnswerCorrectNumbers;
        }

        public List<String> getTypeAnswerWrongNumbers() {
            return typeAnswerWrongNumbers;
        }

        public void setTypeAnswerWrongNumbers(List<String> typeAnswerWrongNumbers) {
            this.typeAnswerWrongNumbers = typeAnswerWrongNumbers;
        }

        public List<String> getTypeAnswerCorrectRatios() {
            return typeAnswerCorrectRatios;
        }

        public void setTypeAnswerCorrectRatios(List<String> typeAnswerCorrectRatios) {
            this.typeAnswerCorrectRatios = typeAnswerCorrectRatios;
        }

        public List<String> getTypeAnswerWrongRatios() {
            return typeAnswerWrongRatios;
        }

        public void setTypeAnswerWrongRatios(List<String> typeAnswerWrongRatios) {
            this.typeAnswerWrongRatios = typeAnswerWrongRatios;
        }

        public List<String> getTypeScores() {
            return typeScores;
        }

        public void setTypeScores(List<String> typeScores) {
            this.typeScores = typeScores;
        }

        public List<String> getTypeQuestionNumbers() {
            return typeQuestionNumbers;
        }

        public void setTypeQuestionNumbers(List<String> typeQuestionNumbers) {
            this.typeQuestionNumbers = typeQuestionNumbers;
        }

        public List<AnswerRecordQCStatsListDTO> getAnswerRecordQCStatsList() {
            return answerRecordQCStatsList;
        }

        public void setAnswerRecordQCStatsList(List<AnswerRecordQCStatsListDTO> answerRecordQCStatsList) {
            this.answerRecordQCStatsList = answerRecordQCStatsList;
        }

        /**
         * It is static and Serializable for the same reasons as DataDTO, and holds DataDTO's
         * counters plus questionCategoryId, questionCategoryName, questionType and sort.
         */
        public static class AnswerRecordQCStatsListDTO implements Serializable{

            private String answerCorrectNumber;
            private String answerCorrectRatio;
            private String answerQuestionNumber;
            private String answerScore;
            private String answerWrongNumber;
            private String answerWrongRatio;
            private String questionCategoryId;
            private String questionCategoryName;
            private String questionNumber;
            private String questionType;
            /**
             * sort is a String, so ordering by it with compareTo is lexicographic and "10" comes
             * before "2". Parse it to a number for numeric order, which throws on null or
             * non-numeric text.
             */
            private String sort;

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getQuestionCategoryId() {
                return questionCategoryId;
            }

            public void setQuestionCategoryId(String questionCategoryId) {
                this.questionCategoryId = questionCategoryId;
            }

            public String getQuestionCategoryName() {
                return questionCategoryName;
            }

            public void setQuestionCategoryName(String questionCategoryName) {
                this.questionCategoryName = questionCategoryName;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getQuestionNumber() {
                return questionNumber;
            }

            public void setQuestionNumber(String questionNumber) {
                this.questionNumber = questionNumber;
            }

            public String getAnswerQuestionNumber() {
                return answerQuestionNumber;
            }

            public void setAnswerQuestionNumber(String answerQuestionNumber) {
                this.answerQuestionNumber = answerQuestionNumber;
            }

            public String getAnswerCorrectNumber() {
                return answerCorrectNumber;
            }

            public void setAnswerCorrectNumber(String answerCorrectNumber) {
                this.answerCorrectNumber = answerCorrectNumber;
            }

            public String getAnswerWrongNumber() {
                return answerWrongNumber;
            }

            public void setAnswerWrongNumber(String answerWrongNumber) {
                this.answerWrongNumber = answerWrongNumber;
            }

            public String getAnswerScore() {
                return answerScore;
            }

            public void setAnswerScore(String answerScore) {
                this.answerScore = answerScore;
            }

            public String getAnswerCorrectRatio() {
                return answerCorrectRatio;
            }

            public void setAnswerCorrectRatio(String answerCorrectRatio) {
                this.answerCorrectRatio = answerCorrectRatio;
            }

            public String getAnswerWrongRatio() {
                return answerWrongRatio;
            }

            public void setAnswerWrongRatio(String answerWrongRatio) {
                this.answerWrongRatio = answerWrongRatio;
            }
        }
    }
}
