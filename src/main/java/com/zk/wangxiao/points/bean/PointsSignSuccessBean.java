/*
 * Holds a sign-in reply whose data is a list of per-day entries, each pairing a signed flag with a
 * weekday number.
 */
package com.zk.wangxiao.points.bean;

import java.util.List;

/**
 * Reply of a sign-in (api 169): the signed state of each weekday.
 */
public class PointsSignSuccessBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private boolean signType;
        /** "1".."7". */
        private String weekNum;

        /**
         * Unlike the other reply records, entries can also be built directly. For example, new
         * DataDTO(true, "3") marks weekday 3 as signed.
         */
        public DataDTO(boolean signType, String weekNum) {
            this.signType = signType;
            this.weekNum = weekNum;
        }

        public boolean isSignType() { return signType; }
        public String getWeekNum() { return weekNum; }
    }
}
