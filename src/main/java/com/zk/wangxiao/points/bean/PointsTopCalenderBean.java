package com.zk.wangxiao.points.bean;

/**
 * One day of the task center's seven-day strip, built on the client. week is 1 (Sunday) to 7;
 * sign stays null until the day is known to be signed.
 */
public class PointsTopCalenderBean {
    private int year;
    public int month;
    public int date;
    private int week;
    private Boolean sign;

    public PointsTopCalenderBean(int year, int month, int date, int week) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.week = week;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDate() { return date; }
    public int getWeek() { return week; }
    public Boolean getSign() { return sign; }
    public void setSign(boolean sign) { this.sign = sign; }
}
