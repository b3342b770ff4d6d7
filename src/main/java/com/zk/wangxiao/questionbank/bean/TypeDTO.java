package com.zk.wangxiao.questionbank.bean;

/**
 * One dictionary entry (label shown, value sent; description groups evaluation labels by star
 * "1".."5"). isCheck "1" marks the chosen entry on the client.
 */
public class TypeDTO {
    private String label;
    private String value;
    private String description;
    private String isCheck;

    public String getLabel() { return label; }
    public String getValue() { return value; }
    public String getDescription() { return description; }
    public String getIsCheck() { return isCheck; }
    public void setIsCheck(String isCheck) { this.isCheck = isCheck; }
}
