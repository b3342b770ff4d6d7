/*
 * Response model of the exam tree. It is a list of named groups, and each group holds child exams
 * with an id, a name, days left to the exam, a QR code image and a selection flag.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 8: the exam tree; selected 1 marks a chosen exam. */
public class ChooseProjectBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String name;
        private List<ChildrenDTO> children;

        public String getName() { return name; }
        public List<ChildrenDTO> getChildren() { return children; }

        public static class ChildrenDTO {
            private String id;
            private String name;
            private String examRemainDays;
            private String qrcodeImage;
            /**
             * selected is an Integer, so it can be null as well as 1 or another number. Compare it
             * with equals, or unbox it only after a null check.
             */
            private Integer selected;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getExamRemainDays() { return examRemainDays; }
            public String getQrcodeImage() { return qrcodeImage; }
            public Integer getSelected() { return selected; }
            /**
             * This is the only setter in the tree. It lets callers change a child's selection in
             * place.
             */
            public void setSelected(Integer selected) { this.selected = selected; }
        }
    }
}
