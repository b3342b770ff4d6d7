package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.study.bean.ElDataEntity;
import com.zk.wangxiao.view.DownButtonView;

/**
 * Extends the download-list row binding with search highlighting and a points section. Each
 * ElDataEntity fills item_el_data with its title, size, a count or downloaded label, a striped
 * background, a file-type icon and a DownButtonView whose clicks go to the optional
 * DownBtnCtrlClickListener. The adapter also reads a shared search key from GlobalDataManager on
 * every bind. Entities whose open value is "2" show a score area in place of the free label.
 * LoadMoreModule lets the base adapter drive paging.
 */
public class ElDataNewAdapter extends BaseQuickAdapter<ElDataEntity, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public void setDownBtnCtrlClickListener(DownBtnCtrlClickListener downBtnCtrlClickListener) {
        this.downBtnCtrlClickListener = downBtnCtrlClickListener;
    }

    /**
     * Left null unless set, and clicks are ignored while it is null.
     */
    private DownBtnCtrlClickListener downBtnCtrlClickListener;


    public ElDataNewAdapter(Context context) {
        super(R.layout.item_el_data);
        this.mContext = context;
    }


    public interface DownBtnCtrlClickListener {
        /**
         * pos carries DownButtonView's click type, not a list position.
         */
        void downClick(int pos, ElDataEntity entity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElDataEntity item) {
        // When a global search key is set, matched parts of the title are coloured #E73928. An
        // empty or null key shows the plain title. Because the key is read on every bind, rows
        // bound before and after a key change can differ until they are rebound.
        if(!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())){
            helper.setText(R.id.name_tv,TextStyleUtils.matcherSearchText("#E73928",item.getTitle(),GlobalDataManager.getInstance().getSearchKey()));
        }else{
            helper.setText(R.id.name_tv, item.getTitle());
        }

        helper.setText(R.id.size_tv, item.getFileSizeFormat());

        TextView tv = helper.getView(R.id.free_tv);
        TextView duihuanTv = helper.getView(R.id.duihuan_tv);

        TextView freeScoreTv = helper.getView(R.id.free_score_tv);
        LinearLayout freeScoreLL = helper.getView(R.id.free_score_ll);

        // Type 3 shows a fixed downloaded label instead of "：" plus the count.
        if (item.getDownType() == 3) {
            helper.setText(R.id.num_tv, "：已下载");
        } else {
            helper.setText(R.id.num_tv, "：" + item.getDownloadCount());
        }

        // Even absolute positions are shaded #F4F4F4 and odd ones are white.
        helper.itemView.setBackgroundColor(helper.getAbsoluteAdapterPosition() % 2 == 0 ? Color.parseColor("#F4F4F4") : ContextCompat.getColor(mContext, R.color.white));

        // Only the exact string "pdf" selects the PDF icon.
        helper.setImageResource(R.id.tag_iv, "pdf".equals(item.getFileFormat())?R.drawable.ic_el_pdf:R.drawable.ic_el_other);

        DownButtonView downButtonView = helper.getView(R.id.down_view);

        downButtonView.setType(item.getDownType(), item.getProgress());
        downButtonView.setOnDownCtrlClick(type -> {
            if (downBtnCtrlClickListener != null) downBtnCtrlClickListener.downClick(type, item);
        });

        // Open value "2" hides free_tv and shows the score block with the scoreTrade value as
        // text. duihuan_tv is made visible only when scoreTradeState is also "0". Any other open
        // value, including null, hides the score block and shows free_tv.
        if("2".equals(item.getOpen())){
            if("0".equals(item.getScoreTradeState())){
                duihuanTv.setVisibility(View.VISIBLE);
            }
            freeScoreLL.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            // Appending "" turns the score value into text, so setText gets a string.
            freeScoreTv.setText(item.getScoreTrade()+"");

        }else{
            freeScoreLL.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }

        // Keeps the holder from being recycled, so the visibility changes made above stay with
        // this entity.
        helper.setIsRecyclable(false);
    }


}
