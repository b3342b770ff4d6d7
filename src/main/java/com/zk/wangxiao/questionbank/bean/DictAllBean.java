package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * All dictionaries (api 92); the paper types and the teacher evaluation labels are read.
 */
public class DictAllBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<TypeDTO> tiku_exam_paper_type;
        private List<TypeDTO> evaluation_label;

        public List<TypeDTO> getTiku_exam_paper_type() { return tiku_exam_paper_type; }
        public List<TypeDTO> getEvaluation_label() { return evaluation_label; }
    }
}
