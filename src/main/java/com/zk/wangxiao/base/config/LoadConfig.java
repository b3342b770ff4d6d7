/*
 * Integer load modes: none, normal, refresh and load more, kept apart by value.
 */
package com.zk.wangxiao.base.config;

public interface LoadConfig {
    int NONE = -1000;
    int NORMAL = 99;
    int REFRESH = 100;//刷新
    int LOADMORE = 101;//加载更多
}
