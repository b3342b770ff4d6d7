/*
 * Maps one shipment's tracking reply: data holds a list of trace steps, each with a type, a
 * station description and a time, all as text.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Tracking of one shipment (api 56).
 */
public class LogisticsDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * Null when the reply has no traces key; steps keep the order in which they appear in the
         * reply.
         */
        private List<TracesDTO> traces;

        public List<TracesDTO> getTraces() { return traces; }

        public static class TracesDTO {
            /** "success" marks the delivered step. */
            private String type;
            private String acceptStation;
            private String acceptTime;

            public String getType() { return type; }
            public String getAcceptStation() { return acceptStation; }
            public String getAcceptTime() { return acceptTime; }
        }
    }
}
