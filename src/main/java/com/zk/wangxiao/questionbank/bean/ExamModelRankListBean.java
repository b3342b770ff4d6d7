/*
 * Holds a mock exam ranking: header text for year, project and title, a myRankUser summary with
 * rank, score and the percentage beaten, and the rankUserList rows. Of the nested row types, only
 * RankUserListDTO is Parcelable, so only those rows can be put into a Bundle or Intent.
 * MyRankUserDTO cannot travel that way. The Parcelable rows write and read their six strings in
 * one fixed order through the Parcel constructor and writeToParcel.
 */
package com.zk.wangxiao.questionbank.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Ranking of a mock exam (api 178). RankUserListDTO rows travel in a Parcelable list argument.
 */
public class ExamModelRankListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String belongYear;
        private String projectName;
        private String title;
        private MyRankUserDTO myRankUser;
        /**
         * Declared as ArrayList rather than List because Bundle.putParcelableArrayList takes an
         * ArrayList, so the list can be passed on as an argument without copying.
         */
        private ArrayList<RankUserListDTO> rankUserList;

        public String getBelongYear() { return belongYear; }
        public String getProjectName() { return projectName; }
        public String getTitle() { return title; }
        public MyRankUserDTO getMyRankUser() { return myRankUser; }
        public ArrayList<RankUserListDTO> getRankUserList() { return rankUserList; }

        public static class MyRankUserDTO {
            private String memberAvatar;
            private String memberName;
            private String rank;
            private String answerScore;
            private String beatNumPercent;

            public String getMemberAvatar() { return memberAvatar; }
            public String getMemberName() { return memberName; }
            public String getRank() { return rank; }
            public String getAnswerScore() { return answerScore; }
            public String getBeatNumPercent() { return beatNumPercent; }
        }

        public static class RankUserListDTO implements Parcelable {
            private String memberAvatar;
            private String memberName;
            private String rank;
            private String answerScore;
            private String awardIntegral;
            /** "1" is the current user. */
            private String myRank;

            public String getMemberAvatar() { return memberAvatar; }
            public String getMemberName() { return memberName; }
            public String getRank() { return rank; }
            public String getAnswerScore() { return answerScore; }
            public String getAwardIntegral() { return awardIntegral; }
            public String getMyRank() { return myRank; }

            /**
             * Declaring the Parcel constructor removes Java's implicit default constructor, so
             * this keeps a no-argument constructor available.
             */
            public RankUserListDTO() {
            }

            /**
             * Reads the six strings in exactly the order writeToParcel writes them; adding,
             * removing or reordering a field must change both methods together, or values land in
             * the wrong fields.
             */
            protected RankUserListDTO(Parcel in) {
                memberAvatar = in.readString();
                memberName = in.readString();
                rank = in.readString();
                answerScore = in.readString();
                awardIntegral = in.readString();
                myRank = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(memberAvatar);
                dest.writeString(memberName);
                dest.writeString(rank);
                dest.writeString(answerScore);
                dest.writeString(awardIntegral);
                dest.writeString(myRank);
            }

            @Override
            public int describeContents() { return 0; }

            /**
             * Parcelable requires this public static CREATOR; the platform looks it up to rebuild
             * rows, and newArray sizes the arrays used for lists.
             */
            public static final Creator<RankUserListDTO> CREATOR = new Creator<RankUserListDTO>() {
                @Override
                public RankUserListDTO createFromParcel(Parcel in) { return new RankUserListDTO(in); }

                @Override
                public RankUserListDTO[] newArray(int size) { return new RankUserListDTO[size]; }
            };
        }
    }
}
