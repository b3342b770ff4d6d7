/*
 * Holds the task center reply as code, msg and a data object carrying the balance, a signNum
 * string and four lists, all filled by Gson by field name. Three of the lists share one shape of
 * num, maxNum and type, though each uses its own class. The fourth lists dates as year, month and
 * date.
 */
package com.zk.wangxiao.points.bean;

import java.util.List;

/**
 * Task center state (api 168): daily, invite and study tasks, and the signed days of the range.
 */
public class PointsCenterBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String scoreResidue;
        private String signNum;
        private List<DayVoListDTO> dayVoList;
        /**
         * The lntegral spelling must match the reply's key exactly, since Gson maps by field name.
         */
        private List<LntegralVoListDTO> lntegralVoList;
        private List<LearnVoListDTO> learnVoList;
        private List<MonthVoListDTO> monthVoList;

        public String getScoreResidue() { return scoreResidue; }
        public String getSignNum() { return signNum; }
        public List<DayVoListDTO> getDayVoList() { return dayVoList; }
        public List<LntegralVoListDTO> getLntegralVoList() { return lntegralVoList; }
        public List<LearnVoListDTO> getLearnVoList() { return learnVoList; }
        public List<MonthVoListDTO> getMonthVoList() { return monthVoList; }

        public static class DayVoListDTO {
            /**
             * num and maxNum are primitives, so absent keys read 0; an entry missing both shows
             * num 0 and maxNum 0.
             */
            private int num;
            private int maxNum;
            private String type;

            public int getNum() { return num; }
            public int getMaxNum() { return maxNum; }
            public String getType() { return type; }
        }

        public static class LntegralVoListDTO {
            private int num;
            private int maxNum;
            private String type;

            public int getNum() { return num; }
            public int getMaxNum() { return maxNum; }
            public String getType() { return type; }
        }

        public static class LearnVoListDTO {
            private int num;
            private int maxNum;
            private String type;

            public int getNum() { return num; }
            public int getMaxNum() { return maxNum; }
            public String getType() { return type; }
        }

        /** A signed day. */
        public static class MonthVoListDTO {
            /**
             * Boxed Integers stay null when a key is absent, and unboxing such a null into int
             * throws NullPointerException.
             */
            private Integer year;
            private Integer month;
            private Integer date;

            public Integer getYear() { return year; }
            public Integer getMonth() { return month; }
            public Integer getDate() { return date; }
        }
    }
}
