/*
 * Holds a parsed reply whose data is a list of entries. The reply-level fields are read-only. In
 * each entry, downType and progress are the only fields with setters, so other code can update an
 * entry in place while the rest stays as parsed.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 50: the handouts of a course. */
public class WatchKjListBean {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    /**
     * Size is kept twice, as a raw long and as the ready-made sizeFormat string, and the class
     * never converts between the two.
     */
    public static class DataDTO {
        private String id;
        private String name;
        private String url;
        private String type;
        private long size;
        private String sizeFormat;
        private int downType;
        private int progress;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getUrl() { return url; }
        public String getType() { return type; }
        public long getSize() { return size; }
        public String getSizeFormat() { return sizeFormat; }
        public int getDownType() { return downType; }
        public void setDownType(int downType) { this.downType = downType; }
        public int getProgress() { return progress; }
        public void setProgress(int progress) { this.progress = progress; }
    }
}
