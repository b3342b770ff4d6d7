/*
 * Holds a set of strings and two text values in one process-wide instance, so screens can share
 * them without passing them along; nothing is saved, so all of it is lost when the process ends.
 */
package com.torvaro.comment.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * In-memory values shared between screens for the life of the process.
 */
public class GlobalDataManager {

    private final Set<String> set = new HashSet<>();
    /**
     * Both texts start as "" and the setters turn null into "", so their getters never return
     * null.
     */
    private String searchKey = "";
    private String qbHomeSubjectId = "";

    private static final class SingleHolder {
        static GlobalDataManager mInstance = new GlobalDataManager();
    }

    public static GlobalDataManager getInstance() {
        return SingleHolder.mInstance;
    }

    /**
     * Whether the set holds the value.
     */
    public boolean setIsContain(String value) {
        return set.contains(value);
    }

    public void addSet(String value) {
        set.add(value);
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey == null ? "" : searchKey;
    }

    public String getQbHomeSubjectId() {
        return qbHomeSubjectId;
    }

    public void setQbHomeSubjectId(String qbHomeSubjectId) {
        this.qbHomeSubjectId = qbHomeSubjectId == null ? "" : qbHomeSubjectId;
    }
}
