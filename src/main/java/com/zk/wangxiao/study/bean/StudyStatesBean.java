/*
 * Four study totals, all read-only text inside data.
 */
package com.zk.wangxiao.study.bean;

/**
 * The user's study totals (api 202).
 */
public class StudyStatesBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String learnHourTotal;
        private String learnHour7Day;
        private String toPurchase;
        /** Milliseconds. */
        private String learnDurationTotal;

        public String getLearnHourTotal() { return learnHourTotal; }
        public String getLearnHour7Day() { return learnHour7Day; }
        public String getToPurchase() { return toPurchase; }
        /**
         * Returns the raw text, for example "7200000", which is 7,200,000 ms or 2 hours. Parse it
         * as a long: Integer.parseInt fails above 2147483647 ms, about 596 hours.
         */
        public String getLearnDurationTotal() { return learnDurationTotal; }
    }
}
