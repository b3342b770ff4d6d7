/*
 * Binds each ElDataEntity to an item_el_data row showing its title, formatted size, a download
 * count or a downloaded label, a striped background, a file-type icon and a DownButtonView with
 * the current download state and progress. The adapter does not act on button clicks itself. It
 * forwards each click, with the bound entity, through the optional DownBtnCtrlClickListener, so
 * the owning screen decides what happens. Implementing LoadMoreModule lets the base adapter drive
 * paged loading.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.ElDataEntity;
import com.zk.wangxiao.view.DownButtonView;

public class ElDataAdapter extends BaseQuickAdapter<ElDataEntity, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public void setDownBtnCtrlClickListener(DownBtnCtrlClickListener downBtnCtrlClickListener) {
        this.downBtnCtrlClickListener = downBtnCtrlClickListener;
    }

    /**
     * Stays null until a caller sets it, and button clicks are dropped while it is null.
     */
    private DownBtnCtrlClickListener downBtnCtrlClickListener;


    public ElDataAdapter(Context context) {
        super(R.layout.item_el_data);
        this.mContext = context;
    }


    public interface DownBtnCtrlClickListener {
        /**
         * pos receives the type value that DownButtonView passes to its click callback, not the
         * row position.
         */
        void downClick(int pos, ElDataEntity entity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElDataEntity item) {
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.size_tv, item.getFileSizeFormat());
        // Download type 3 replaces the count with a fixed downloaded label. Any other type shows
        // "：" followed by the count.
        if (item.getDownType() == 3) {
            helper.setText(R.id.num_tv, "：已下载");
        } else {
            helper.setText(R.id.num_tv, "：" + item.getDownloadCount());
        }

        // Rows at even absolute positions get #F4F4F4 and odd ones get white, so rows 0, 2 and 4
        // are shaded.
        helper.itemView.setBackgroundColor(helper.getAbsoluteAdapterPosition() % 2 == 0 ? Color.parseColor("#F4F4F4") : ContextCompat.getColor(mContext, R.color.white));

        // Only an exact lowercase "pdf" gets the PDF icon. Null, "PDF" or any other format gets
        // the generic icon.
        helper.setImageResource(R.id.tag_iv, "pdf".equals(item.getFileFormat())?R.drawable.ic_el_pdf:R.drawable.ic_el_other);

        DownButtonView downButtonView = helper.getView(R.id.down_view);

        downButtonView.setType(item.getDownType(), item.getProgress());
        downButtonView.setOnDownCtrlClick(type -> {
            if (downBtnCtrlClickListener != null) downBtnCtrlClickListener.downClick(type, item);
        });
        // Keeps this holder out of the recycle pool, so the click lambda and button state set here
        // stay tied to this entity's row.
        helper.setIsRecyclable(false);
    }


}
