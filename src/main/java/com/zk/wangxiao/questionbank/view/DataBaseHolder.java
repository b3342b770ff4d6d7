/*
 * Keeps a single, lazily created map from string tags to weakly held objects, so storing a value
 * never keeps it alive.
 */
package com.zk.wangxiao.questionbank.view;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataBaseHolder {
    private static volatile DataBaseHolder instance;

    public static DataBaseHolder getInstance() {
        // Uses double-checked locking, and volatile makes sure other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (DataBaseHolder.class) {
                if (instance == null) {
                    instance = new DataBaseHolder();
                }
            }
        }
        return instance;
    }

    private Map dataList;

    public DataBaseHolder() {
        dataList = new HashMap();
    }

    public void setData(String tag, Object object) {
        @SuppressWarnings("SpellCheckingInspection")
        WeakReference<Object> liseners_weak = new WeakReference<>(object);
        dataList.remove(tag);
        dataList.put(tag, liseners_weak);
    }

    /**
     * Returns null both when the tag was never set and when its object has been garbage collected,
     * so callers cannot tell those cases apart.
     */
    public Object getData(String tag) {
        WeakReference<Object> reference = (WeakReference<Object>) dataList.get(tag);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

}
