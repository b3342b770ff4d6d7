/*
 * Response model of the home page. Its data carries five lists: banners, classes, videos, lives
 * and teachers, each with its own row type. Lives reuse LiveBean from the course package, and
 * class and video rows reuse TeacherListBean for their teachers. Only teacher rows have setters,
 * and those cover two view flags.
 */
package com.zk.wangxiao.home.bean;

import com.zk.wangxiao.course.bean.LiveBean;

import java.util.List;

/** Reply of api 37: the home page sections. */
public class HomeListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<BannerListDTO> bannerList;
        private List<ClassesListDTO> classesList;
        private List<VideoListDTO> videoList;
        private List<LiveBean> liveList;
        private List<TeacherListDTO> teacherList;

        public List<BannerListDTO> getBannerList() { return bannerList; }
        public List<ClassesListDTO> getClassesList() { return classesList; }
        public List<VideoListDTO> getVideoList() { return videoList; }
        public List<LiveBean> getLiveList() { return liveList; }
        public List<TeacherListDTO> getTeacherList() { return teacherList; }

        public static class BannerListDTO {
            private String image;
            private String androidUrl;
            private String title;
            private String androidType;

            /**
             * The no-argument constructor leaves every banner field null.
             */
            public BannerListDTO() {
            }

            /**
             * Builds a banner with only its image set. Url, title and type stay null, so code
             * reading them from such a banner must check for null.
             */
            public BannerListDTO(String image) {
                this.image = image;
            }

            public String getImage() { return image; }
            public String getAndroidUrl() { return androidUrl; }
            public String getTitle() { return title; }
            public String getAndroidType() { return androidType; }
        }

        public static class ClassesListDTO {
            private String id;
            private String name;
            private String coverPicture;
            /**
             * Prices arrive as Strings. Parse them before comparing, because as text "10" sorts
             * before "9".
             */
            private String minPrice;
            private String maxPrice;
            private List<String> afterSalesLabels;
            private String saleType;
            private List<TeacherListBean> teacherList;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getCoverPicture() { return coverPicture; }
            public String getMinPrice() { return minPrice; }
            public String getMaxPrice() { return maxPrice; }
            public List<String> getAfterSalesLabels() { return afterSalesLabels; }
            public String getSaleType() { return saleType; }
            public List<TeacherListBean> getTeacherList() { return teacherList; }
        }

        public static class VideoListDTO {
            private String id;
            private String title;
            /**
             * videoCount is an Integer here and may be null. In OpenListBean rows the same field
             * is a String.
             */
            private Integer videoCount;
            private String classHour;
            private List<TeacherListBean> teacherList;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public Integer getVideoCount() { return videoCount; }
            public String getClassHour() { return classHour; }
            public List<TeacherListBean> getTeacherList() { return teacherList; }
        }

        public static class TeacherListDTO {
            private String name;
            private String picture;
            private String intro;
            private String projectNames;
            private String productClassifyNames;
            /**
             * showOpenCourse is a String, not a boolean, so test it as text.
             */
            private String showOpenCourse;
            private String tag1;
            /**
             * end and open start false. Unlike the other teacher fields they have setters, so
             * callers can change them on a row to track state per row.
             */
            private boolean end;
            private boolean open;

            public String getName() { return name; }
            public String getPicture() { return picture; }
            public String getIntro() { return intro; }
            public String getProjectNames() { return projectNames; }
            public String getProductClassifyNames() { return productClassifyNames; }
            public String getShowOpenCourse() { return showOpenCourse; }
            public String getTag1() { return tag1; }
            public boolean isEnd() { return end; }
            public void setEnd(boolean end) { this.end = end; }
            public boolean isOpen() { return open; }
            public void setOpen(boolean open) { this.open = open; }
        }
    }
}
