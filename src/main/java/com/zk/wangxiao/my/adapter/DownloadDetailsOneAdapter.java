/*
 * Shows one row per downloaded chapter, each holding a nested list of that chapter's downloaded
 * videos read from DBManager and shown by a DownloadDetailsTwoAdapter. The selection mode and
 * shared checked state held here are copied into the nested adapter whenever a row binds, so
 * showCheckBox and setCbIsCheck take effect through the rebind they trigger. Nested clicks reach
 * OnDownLoadItemClick: item clicks only outside selection mode, checkbox clicks only inside it.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.zk.wangxiao.R;

public class DownloadDetailsOneAdapter extends BaseQuickAdapter<DlChapterEntity, BaseViewHolder> {


    private Context mContext;

    private boolean isShow;

    private boolean isCbCheck;

    private OnDownLoadItemClick onDownLoadItemClick;

    public void setOnDownLoadItemClick(OnDownLoadItemClick onDownLoadItemClick) {
        this.onDownLoadItemClick = onDownLoadItemClick;
    }

    public DownloadDetailsOneAdapter(Context context) {
        super(R.layout.item_download_details_one);
        mContext = context;
    }

    public void showCheckBox(boolean show) {
        // Hiding the checkboxes does not reset isCbCheck here, unlike DownloadCenterAdapter.
        isShow = show;
        notifyDataSetChanged();
    }

    public void setCbIsCheck(boolean isCheck) {
        isCbCheck = isCheck;
        notifyDataSetChanged();
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void convert(BaseViewHolder holder, DlChapterEntity item) {

        holder.setText(R.id.name_tv, item.getChapterName());

        RecyclerView rv = holder.getView(R.id.rv);
        // A new layout manager and nested adapter are built on every bind, so no nested state
        // survives a rebind.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DownloadDetailsTwoAdapter downloadDetailsTwoAdapter = new DownloadDetailsTwoAdapter(mContext);
        rv.setAdapter(downloadDetailsTwoAdapter);
        // The chapter's downloads are queried twice per bind, once for this check and once to fill
        // the nested list.
        if (DBManager.getAllDlInfoByChapter(mContext, item.getChapterId()).size() > 0) {
            holder.setGone(R.id.root_rl, false);
            downloadDetailsTwoAdapter.setNewInstance(DBManager.getAllDlInfoByChapter(mContext, item.getChapterId()));
            downloadDetailsTwoAdapter.setOnItemClickListener((adapter1, view, position) -> {
                AliyunDownloadMediaInfo item1 = (AliyunDownloadMediaInfo) adapter1.getData().get(position);

                if (onDownLoadItemClick != null) {
                    if (!isShow) {
                        onDownLoadItemClick.downLoadItemClick(item1);
                    }
                }
            });

            downloadDetailsTwoAdapter.showCheckBox(isShow);
            downloadDetailsTwoAdapter.setCbIsCheck(isCbCheck);
            downloadDetailsTwoAdapter.setOnCbClickListener((isChecked, item1, pos) -> {
                if (onDownLoadItemClick != null) {
                    if (isShow) {
                        onDownLoadItemClick.downLoadCbClick(isChecked, item1);
                    }
                }
            });
        } else {
            // A chapter with no downloads is hidden and passed to DBManager.delChapter, so binding
            // a row can change the database.
            holder.setGone(R.id.root_rl, true);
            DBManager.delChapter(mContext, item);
        }
    }

    public interface OnDownLoadItemClick {
        void downLoadItemClick(AliyunDownloadMediaInfo item);

        void downLoadCbClick(boolean isChecked, AliyunDownloadMediaInfo item);
    }
}
