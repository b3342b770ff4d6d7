/*
 * Binds recommended project groups. Each row shows the group name and a TagFlowLayout of the
 * group's children built through MyChooseTagAdapter. The first child whose selected flag is 1 is
 * pre-selected, and tapping a child passes that child object to the ChildItemClickListener
 * registered by the host.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.ChooseProjectBean;

/**
 * 推荐项目
 */
public class SearchTjAdapter extends BaseQuickAdapter<ChooseProjectBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public interface ChildItemClickListener {
        void childItemClick(ChooseProjectBean.DataDTO.ChildrenDTO childrenDTO);
    }

    private ChildItemClickListener childItemClickListener;

    public void setChildItemClickListener(ChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }



    public SearchTjAdapter(Context context) {
        super(R.layout.item_choose_p_list);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, ChooseProjectBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getName());
        TagFlowLayout flowLayout = helper.getView(R.id.one_ft);
        // getChildren is dereferenced here, in the loop and in the click lambda with no null
        // check, so every group must carry a list, even an empty one.
        MyChooseTagAdapter myChooseTagAdapter = new MyChooseTagAdapter(item.getChildren(), mContext);
        flowLayout.setAdapter(myChooseTagAdapter);
        // The loop stops at the first match, so flags [0, 1, 1] pre-select only index 1. A null
        // flag counts as unselected.
        for (int i = 0; i < item.getChildren().size(); i++) {
            if (item.getChildren().get(i).getSelected() != null && item.getChildren().get(i).getSelected() == 1) {
                myChooseTagAdapter.setSelectedList(i);
                break;
            }
        }
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if (null != childItemClickListener) {
                childItemClickListener.childItemClick(item.getChildren().get(position));
            }
            return false;
        });


    }


}
