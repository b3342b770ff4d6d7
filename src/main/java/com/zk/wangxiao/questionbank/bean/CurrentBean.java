package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Paging of a long wrong/error-prone question list: the page the user is on and the ranges to
 * pick from (api 134).
 */
public class CurrentBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private int pageSize;
        private int pageNo;
        private List<PageListDTO> pageList;

        public int getPageSize() { return pageSize; }
        public int getPageNo() { return pageNo; }
        public List<PageListDTO> getPageList() { return pageList; }

        public static class PageListDTO {
            private String startNum;
            private String endNum;
            private int pageNo;

            public String getStartNum() { return startNum; }
            public String getEndNum() { return endNum; }
            public int getPageNo() { return pageNo; }
        }
    }
}
