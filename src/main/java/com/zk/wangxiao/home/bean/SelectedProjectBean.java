/*
 * Response model of the chosen exams. It is a flat list whose entries have the same id, name,
 * days-left and QR code fields as a ChooseProjectBean child, without the selected flag.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 9: the exams the user chose. */
public class SelectedProjectBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String name;
        /**
         * examRemainDays is a String, so parse it before doing any arithmetic on the count.
         */
        private String examRemainDays;
        private String qrcodeImage;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getExamRemainDays() { return examRemainDays; }
        public String getQrcodeImage() { return qrcodeImage; }
    }
}
