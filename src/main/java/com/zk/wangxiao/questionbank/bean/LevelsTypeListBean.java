/*
 * Lists the challenge subjects with the user's progress in each: id, title, stages passed out of
 * total, and a state code. Every field is a read-only string.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Challenge subjects with the user's progress (api 222).
 */
public class LevelsTypeListBean {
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
            /** Challenge id, sent to start (225). */
            private String id;
            private String title;
            /**
             * Progress is passedStageNumber out of stageNumber, e.g. "3" and "8" for three of
             * eight stages; both are strings that must be parsed for arithmetic.
             */
            private String passedStageNumber;
            private String stageNumber;
            /** "1" in progress, "2" cleared. */
            private String state;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getPassedStageNumber() { return passedStageNumber; }
            public String getStageNumber() { return stageNumber; }
            public String getState() { return state; }
        }
    }
}
