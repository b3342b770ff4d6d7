/*
 * Response model of the home page pop-up adverts. It holds a code, a message and a data object
 * with two advert entries. Each entry has an id, an image, an android link, a title and an android
 * type. Only getters are given, so callers read the values but cannot change them.
 */
package com.zk.wangxiao.home.bean;

/** Reply of api 217: the two pop-up adverts of the home page. */
public class AdMoreListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    /**
     * The two adverts are reached separately, through getFristAdvert and getSecondAdvert, rather
     * than from a list.
     */
    public static class DataDTO {
        private FristAdvertDTO fristAdvert;
        private SecondAdvertDTO secondAdvert;

        public FristAdvertDTO getFristAdvert() { return fristAdvert; }
        public SecondAdvertDTO getSecondAdvert() { return secondAdvert; }

        /**
         * FristAdvertDTO and SecondAdvertDTO have identical fields but are distinct types. Code
         * written for one cannot take the other without copying its fields.
         */
        public static class FristAdvertDTO {
            private String id;
            private String image;
            private String androidUrl;
            private String title;
            /**
             * androidType is a String returned as-is. How it chooses the link handling is up to
             * the caller.
             */
            private String androidType;

            public String getId() { return id; }
            public String getImage() { return image; }
            public String getAndroidUrl() { return androidUrl; }
            public String getTitle() { return title; }
            public String getAndroidType() { return androidType; }
        }

        public static class SecondAdvertDTO {
            private String id;
            private String image;
            private String androidUrl;
            private String title;
            private String androidType;

            public String getId() { return id; }
            public String getImage() { return image; }
            public String getAndroidUrl() { return androidUrl; }
            public String getTitle() { return title; }
            public String getAndroidType() { return androidType; }
        }
    }
}
