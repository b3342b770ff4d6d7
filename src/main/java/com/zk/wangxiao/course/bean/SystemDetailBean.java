/*
 * Parses a class-detail reply into one DataDTO with the class's descriptive fields, a price range,
 * after-sales labels, teachers, a list of ClassesActivityDTO discounts and a ClassesSubjectDataDTO
 * of priced subjects. It borrows TeacherListBean from the home package and uses SystemListBean's
 * ClassesActivitySecDTO for the timed activity, so changes to those types flow here too. Only
 * ClassesActivityDTO.isCheck can be changed after parsing.
 */
package com.zk.wangxiao.course.bean;

import com.zk.wangxiao.home.bean.TeacherListBean;

import java.io.Serializable;
import java.util.List;

/** Reply of api 29: a class with its discounts and priced subjects. */
public class SystemDetailBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;
        private String coverPicture;
        /**
         * minPrice and maxPrice are strings, separate from the per-subject prices in
         * classesSubjectData; nothing here keeps the two consistent.
         */
        private String minPrice;
        private String maxPrice;
        private String description;
        private String type;
        private String validTime;
        private String endTime;
        private String xieyiUrl;
        private String adUrl;
        private List<String> afterSalesLabels;
        private List<TeacherListBean> teacherList;
        private List<ClassesActivityDTO> classesActivity;
        private ClassesSubjectDataDTO classesSubjectData;
        /**
         * A string flag, so compare it with equals; it is null when the reply omits it.
         */
        private String isBuy;
        /**
         * Declared with SystemListBean's nested type, so this reply's timed activity has the same
         * name and remaining-duration fields as a list row.
         */
        private SystemListBean.DataDTO.DataDTO1.ClassesActivitySecDTO classesActivitySec;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getCoverPicture() { return coverPicture; }
        public String getMinPrice() { return minPrice; }
        public String getMaxPrice() { return maxPrice; }
        public String getDescription() { return description; }
        public String getType() { return type; }
        public String getValidTime() { return validTime; }
        public String getEndTime() { return endTime; }
        public String getXieyiUrl() { return xieyiUrl; }
        public String getAdUrl() { return adUrl; }
        public List<String> getAfterSalesLabels() { return afterSalesLabels; }
        public List<TeacherListBean> getTeacherList() { return teacherList; }
        public List<ClassesActivityDTO> getClassesActivity() { return classesActivity; }
        public ClassesSubjectDataDTO getClassesSubjectData() { return classesSubjectData; }
        public String getIsBuy() { return isBuy; }
        public SystemListBean.DataDTO.DataDTO1.ClassesActivitySecDTO getClassesActivitySec() { return classesActivitySec; }

        /**
         * Unlike the other nested types, this one is Serializable, so discount entries can go into
         * a Bundle or Intent through putSerializable. All its field types are Serializable too.
         */
        public static class ClassesActivityDTO implements Serializable {
            private String id;
            private String beginEffectTime;
            private String endEffectTime;
            private String payPrice;
            private String freePrice;
            private Integer discountType;
            private String money;
            private String threshold;
            /**
             * realPrice is a boxed Double and discountType a boxed Integer, so both can be null;
             * money, threshold and payPrice stay strings.
             */
            private Double realPrice;
            /**
             * Plain ints default to 0 when absent, so a missing canUse or isCheck reads the same
             * as an explicit 0.
             */
            private int canUse;
            private int isCheck;

            public String getId() { return id; }
            public String getBeginEffectTime() { return beginEffectTime; }
            public String getEndEffectTime() { return endEffectTime; }
            public String getPayPrice() { return payPrice; }
            public String getFreePrice() { return freePrice; }
            public Integer getDiscountType() { return discountType; }
            public String getMoney() { return money; }
            public String getThreshold() { return threshold; }
            public Double getRealPrice() { return realPrice; }
            public int getCanUse() { return canUse; }
            public int getIsCheck() { return isCheck; }
            public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
        }

        public static class ClassesSubjectDataDTO {
            /**
             * Both lists share one element type, and each is filled independently from the reply,
             * so either may be null.
             */
            private List<ClassesPriceListDTO> allClassesPriceList;
            private List<ClassesPriceListDTO> classesPriceList;

            public List<ClassesPriceListDTO> getAllClassesPriceList() { return allClassesPriceList; }
            public List<ClassesPriceListDTO> getClassesPriceList() { return classesPriceList; }

            public static class ClassesPriceListDTO {
                private String id;
                private String name;
                private String price;
                private String marketPrice;
                /**
                 * indexes is a string, not a number, so sorting by it needs parsing.
                 */
                private String indexes;

                public String getId() { return id; }
                public String getName() { return name; }
                public String getPrice() { return price; }
                public String getMarketPrice() { return marketPrice; }
                public String getIndexes() { return indexes; }
            }
        }
    }
}
