/*
 * Renders ScreenBean.DataDTO filter chips on item_screen_view using a TextViewZj. The selected
 * field switches each chip between a blue outlined style and a plain filled style.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ScreenBean;

public class EnterScreenViewAdapter extends BaseQuickAdapter<ScreenBean.DataDTO, BaseViewHolder> {

  private Context mContext;


  public EnterScreenViewAdapter(Context context) {
    super(R.layout.item_screen_view);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, ScreenBean.DataDTO item) {
    helper.setText(R.id.tv, item.getName());

    TextViewZj tv = helper.getView(R.id.tv);

    // Only the exact string "1" counts as selected, so null or other values fall to the plain
    // style.
    if ("1".equals(item.getSelected())){
      tv.setStrokeWidth(2);
      tv.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_blue_f0));
      tv.setContentColor(ContextCompat.getColor(mContext,R.color.c_blue_fb));
      tv.setTextColor(ContextCompat.getColor(mContext,R.color.c_blue_f0));
    }else{
      // With the stroke width set to 0, no outline is drawn, so the stroke colour is not reset
      // here.
      tv.setStrokeWidth(0);
      tv.setContentColor(ContextCompat.getColor(mContext,R.color.c_f6));
      tv.setTextColor(ContextCompat.getColor(mContext,R.color.c_33));
    }
  }
}
