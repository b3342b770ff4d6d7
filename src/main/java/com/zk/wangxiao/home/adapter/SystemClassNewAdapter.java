/*
 * Binds one course-series item per row of item_course_new_system: the cover image, a price range
 * and the name. When a global search key is set, matches of it in the name are highlighted.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.SystemListBean;

public class SystemClassNewAdapter extends BaseQuickAdapter<SystemListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SystemClassNewAdapter(Context mContext) {
        super(R.layout.item_course_new_system);
        this.mContext = mContext;
    }


    /**
     * 加载数据
     *
     * @param helper
     * @param bean
     */
    @Override
    protected void convert(BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 bean) {
        // Glide loads the cover into the row's image view, with bg_zw_item as the placeholder.
        GlideEngine.getInstance().loadImage(mContext, bean.getCoverPicture(), R.drawable.bg_zw_item, (ImageView) helper.getView(R.id.iv));

        TextView gouke = helper.getView(R.id.name_tv);
        // A minimum of 100 and a maximum of 300 show as "￥100-300". Equal values still show both
        // numbers.
        helper.setText(R.id.price_tv, "￥" + bean.getMinPrice() + "-" + bean.getMaxPrice());

        // The count line is hidden for every row.
        helper.setGone(R.id.count_tv, true);

        // The search key comes from shared global state, so rows bound while it is non-empty get
        // the highlighted name and rows bound after it is cleared get the plain name. #E73928 is
        // the highlight colour passed to the matcher.
        if (!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())) {

            helper.setText(R.id.name_tv, TextStyleUtils.matcherSearchText("#E73928", bean.getName(), GlobalDataManager.getInstance().getSearchKey()));
        } else
            helper.setText(R.id.name_tv, bean.getName());

    }
}
