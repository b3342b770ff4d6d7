/*
 * Response model of the gift class list. Each project has a name, a selected flag and a list of
 * subject prices, and each price carries its own selected flag.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 209: the new-user gift classes; selected "1" marks a chosen one. */
public class NewGiftClassesListBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String projectName;
        /**
         * selected is a String at both levels and is compared as text, such as "1". In
         * ChooseProjectBean the same flag is an Integer.
         */
        private String selected;
        private List<PriceListDTO> priceList;

        public String getProjectName() { return projectName; }
        public String getSelected() { return selected; }
        public List<PriceListDTO> getPriceList() { return priceList; }

        public static class PriceListDTO {
            private String subjectName;
            private String selected;

            public String getSubjectName() { return subjectName; }
            public String getSelected() { return selected; }
        }
    }
}
