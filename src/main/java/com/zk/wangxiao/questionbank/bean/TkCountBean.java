/*
 * Holds a weekly answering report: two weeks' totals, their change and direction, and four per-day
 * series of ListDTO rows used to draw bars. Only viewheight can be changed from outside; every
 * other value is read through getters.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Weekly question bank report (api 145): answered questions (AQR) and correct ratio (ACR) of this
 * and last week, per day.
 */
public class TkCountBean {
    private String code;
    private String msg;
    /**
     * Null when nothing has filled it, since the class never initializes it, so check it before
     * reading nested values.
     */
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String startDate;
        private String endDate;
        /**
         * Counts and ratios are text, so a caller needing numbers must parse them and cope with
         * empty or non-numeric values.
         */
        private String lastWeekAnswerQuestionNumber;
        private String thisWeekAnswerQuestionNumber;
        private String weekAQRCompare;
        /** "-1" down, "1" up. */
        private String weekAQRCompareDirection;
        private String lastWeekAnswerCorrectRatio;
        private String thisWeekAnswerCorrectRatio;
        private String weekACRCompare;
        private String weekACRCompareDirection;
        /**
         * The four day lists are separate: AQR and ACR each have a this-week and a last-week list,
         * and nothing here ties their lengths or date order together.
         */
        private List<ListDTO> thisWeekAQRdateList;
        private List<ListDTO> lastWeekAQRdateList;
        private List<ListDTO> thisWeekACRdateList;
        private List<ListDTO> lastWeekACRdateList;

        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
        public String getLastWeekAnswerQuestionNumber() { return lastWeekAnswerQuestionNumber; }
        public String getThisWeekAnswerQuestionNumber() { return thisWeekAnswerQuestionNumber; }
        public String getWeekAQRCompare() { return weekAQRCompare; }
        public String getWeekAQRCompareDirection() { return weekAQRCompareDirection; }
        public String getLastWeekAnswerCorrectRatio() { return lastWeekAnswerCorrectRatio; }
        public String getThisWeekAnswerCorrectRatio() { return thisWeekAnswerCorrectRatio; }
        public String getWeekACRCompare() { return weekACRCompare; }
        public String getWeekACRCompareDirection() { return weekACRCompareDirection; }
        /**
         * Each getter returns the stored list itself, so changing its rows, for example through
         * setViewheight, changes this object.
         */
        public List<ListDTO> getThisWeekAQRdateList() { return thisWeekAQRdateList; }
        public List<ListDTO> getLastWeekAQRdateList() { return lastWeekAQRdateList; }
        public List<ListDTO> getThisWeekACRdateList() { return thisWeekACRdateList; }
        public List<ListDTO> getLastWeekACRdateList() { return lastWeekACRdateList; }

        /** One day's value; viewheight is the bar height fraction worked out on the client. */
        public static class ListDTO {
            private String num;
            private String date;
            /**
             * A primitive, so it reads 0.0 until setViewheight is called.
             */
            private double viewheight;

            public String getNum() { return num; }
            public String getDate() { return date; }
            public double getViewheight() { return viewheight; }
            public void setViewheight(double viewheight) { this.viewheight = viewheight; }
        }
    }
}
