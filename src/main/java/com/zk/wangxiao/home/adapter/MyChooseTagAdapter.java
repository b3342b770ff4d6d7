/*
 * Supplies tag views for a flow layout from ChildrenDTO items, each shown as a TextView inflated
 * from flow_choose_tv and labelled with the item's name. The base TagAdapter keeps track of
 * selection, and this class passes each select and unselect event on to an optional
 * TagSelectedListener afterwards. The context given to the constructor is used for every
 * inflation, so it has to be set before the layout asks for views.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ChooseProjectBean;

import java.util.List;

public class MyChooseTagAdapter extends TagAdapter<ChooseProjectBean.DataDTO.ChildrenDTO> {
    private Context context;
    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    public MyChooseTagAdapter(List<ChooseProjectBean.DataDTO.ChildrenDTO> data, Context mContext) {
        super(data);
        this.context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, ChooseProjectBean.DataDTO.ChildrenDTO s) {
        // Inflating with a null root means no parent layout params are created from the XML at
        // this point; the view is returned bare to the flow layout.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_choose_tv,
                null, false);
        tv.setText(s.getName());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base call runs first, so its selection handling is done before the listener sees the
        // view; with no listener set, the event stops here.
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
     * Callback for selection changes, given the tag's index in the adapter's list and the tag view
     * itself.
     */
    public interface TagSelectedListener {
        void tagOnSelected(int position, View view);

        void tagUnSelected(int position, View view);
    }
}
