/*
 * Response model of a full search. Its data holds four result lists (notices, courses, materials
 * and classes) plus one advert, and each list has its own row type. Course rows reuse
 * TeacherListBean for their teachers. Only getters are given, so callers read the parsed values
 * and cannot change them.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 206: the search result of every kind. */
public class SearchAllBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<NoticeListDTO> noticeList;
        private List<CourseListDTO> courseList;
        private List<MaterialListDTO> materialList;
        private List<ClassesListDTOX> classesList;
        /**
         * The advert is a single object, not a list like the other four results.
         */
        private AdvertDTO advert;

        public List<NoticeListDTO> getNoticeList() { return noticeList; }
        public List<CourseListDTO> getCourseList() { return courseList; }
        public List<MaterialListDTO> getMaterialList() { return materialList; }
        public List<ClassesListDTOX> getClassesList() { return classesList; }
        public AdvertDTO getAdvert() { return advert; }

        /**
         * Notice rows carry the same fields as the news rows of ZxHomeBean and ZxListBean, but
         * they are a separate type.
         */
        public static class NoticeListDTO {
            private String id;
            private String title;
            private String picture;
            private String createTime;
            /**
             * readnum is a String, as are the time and every other field of this row.
             */
            private String readnum;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getPicture() { return picture; }
            public String getCreateTime() { return createTime; }
            public String getReadnum() { return readnum; }
        }

        public static class CourseListDTO {
            private String id;
            private String title;
            private String classHour;
            private List<TeacherListBean> teacherList;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getClassHour() { return classHour; }
            public List<TeacherListBean> getTeacherList() { return teacherList; }
        }

        public static class MaterialListDTO {
            private String id;
            private String title;
            /**
             * fileSizeFormat is already a display string. downType and progress are ints, so they
             * read 0 until a value is set.
             */
            private String fileSizeFormat;
            private int downType;
            private String downloadCount;
            private String fileFormat;
            private int progress;
            /**
             * open and scoreTradeState are Strings, so test them as text, not as booleans.
             */
            private String open;
            private String scoreTradeState;
            private String scoreTrade;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getFileSizeFormat() { return fileSizeFormat; }
            public int getDownType() { return downType; }
            public String getDownloadCount() { return downloadCount; }
            public String getFileFormat() { return fileFormat; }
            public int getProgress() { return progress; }
            public String getOpen() { return open; }
            public String getScoreTradeState() { return scoreTradeState; }
            public String getScoreTrade() { return scoreTrade; }
        }

        /**
         * The X suffix keeps this class apart from HomeListBean's ClassesListDTO. That class has
         * these same five fields plus labels, a sale type and teachers.
         */
        public static class ClassesListDTOX {
            private String id;
            private String name;
            private String coverPicture;
            private String minPrice;
            private String maxPrice;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getCoverPicture() { return coverPicture; }
            public String getMinPrice() { return minPrice; }
            public String getMaxPrice() { return maxPrice; }
        }

        /**
         * AdvertDTO holds an H5 image, an H5 url and a title.
         */
        public static class AdvertDTO {
            private String h5Img;
            private String h5Url;
            private String title;

            public String getH5Img() { return h5Img; }
            public String getH5Url() { return h5Url; }
            public String getTitle() { return title; }
        }
    }
}
