/*
 * Holds a coupon-list reply: a code, a message and a list of coupons. Each coupon has an id, a
 * name, an amount, a threshold and an effective time range, all kept as strings.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * The user's coupons of one status (api 38).
 */
public class CouponMyListBean {
    private String code;
    private String msg;
    /**
     * Stays null unless the reply sets it.
     */
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    /**
     * Amount and threshold are decimal text, for example "10.00" off with a "99.00" minimum. They
     * must be parsed before comparing, because string order differs from numeric order: "100"
     * sorts before "99".
     */
    public static class DataDTO {
        private String id;
        private String name;
        /** Decimal amount. */
        private String money;
        /** Decimal minimum order amount. */
        private String threshold;
        /**
         * Both ends of the validity period are kept as text, so comparing them requires parsing.
         */
        private String beginEffectTime;
        private String endEffectTime;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getMoney() { return money; }
        public String getThreshold() { return threshold; }
        public String getBeginEffectTime() { return beginEffectTime; }
        public String getEndEffectTime() { return endEffectTime; }
    }
}
