package com.zk.wangxiao.course.adapter;

import android.content.Context;

import com.zk.wangxiao.home.adapter.MyTagBlueAdapter;

import java.util.List;

/**
 * String tags for the spec pops; the same tag adapter as MyTagBlueAdapter (TagSelectedListener is
 * inherited).
 */
public class MyTagAdapter extends MyTagBlueAdapter {

    public MyTagAdapter(List<String> data, Context mContext) {
        super(data, mContext);
    }
}
