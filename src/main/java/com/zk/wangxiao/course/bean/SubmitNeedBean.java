/*
 * Carries a set of order-related values (names, prices, ids, times, links and three string lists)
 * between Android components by implementing Parcelable. Callers fill an instance through the
 * setters, and writeToParcel flattens all 21 fields into a Parcel in one fixed sequence. The
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence;
 * readFromParcel does the same for an existing object. Any field added or moved must change all
 * three sequences together, or every later value is read into the wrong field.
 */
package com.zk.wangxiao.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitNeedBean implements Parcelable {
    /**
     * Every field is a plain nullable reference with no default, so a bean built with the
     * no-argument constructor holds null everywhere until the setters run.
     */
    private String name;
    private String picUrl;
    private String oldPrice;
    private String validTime;
    private String type;
    /**
     * One of three list fields; the Parcel code gives each list a different write and read call
     * from the eighteen String fields.
     */
    private List<String> specId;
    private String couponId;
    private String obj;
    private String objType;
    private String objPrice;
    private String objName;
    private List<String> worthName;
    private String endTime;
    /**
     * Prices are kept as text and are never parsed or summed here, so any formatting or validation
     * is left to the code that sets or reads them.
     */
    private String totalPrice;
    private String xieyiUrl;//协议url
    private String threshold;
    private String remainDuration;
    private String classesId;
    private String adUrl;
    private String seckillId;//抢课id
    private List<String> subjectIds;

    public String getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(String seckillId) {
        this.seckillId = seckillId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getClassesId() {
        return classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getRemainDuration() {
        return remainDuration;
    }

    public void setRemainDuration(String remainDuration) {
        this.remainDuration = remainDuration;
    }

    public String getXieyiUrl() {
        return xieyiUrl;
    }

    public void setXieyiUrl(String xieyiUrl) {
        this.xieyiUrl = xieyiUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this bean's
     * contents.
     */
    public List<String> getSpecId() {
        return specId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here and in any
     * Parcel written afterwards.
     */
    public void setSpecId(List<String> specId) {
        this.specId = specId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getObjPrice() {
        return objPrice;
    }

    public void setObjPrice(String objPrice) {
        this.objPrice = objPrice;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public List<String> getWorthName() {
        return worthName;
    }

    public void setWorthName(List<String> worthName) {
        this.worthName = worthName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<String> getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(List<String> subjectIds) {
        this.subjectIds = subjectIds;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String or a list of Strings and none is a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.picUrl);
        dest.writeString(this.oldPrice);
        dest.writeString(this.validTime);
        dest.writeString(this.type);
        // A null list is written as a marker, and createStringArrayList turns that marker back
        // into null, so null survives the round trip as null rather than as an empty list.
        dest.writeStringList(this.specId);
        dest.writeString(this.couponId);
        dest.writeString(this.obj);
        dest.writeString(this.objType);
        dest.writeString(this.objPrice);
        dest.writeString(this.objName);
        dest.writeStringList(this.worthName);
        dest.writeString(this.endTime);
        dest.writeString(this.totalPrice);
        dest.writeString(this.xieyiUrl);
        dest.writeString(this.threshold);
        dest.writeString(this.remainDuration);
        dest.writeString(this.classesId);
        dest.writeString(this.adUrl);
        dest.writeString(this.seckillId);
        dest.writeStringList(this.subjectIds);
    }

    /**
     * Overwrites every field of this existing object from the Parcel, in the same sequence as the
     * constructor. The Parcel must be positioned at data written by writeToParcel; reading from
     * the wrong position shifts every value by one slot.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.picUrl = source.readString();
        this.oldPrice = source.readString();
        this.validTime = source.readString();
        this.type = source.readString();
        // createStringArrayList builds a new ArrayList, so the restored bean never shares a list
        // with the sender.
        this.specId = source.createStringArrayList();
        this.couponId = source.readString();
        this.obj = source.readString();
        this.objType = source.readString();
        this.objPrice = source.readString();
        this.objName = source.readString();
        this.worthName = source.createStringArrayList();
        this.endTime = source.readString();
        this.totalPrice = source.readString();
        this.xieyiUrl = source.readString();
        this.threshold = source.readString();
        this.remainDuration = source.readString();
        this.classesId = source.readString();
        this.adUrl = source.readString();
        this.seckillId = source.readString();
        this.subjectIds = source.createStringArrayList();
    }

    /**
     * Leaves all 21 fields null, for callers that fill the bean through the setters.
     */
    public SubmitNeedBean() {
    }

    /**
     * Rebuilds a bean from a Parcel; it mirrors writeToParcel step for step, so a value written as
     * the sixth item comes back as the sixth field.
     */
    protected SubmitNeedBean(Parcel in) {
        this.name = in.readString();
        this.picUrl = in.readString();
        this.oldPrice = in.readString();
        this.validTime = in.readString();
        this.type = in.readString();
        this.specId = in.createStringArrayList();
        this.couponId = in.readString();
        this.obj = in.readString();
        this.objType = in.readString();
        this.objPrice = in.readString();
        this.objName = in.readString();
        this.worthName = in.createStringArrayList();
        this.endTime = in.readString();
        this.totalPrice = in.readString();
        this.xieyiUrl = in.readString();
        this.threshold = in.readString();
        this.remainDuration = in.readString();
        this.classesId = in.readString();
        this.adUrl = in.readString();
        this.seckillId = in.readString();
        this.subjectIds = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels the class, so it has to
     * stay public, static and final.
     */
    public static final Creator<SubmitNeedBean> CREATOR = new Creator<SubmitNeedBean>() {
        @Override
        public SubmitNeedBean createFromParcel(Parcel source) {
            return new SubmitNeedBean(source);
        }

        @Override
        public SubmitNeedBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the framework fills in the
            // slots itself.
            return new SubmitNeedBean[size];
        }
    };
}
