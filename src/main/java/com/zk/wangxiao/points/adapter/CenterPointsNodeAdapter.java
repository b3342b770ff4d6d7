/*
 * Renders each step of a progress track from an Integer step number. The constructor fixes the
 * reached step count and the total, and convert compares each item against them. The first and
 * last items lose their outer connector, and items beyond the reached count get the unreached
 * styling. The class has no setters for either count, so showing new progress takes a new adapter.
 */
package com.zk.wangxiao.points.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

public class CenterPointsNodeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    //当前进度数
    private int curNum;
    //总进度数
    private int totalNum;
    public CenterPointsNodeAdapter(Context context, int num, int nums) {
        super(R.layout.item_points_center_node);
        this.mContext = context;
        this.curNum = num;
        this.totalNum = nums;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        View line1 = helper.getView(R.id.line1);
        View line2 = helper.getView(R.id.line2);
        ImageView nodeIv = helper.getView(R.id.node_iv);
        ImageView iv = helper.getView(R.id.iv);
        TextViewZj tv = helper.getView(R.id.tv);
        // Item values are compared as step numbers, not list positions. Value 1 hides the
        // connector before the node and value totalNum hides the one after it, so a track with
        // totalNum 1 shows neither.
        if(item==1)
            line1.setVisibility(View.INVISIBLE);
        else
            line1.setVisibility(View.VISIBLE);
        if(item==totalNum)
            line2.setVisibility(View.INVISIBLE);
        else
            line2.setVisibility(View.VISIBLE);

        // With curNum 3, items 1 to 3 take the #FFDFBF reached styling with the icon shown, while
        // items 4 and up take #F3F3F3 with the text shown instead. Both branches set every view,
        // so a recycled row carries nothing over.
        if(item>curNum){
            line1.setBackgroundColor(Color.parseColor("#F3F3F3"));
            line2.setBackgroundColor(Color.parseColor("#F3F3F3"));
            nodeIv.setBackgroundColor(Color.parseColor("#F3F3F3"));
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }else{
            line1.setBackgroundColor(Color.parseColor("#FFDFBF"));
            line2.setBackgroundColor(Color.parseColor("#FFDFBF"));
            nodeIv.setBackgroundColor(Color.parseColor("#FFDFBF"));
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        }
    }
}
