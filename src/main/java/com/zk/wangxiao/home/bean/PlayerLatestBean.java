/*
 * Parcelable response wrapper for the most recent study record: a code and message plus a nested
 * DataDTO. The DataDTO holds course, chapter and series ids and titles, the cover picture and
 * series learning time. The outer writeToParcel nests the DataDTO with writeParcelable, which
 * calls DataDTO's own writeToParcel and is rebuilt through DataDTO.CREATOR. When a field is added,
 * the write and read orders of both classes must change together.
 */
package com.zk.wangxiao.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最后一次学习记录
 */

public class PlayerLatestBean implements Parcelable {


    /**
     * Code and message are plain strings; nothing in this class checks or interprets them.
     */
    private String code;

    private DataDTO data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // writeParcelable records the class name before DataDTO's own fields. A null data is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
    }

    /**
     * Refills an existing instance in writeToParcel order: code, data, msg.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        // DataDTO's class loader lets readParcelable resolve the class name recorded by
        // writeParcelable.
        this.data = source.readParcelable(DataDTO.class.getClassLoader());
        this.msg = source.readString();
    }

    public PlayerLatestBean() {
    }

    /**
     * Called through CREATOR; it reads in the same order as writeToParcel.
     */
    protected PlayerLatestBean(Parcel in) {
        this.code = in.readString();
        this.data = in.readParcelable(DataDTO.class.getClassLoader());
        this.msg = in.readString();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and final.
     */
    public static final Parcelable.Creator<PlayerLatestBean> CREATOR = new Parcelable.Creator<PlayerLatestBean>() {
        @Override
        public PlayerLatestBean createFromParcel(Parcel source) {
            return new PlayerLatestBean(source);
        }

        @Override
        public PlayerLatestBean[] newArray(int size) {
            return new PlayerLatestBean[size];
        }
    };

    /**
     * One study position: chapter, course and series ids and titles, the cover picture, series
     * learning time in raw and formatted string form, and an integer fromType. It is parcelled as
     * nine strings followed by one int.
     */
    public static class DataDTO implements Parcelable {
        private String courseChapterId;
        private String courseChapterTitle;
        private String courseCoverPicture;
        private String courseId;
        private String courseSeriesId;
        private String courseSeriesTitle;
        private String courseTitle;
        private String seriesLearnDuration;
        private String seriesLearnDurationFormat;
        /**
         * The only non-string field. It is written last with writeInt, so inserting a field before
         * it shifts every later read unless all three read and write paths change together.
         */
        private int fromType;

        public DataDTO() {
        }

        public String getCourseChapterId() {
            return courseChapterId;
        }

        public void setCourseChapterId(String courseChapterId) {
            this.courseChapterId = courseChapterId;
        }

        public String getCourseChapterTitle() {
            return courseChapterTitle;
        }

        public void setCourseChapterTitle(String courseChapterTitle) {
            this.courseChapterTitle = courseChapterTitle;
        }

        public String getCourseCoverPicture() {
            return courseCoverPicture;
        }

        public void setCourseCoverPicture(String courseCoverPicture) {
            this.courseCoverPicture = courseCoverPicture;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseSeriesId() {
            return courseSeriesId;
        }

        public void setCourseSeriesId(String courseSeriesId) {
            this.courseSeriesId = courseSeriesId;
        }

        public String getCourseSeriesTitle() {
            return courseSeriesTitle;
        }

        public void setCourseSeriesTitle(String courseSeriesTitle) {
            this.courseSeriesTitle = courseSeriesTitle;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getSeriesLearnDuration() {
            return seriesLearnDuration;
        }

        public void setSeriesLearnDuration(String seriesLearnDuration) {
            this.seriesLearnDuration = seriesLearnDuration;
        }

        public String getSeriesLearnDurationFormat() {
            return seriesLearnDurationFormat;
        }

        public void setSeriesLearnDurationFormat(String seriesLearnDurationFormat) {
            this.seriesLearnDurationFormat = seriesLearnDurationFormat;
        }

        public int getFromType() {
            return fromType;
        }

        public void setFromType(int fromType) {
            this.fromType = fromType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.courseChapterId);
            dest.writeString(this.courseChapterTitle);
            dest.writeString(this.courseCoverPicture);
            dest.writeString(this.courseId);
            dest.writeString(this.courseSeriesId);
            dest.writeString(this.courseSeriesTitle);
            dest.writeString(this.courseTitle);
            dest.writeString(this.seriesLearnDuration);
            dest.writeString(this.seriesLearnDurationFormat);
            dest.writeInt(this.fromType);
        }

        public void readFromParcel(Parcel source) {
            this.courseChapterId = source.readString();
            this.courseChapterTitle = source.readString();
            this.courseCoverPicture = source.readString();
            this.courseId = source.readString();
            this.courseSeriesId = source.readString();
            this.courseSeriesTitle = source.readString();
            this.courseTitle = source.readString();
            this.seriesLearnDuration = source.readString();
            this.seriesLearnDurationFormat = source.readString();
            this.fromType = source.readInt();
        }

        /**
         * Called through DataDTO.CREATOR when the outer class calls readParcelable.
         */
        protected DataDTO(Parcel in) {
            this.courseChapterId = in.readString();
            this.courseChapterTitle = in.readString();
            this.courseCoverPicture = in.readString();
            this.courseId = in.readString();
            this.courseSeriesId = in.readString();
            this.courseSeriesTitle = in.readString();
            this.courseTitle = in.readString();
            this.seriesLearnDuration = in.readString();
            this.seriesLearnDurationFormat = in.readString();
            this.fromType = in.readInt();
        }

        /**
         * Used by the outer readParcelable call to rebuild this object from its nine strings and
         * one int.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
    }
}
