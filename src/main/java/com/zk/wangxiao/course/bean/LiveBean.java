/*
 * Carries one live lesson's display data between Android components by implementing Parcelable.
 * writeToParcel writes fifteen strings and then two flag bytes, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in the same order. The no-arg constructor
 * and setters let code build or patch an instance directly.
 */
package com.zk.wangxiao.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A live lesson; webinarState "1" live, "2" not started, "3" ended, "4"/"5" replay. */
public class LiveBean implements Parcelable {
    private String id;
    private String title;
    private String coverPicture;
    private String subjectName;
    private String projectName;
    private String teacherName;
    private String teacherPicture;
    private String liveTimeFormat;
    private String beginTime;
    private String startTime;
    private String endTime;
    private String webinarId;
    private String webinarState;
    private String currKi;
    private String progress;
    private boolean wxNotifySign;
    private boolean end;

    public LiveBean() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCoverPicture() { return coverPicture; }
    public String getSubjectName() { return subjectName; }
    public String getProjectName() { return projectName; }
    public String getTeacherName() { return teacherName; }
    public String getTeacherPicture() { return teacherPicture; }
    public String getLiveTimeFormat() { return liveTimeFormat; }
    public String getBeginTime() { return beginTime; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getWebinarId() { return webinarId; }
    public void setWebinarId(String webinarId) { this.webinarId = webinarId; }
    public String getWebinarState() { return webinarState; }
    public String getCurrKi() { return currKi; }
    public void setCurrKi(String currKi) { this.currKi = currKi; }
    public String getProgress() { return progress; }
    public boolean isWxNotifySign() { return wxNotifySign; }
    public void setWxNotifySign(boolean wxNotifySign) { this.wxNotifySign = wxNotifySign; }
    public boolean isEnd() { return end; }
    public void setEnd(boolean end) { this.end = end; }

    /**
     * Reads fields by position. The order must match writeToParcel exactly, because a Parcel has
     * no field names and one swapped or missing read shifts every later value.
     */
    protected LiveBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        coverPicture = in.readString();
        subjectName = in.readString();
        projectName = in.readString();
        teacherName = in.readString();
        teacherPicture = in.readString();
        liveTimeFormat = in.readString();
        beginTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        webinarId = in.readString();
        webinarState = in.readString();
        currKi = in.readString();
        progress = in.readString();
        // Any non-zero byte reads as true, mirroring the 1 or 0 written for each flag.
        wxNotifySign = in.readByte() != 0;
        end = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(coverPicture);
        dest.writeString(subjectName);
        dest.writeString(projectName);
        dest.writeString(teacherName);
        dest.writeString(teacherPicture);
        dest.writeString(liveTimeFormat);
        dest.writeString(beginTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(webinarId);
        dest.writeString(webinarState);
        dest.writeString(currKi);
        dest.writeString(progress);
        // Each flag is stored as one byte, 1 for true and 0 for false, and is decoded by the != 0
        // test on read.
        dest.writeByte((byte) (wxNotifySign ? 1 : 0));
        dest.writeByte((byte) (end ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android's unparceling looks up this public static CREATOR field by name; newArray lets it
     * build typed arrays, such as for a list extra.
     */
    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel in) { return new LiveBean(in); }

        @Override
        public LiveBean[] newArray(int size) { return new LiveBean[size]; }
    };
}
