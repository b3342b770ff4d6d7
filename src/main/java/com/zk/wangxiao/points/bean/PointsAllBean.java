/*
 * Holds the points summary reply: code, msg and a data object with the balance, avatar URL,
 * nickname, sign flags and a list of profile tasks, all filled by Gson by field name.
 */
package com.zk.wangxiao.points.bean;

import java.util.List;

/**
 * The user's points summary (api 176).
 */
public class PointsAllBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * The balance arrives as a string, so arithmetic needs parsing first.
         */
        private String scoreResidue;
        private String headUrl;
        private String nick;
        /** "1" when the sign reminder is on. */
        private String remindtype;
        /** "0" when not signed in today. */
        private String todaySign;
        /**
         * Null when the key is absent, so callers must check before iterating.
         */
        private List<InfoVoListDTO> infoVoList;

        public String getScoreResidue() { return scoreResidue; }
        public String getHeadUrl() { return headUrl; }
        public String getNick() { return nick; }
        public String getRemindtype() { return remindtype; }
        public String getTodaySign() { return todaySign; }
        public List<InfoVoListDTO> getInfoVoList() { return infoVoList; }

        /**
         * One profile-completion task: type "8".."12", fillType "1" when done.
         */
        public static class InfoVoListDTO {
            /**
             * Both values are strings, so compare them with equals, not ==.
             */
            private String fillType;
            private String type;

            public String getFillType() { return fillType; }
            public String getType() { return type; }
        }
    }
}
