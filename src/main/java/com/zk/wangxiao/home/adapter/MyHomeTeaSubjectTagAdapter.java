/*
 * Builds outlined tag views for a flow layout from plain strings: each one is a TextViewZj
 * inflated from flow_tvzj, given its text, a c_blue_f0 stroke 2 wide and a corner radius of 5. The
 * selection callbacks only defer to the base class.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

import java.util.List;

public class MyHomeTeaSubjectTagAdapter extends TagAdapter<String> {
    private Context context;

    /**
     * Sets no context, while getView reads the context field both for inflation and for the stroke
     * colour lookup.
     */
    public MyHomeTeaSubjectTagAdapter(List<String> data) {
        super(data);
    }

    public MyHomeTeaSubjectTagAdapter(List<String> data, Context mContext) {
        super(data);
        this.context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextViewZj tv = (TextViewZj) LayoutInflater.from(context).inflate(R.layout.flow_tvzj,
                null, false);
        tv.setText(s);
        // Styling is applied in code on every call, so each tag gets the same outline whatever the
        // layout file declares.
        tv.setStrokeColor(ContextCompat.getColor(context, R.color.c_blue_f0));
        tv.setStrokeWidth(2);
        tv.setCornerRadius(5);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }
}
