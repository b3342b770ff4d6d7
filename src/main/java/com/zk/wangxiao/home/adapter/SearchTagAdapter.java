/*
 * Supplies search keyword chips to a TagFlowLayout. Each DataDTO becomes a TextView inflated from
 * flow_score_tv that shows its name, with a background that alternates by position. Selection and
 * deselection are first handled by the base TagAdapter and then forwarded, with position and view,
 * to the optional TagSelectedListener set by the host.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SearchKeyBean;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<SearchKeyBean.DataDTO> {
    private Context context;


    public interface TagSelectedListener {
        void tagOnSelected(int pos, View view);

        void tagUnSelected(int pos, View view);
    }

    private TagSelectedListener tagSelectedListener;

    public TagSelectedListener getTagSelectedListener() {
        return tagSelectedListener;
    }

    public void setTagSelectedListener(TagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }



    public SearchTagAdapter(List<SearchKeyBean.DataDTO> datas, Context mContext) {
        super(datas);
        context=mContext;

    }


    @Override
    public View getView(FlowLayout parent, int position, SearchKeyBean.DataDTO tagName) {

        // Inflating with a null parent and attachToRoot false returns the TextView unattached,
        // ready for FlowLayout to add. Layout params from the XML root are not resolved against a
        // parent here.
        TextView tv = (TextView)LayoutInflater.from(context).inflate(R.layout.flow_score_tv, null, false);

        tv.setText(tagName.getName());

        // Even positions (0, 2, 4 and so on) get bg_gr_search_1, and odd positions get
        // bg_gr_search_2.
        if (position%2==0){
            tv.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_gr_search_1));
        }else {
            tv.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_gr_search_2));
        }

        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        if (null != tagSelectedListener) {
            tagSelectedListener.tagOnSelected(position, view);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (null != tagSelectedListener) {
            tagSelectedListener.tagUnSelected(position, view);
        }
    }


}
