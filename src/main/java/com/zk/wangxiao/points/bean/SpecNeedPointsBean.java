/*
 * Holds a points total as a string plus a list of DataDTO entries, each pairing an id and subject
 * name with an Integer scoreTrade, and makes both levels Parcelable. The outer writer stores
 * totalPoints and then the list through writeList, which records each entry's class. The reader
 * can then rebuild DataDTO objects with that class's loader. Each class can be built from values
 * through its public constructor or from a Parcel, and both Parcel readers in each class follow
 * its writer's order.
 */
package com.zk.wangxiao.points.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpecNeedPointsBean  implements Parcelable {

    private String totalPoints;
    private List<DataDTO> data;

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public SpecNeedPointsBean(String totalPoints, List<DataDTO> data) {
        this.totalPoints = totalPoints;
        this.data = data;
    }

    public static class DataDTO implements Parcelable {
        private String id;
        /**
         * Boxed so it can be null; parcelled with writeValue/readValue for that reason.
         */
        private Integer scoreTrade;
        private String subjectName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getScoreTrade() {
            return scoreTrade;
        }

        public void setScoreTrade(Integer scoreTrade) {
            this.scoreTrade = scoreTrade;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public DataDTO(String id, Integer scoreTrade, String subjectName) {
            this.id = id;
            this.scoreTrade = scoreTrade;
            this.subjectName = subjectName;
        }




        /**
         * Rebuilds an entry through the Parcel constructor when readList meets an element recorded
         * with this class.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, scoreTrade, subjectName in that order; writeValue keeps a null scoreTrade
         * null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeValue(this.scoreTrade);
            dest.writeString(this.subjectName);
        }

        /**
         * Refills an existing entry in the writer's order.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.scoreTrade = (Integer) source.readValue(Integer.class.getClassLoader());
            this.subjectName = source.readString();
        }


        /**
         * Called by CREATOR; the read order must match writeToParcel.
         */
        protected DataDTO(Parcel in) {
            this.id = in.readString();
            this.scoreTrade = (Integer) in.readValue(Integer.class.getClassLoader());
            this.subjectName = in.readString();
        }
    }



    public static final Creator<SpecNeedPointsBean> CREATOR = new Creator<SpecNeedPointsBean>() {
        @Override
        public SpecNeedPointsBean createFromParcel(Parcel source) {
            return new SpecNeedPointsBean(source);
        }

        @Override
        public SpecNeedPointsBean[] newArray(int size) {
            return new SpecNeedPointsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalPoints);
        // writeList writes the count and then each entry with its class name; a null list is
        // written as a count of -1.
        dest.writeList(this.data);
    }

    /**
     * Refills this instance in the writer's order, replacing any previous list.
     */
    public void readFromParcel(Parcel source) {
        this.totalPoints = source.readString();
        // Created first because readList only appends, so a null list written earlier comes back
        // empty rather than null.
        this.data = new ArrayList<DataDTO>();
        source.readList(this.data, DataDTO.class.getClassLoader());
    }


    /**
     * Called by CREATOR; reads totalPoints and then the list, mirroring writeToParcel.
     */
    protected SpecNeedPointsBean(Parcel in) {
        this.totalPoints = in.readString();
        this.data = new ArrayList<DataDTO>();
        in.readList(this.data, DataDTO.class.getClassLoader());
    }


}
