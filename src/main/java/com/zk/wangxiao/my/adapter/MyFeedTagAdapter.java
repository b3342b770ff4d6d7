/*
 * Supplies string tags to a zhy FlowLayout, each drawn from the flow_feed_tv layout, and passes
 * selection changes on to an optional TagSelectedListener. After notifying the listener, a
 * selected tag's view gets a touch listener that consumes every touch event, so the view's own
 * touch handling no longer receives them. unSelected replaces it with one that consumes none.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zk.wangxiao.R;

import java.util.List;

public class MyFeedTagAdapter extends TagAdapter<String> {
    private Context context;
    /**
     * Optional; both callbacks check it for null, so leaving it unset only skips notification.
     */
    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    public interface TagSelectedListener {
        void tagOnSelected(int position, View view);

        void tagUnSelected(int position, View view);
    }

    /**
     * Leaves context unset; the two-argument constructor below is the one that supplies the
     * context getView inflates with.
     */
    public MyFeedTagAdapter(List<String> datas) {
        super(datas);
    }

    public MyFeedTagAdapter(List<String> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // Inflated with a null parent and no attach; the returned view is added by the FlowLayout
        // itself.
        TextView scoreTv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_feed_tv, null, false);
        scoreTv.setText(o);
        return scoreTv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The library's selection handling runs first, and only then is the listener told.
        super.onSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagOnSelected(position, view);
        }
        // Returning true marks every touch as consumed, so View.onTouchEvent does not run for this
        // tag while it stays selected.
        view.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (tagSelectedListener != null) {
            tagSelectedListener.tagUnSelected(position, view);
        }
        // Returning false lets touches reach the view's normal handling again once the tag is
        // unselected.
        view.setOnTouchListener((v, event) -> false);
    }
}
