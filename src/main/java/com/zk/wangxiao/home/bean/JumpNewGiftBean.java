/*
 * Parcelable holder of a creation-time string and two flags, passed along when opening the gift
 * course page. writeToParcel, the Parcel constructor and readFromParcel all handle the fields in
 * the same order: createTime, registerReceive, isGiftClass. That order must stay identical in all
 * three whenever a field is added.
 */
package com.zk.wangxiao.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 跳转赠送课程页面bean
 */

public class JumpNewGiftBean  implements Parcelable{


    private String createTime;

    /**
     * 注册当天是否已领取
     */
    private boolean registerReceive;

    /**
     * 是否需要去领新人礼
     */
    private boolean isGiftClass;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isRegisterReceive() {
        return registerReceive;
    }

    public void setRegisterReceive(boolean registerReceive) {
        this.registerReceive = registerReceive;
    }

    public boolean isGiftClass() {
        return isGiftClass;
    }

    public void setGiftClass(boolean giftClass) {
        isGiftClass = giftClass;
    }

    @Override
    public int describeContents() {
        // Zero, since none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        // Each boolean is written as one byte, 1 for true and 0 for false. Reading treats any
        // nonzero byte as true.
        dest.writeByte(this.registerReceive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGiftClass ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in writeToParcel order. CREATOR does not call it; it uses the
     * Parcel constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.registerReceive = source.readByte() != 0;
        this.isGiftClass = source.readByte() != 0;
    }

    public JumpNewGiftBean() {
    }

    /**
     * Called through CREATOR. Reading in any other order than writeToParcel would feed the
     * string's data into the flag reads.
     */
    protected JumpNewGiftBean(Parcel in) {
        this.createTime = in.readString();
        this.registerReceive = in.readByte() != 0;
        this.isGiftClass = in.readByte() != 0;
    }

    public static final Parcelable.Creator<JumpNewGiftBean> CREATOR = new Parcelable.Creator<JumpNewGiftBean>() {
        @Override
        public JumpNewGiftBean createFromParcel(Parcel source) {
            return new JumpNewGiftBean(source);
        }

        @Override
        public JumpNewGiftBean[] newArray(int size) {
            return new JumpNewGiftBean[size];
        }
    };

    public JumpNewGiftBean(String createTime, boolean registerReceive, boolean isGiftClass) {
        this.createTime = createTime;
        this.registerReceive = registerReceive;
        this.isGiftClass = isGiftClass;
    }
}
