/*
 * Groups three lists and two price totals into one object that has getters only.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** The subjects picked in SpecPop with their market and deal totals. */
public class SpecNeedListBean {
    private List<String> ids;
    private String marketTotal;
    private List<String> names;
    private List<String> subjectIds;
    private String priceTotal;

    /**
     * The lists are stored as passed, not copied, so later changes by the caller show here;
     * nothing checks that the three lists have equal length.
     */
    public SpecNeedListBean(List<String> ids, String marketTotal, List<String> names, List<String> subjectIds, String priceTotal) {
        this.ids = ids;
        this.marketTotal = marketTotal;
        this.names = names;
        this.subjectIds = subjectIds;
        this.priceTotal = priceTotal;
    }

    public List<String> getIds() { return ids; }
    public String getMarketTotal() { return marketTotal; }
    public List<String> getNames() { return names; }
    public List<String> getSubjectIds() { return subjectIds; }
    public String getPriceTotal() { return priceTotal; }
}
