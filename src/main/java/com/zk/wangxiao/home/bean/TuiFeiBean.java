/*
 * Holds a single agreement string behind a plain getter and setter.
 */
package com.zk.wangxiao.home.bean;

public class TuiFeiBean {
    String agreement;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
