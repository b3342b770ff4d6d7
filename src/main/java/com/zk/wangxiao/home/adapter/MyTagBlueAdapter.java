/*
 * Turns a list of strings into TextView tags for a flow layout, inflated from flow_choose_tv, and
 * passes select and unselect events to an optional TagSelectedListener after the base class has
 * handled them. The context comes only from the two-argument constructor and is used each time a
 * tag view is inflated.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zk.wangxiao.R;

import java.util.List;

public class MyTagBlueAdapter extends TagAdapter<String> {
    private Context context;
    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    /**
     * Sets no context, while getView inflates through the context field.
     */
    public MyTagBlueAdapter(List<String> data) {
        super(data);
    }

    public MyTagBlueAdapter(List<String> data, Context mContext) {
        super(data);
        this.context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_choose_tv,
                null, false);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base call comes first so the base class handles the selection before the listener
        // runs; a null listener is skipped.
        super.onSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagOnSelected(position, view);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagUnSelected(position, view);
        }
    }

    /**
     * A separate nested type from MyChooseTagAdapter.TagSelectedListener, so a listener for this
     * adapter must implement this interface specifically.
     */
    public interface TagSelectedListener {
        void tagOnSelected(int position, View view);

        void tagUnSelected(int position, View view);
    }
}
