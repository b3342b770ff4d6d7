/*
 * Holds the help-centre reply as a code/msg envelope whose data is a list of categories, each with
 * its own list of article id and title pairs. The fields have only getters, so they get their
 * values from reflective deserialisation of the reply.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Help categories with their articles (api 41).
 */
public class HelpCenterBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    /**
     * Each category exposes only its article list; other category keys are not mapped.
     */
    public static class DataDTO {
        private List<SysHelpArticleListDTO> sysHelpArticleList;

        public List<SysHelpArticleListDTO> getSysHelpArticleList() { return sysHelpArticleList; }

        public static class SysHelpArticleListDTO {
            private String id;
            private String title;

            public String getId() { return id; }
            public String getTitle() { return title; }
        }
    }
}
