/*
 * Process-wide holder that passes one object under a string key between callers. Each setData
 * clears the map first, so at most one key is held at any time.
 */
package com.zk.wangxiao.home.bean;

import com.torvaro.comment.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据共享类
 */
public class AddDataHolder {
    /**
     * volatile, so the double-checked lazy creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile AddDataHolder instance;

    public static AddDataHolder getInstance() {
        if (instance == null) {
            synchronized (AddDataHolder .class) {
                if (instance == null) {
                    instance = new AddDataHolder ();
                }
            }
        }
        return instance;
    }

    private Map dataList = new HashMap();

    public void setData(String key, Object data) {
        LogUtils.getInstance().d("AddDataHolder----setData" + dataList.size());
        dataList.clear();
        dataList.put(key, data);
    }

    public Object getData(String key) {
        LogUtils.getInstance().d("AddDataHolder----" + dataList.size());
        // Returns null for any key other than the one passed to the last setData.
        return dataList.get(key);
    }
}
