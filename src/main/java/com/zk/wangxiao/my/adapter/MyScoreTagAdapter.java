/*
 * Supplies the tags of a FlowLayout from TypeDTO labels, inflating one TextView per tag. It passes
 * the layout's select and unselect callbacks on to an optional TagSelectedListener after the base
 * TagAdapter has handled them.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.TypeDTO;

import java.util.List;

public class MyScoreTagAdapter extends TagAdapter<TypeDTO> {

    private Context context;
    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    /**
     * getView inflates through the stored context, which only the two-argument constructor sets.
     */
    public MyScoreTagAdapter(List<TypeDTO> datas) {
        super(datas);
    }


    public MyScoreTagAdapter(List<TypeDTO> datas, Context context) {
        super(datas);
        this.context = context;
    }


    @Override
    public View getView(FlowLayout parent, int position, TypeDTO item) {
        // A new TextView is inflated for every position and shows only the item's label.
        TextView tv = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.flow_score_tv, null, false);
        tv.setText(item.getLabel());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base class runs first, and the listener is then told which position and view became
        // selected.
        super.onSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagOnSelected(position, view);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        // This mirrors onSelected for deselection; nothing happens beyond the base class when no
        // listener is set.
        super.unSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagUnSelected(position, view);
        }
    }


    /**
     * 标签点击事件
     */
    public interface TagSelectedListener {

        /**
         * Receives the tag's position in the data list and its inflated view.
         */
        void tagOnSelected(int position, View view);

        void tagUnSelected(int position, View view);
    }
}
