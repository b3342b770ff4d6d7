/*
 * Binds downloadable material results into item_el_data rows: title, file size, download count or
 * a downloaded label, a file-type icon, a DownButtonView set from the item's download type and
 * progress, and a free or points price block. Download-button clicks are forwarded with the bound
 * item to the listener set through setDownBtnCtrlClickListener. LoadMoreModule lets the
 * BaseQuickAdapter library attach paging.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.TextStyleUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SearchAllBean;
import com.zk.wangxiao.view.DownButtonView;

/**
 * 全部资料
 */
public class SearchElDataAdapter extends BaseQuickAdapter<SearchAllBean.DataDTO.MaterialListDTO, BaseViewHolder> implements LoadMoreModule {

    /**
     * Callback for the download control. postion is the value that DownButtonView passes to its
     * click lambda, and it is paired with the item bound at that time.
     */
    public interface DownBtnCtrlClickListener{
        void downClick(int postion,SearchAllBean.DataDTO.MaterialListDTO itemData);
    }

    private DownBtnCtrlClickListener downBtnCtrlClickListener;

    public void setDownBtnCtrlClickListener(DownBtnCtrlClickListener downBtnCtrlClickListener) {
        this.downBtnCtrlClickListener = downBtnCtrlClickListener;
    }

    private Context mContext;
    private int total;

    public SearchElDataAdapter(Context context, int total) {
        super(R.layout.item_el_data);
        mContext = context;

        this.total = total;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllBean.DataDTO.MaterialListDTO item) {
        if (!TextUtils.isEmpty(GlobalDataManager.getInstance().getSearchKey())) {
            helper.setText(R.id.name_tv, TextStyleUtils.matcherSearchText("#E73928", item.getTitle(), GlobalDataManager.getInstance().getSearchKey()));
        } else {
            helper.setText(R.id.name_tv, item.getTitle());
        }

        helper.setText(R.id.size_tv, item.getFileSizeFormat());
        TextView free_tv = helper.getView(R.id.free_tv);
        TextView duihuan_tv = helper.getView(R.id.duihuan_tv);
        TextView free_score_tv = helper.getView(R.id.free_score_tv);

        LinearLayout free_score_ll = helper.getView(R.id.free_score_ll);
        // Download type 3 replaces the count with the label ：已下载. Any other type shows the count,
        // so 12 downloads give ：12.
        if (item.getDownType()==3){
            helper.setText(R.id.num_tv, "：已下载");
        }else {
            helper.setText(R.id.num_tv, "：" + item.getDownloadCount());
        }


        // Only the exact lowercase string pdf gets the PDF icon. PDF, null or any other format
        // falls back to ic_el_other.
        helper.setImageResource(R.id.tag_iv, "pdf".equals(item.getFileFormat()) ? R.drawable.ic_el_pdf : R.drawable.ic_el_other);
        DownButtonView downButtonView = helper.getView(R.id.down_view);
        downButtonView.setType(item.getDownType(), item.getProgress());
        // Each bind installs a new lambda that captures this bind's item, replacing the previous
        // one. If no listener has been registered, the click is ignored.
        downButtonView.setOnDownCtrlClick(pos->{
            if (null!=downBtnCtrlClickListener){
                downBtnCtrlClickListener.downClick(pos,item);
            }



        });

        // An open value of 2 shows the points block with ScoreTrade and hides free_tv; any other
        // value shows free_tv instead. duihuan_tv is made visible only when ScoreTradeState is 0,
        // and this method never hides it again.
        if ("2".equals(item.getOpen())) {
            if ("0".equals(item.getScoreTradeState())) {
                duihuan_tv.setVisibility(View.VISIBLE);
            }
            free_score_ll.setVisibility(View.VISIBLE);
            free_tv.setVisibility(View.GONE);
            free_score_tv.setText(item.getScoreTrade() + "");
        } else {
            free_score_ll.setVisibility(View.GONE);
            free_tv.setVisibility(View.VISIBLE);
        }
        // Hides the divider on the last row: with total 5, the holder at absolute position 4 gives
        // 4+1 == 5. total is fixed at construction, so loading more pages does not move it.
        helper.setGone(R.id.line_v, (helper.getAbsoluteAdapterPosition() + 1) == total);

        // Marks this holder as not recyclable, so RecyclerView does not reuse its views for
        // another position.
        helper.setIsRecyclable(false);
    }

}
