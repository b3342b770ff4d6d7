/*
 * Binds level-challenge types to item_topic_levels rows, with paging through LoadMoreModule. Each
 * row shows the title, the passed stages over the total stages, and a go button labelled by state:
 * "1" means continue, "2" means restart and anything else means start. The tag image is visible
 * only when the state is "2".
 */
package com.zk.wangxiao.questionbank.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.questionbank.bean.LevelsTypeListBean;

public class TopicLevelsAdapter extends BaseQuickAdapter<LevelsTypeListBean.DataDTO.RowsDTO, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;


    public TopicLevelsAdapter(Context context) {
        super(R.layout.item_topic_levels);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelsTypeListBean.DataDTO.RowsDTO item) {
        helper.setText(R.id.tv_1, item.getTitle());
        TextView go_tv = helper.getView(R.id.go_tv);
        helper.setText(R.id.tv_num, item.getPassedStageNumber() + "/" + item.getStageNumber());
        // setGone(true) hides the view, so passing "not 2" leaves tag_iv visible only for state
        // "2". For example, state "1" hides it.
        helper.setGone(R.id.tag_iv, !"2".equals(item.getState()));
        if ("1".equals(item.getState())) {
            go_tv.setText("继续闯关");
        } else if ("2".equals(item.getState())) {
            go_tv.setText("重新闯关");
        } else {
            go_tv.setText("开始闯关");
        }
    }
}
