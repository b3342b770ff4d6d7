/*
 * Middle level of the catalogue tree: a section node whose children list holds ChildrenDTO1
 * lessons. Both ChapterNewBean.DataDTO and OpenDetailsBean.DataDTO use it as their child type.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** A section of a course catalogue; children are its lessons. */
public class ChildrenDTO {
    private String id;
    private String title;
    private String learning;
    private List<ChildrenDTO1> children;
    /**
     * This is the only field with a setter, so a section's expanded state can change after
     * parsing.
     */
    private boolean expend;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getLearning() { return learning; }
    public List<ChildrenDTO1> getChildren() { return children; }
    public boolean isExpend() { return expend; }
    public void setExpend(boolean expend) { this.expend = expend; }
}
