/*
 * Lists mock exam competitions, each with a title, formatted time, rule image, state and two
 * remaining durations. Here data is the list itself, not wrapped in a rows object as in the paged
 * beans. Every field is a read-only string.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Mock exam competitions (api 184).
 */
public class ExamModelConfigListBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String title;
        private String mockTimeFormat;
        private String ruleImage;
        /** "0" not started, "1" running, other ended. */
        private String state;
        /** Milliseconds. */
        private String beginRemainDuration;
        /**
         * Held as a string like beginRemainDuration, whose unit is milliseconds, so "90000" parses
         * to a 90-second countdown; a caller must parse it and handle null.
         */
        private String endRemainDuration;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getMockTimeFormat() { return mockTimeFormat; }
        public String getRuleImage() { return ruleImage; }
        public String getState() { return state; }
        public String getBeginRemainDuration() { return beginRemainDuration; }
        public String getEndRemainDuration() { return endRemainDuration; }
    }
}
