/*
 * Lists ElDataEntity files on item_course_handout rows and handles their DownButtonView clicks
 * locally, unlike the listener-based adapters. Depending on the entity's stored download type, a
 * click either sends an Intent to DownloadService or opens the finished file. Video files go to
 * QPVideoActivity; any other file is opened from the local download directory.
 */
package com.zk.wangxiao.study.adapter;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.QPVideoActivity;
import com.zk.wangxiao.base.download.DownloadService;
import com.zk.wangxiao.study.bean.ElDataEntity;
import com.zk.wangxiao.view.DownButtonView;

public class ElDataLocalAdapter extends BaseQuickAdapter<ElDataEntity, BaseViewHolder> {

    private Context mContext;

    public ElDataLocalAdapter(Context context) {
        super(R.layout.item_course_handout);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ElDataEntity item) {
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.size_tv, item.getFileSizeFormat());

        DownButtonView downButtonView = helper.getView(R.id.down_view);
        // One Intent is built per bind, carrying url, id and name extras. The click handler reuses
        // it and sets only its action before starting the service.
        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("url", item.getFileUrl());
        intent.putExtra("id", item.getId());
        intent.putExtra("name", item.getFilename());

        downButtonView.setType(item.getDownType(), item.getProgress());
        downButtonView.setOnDownCtrlClick(new DownButtonView.OnDownCtrlClick() {
            @Override
            public void click(int type) {
                LogUtils.getInstance().d("downButtonView---" + item.getDownType());
                // The switch reads the entity's download type, not the type passed to the
                // callback. Types 0 to 2 start the service with action "0x01", and type 4 with
                // "0x02". Any other value does nothing.
                switch (item.getDownType()) {
                    case 0:
                    case 1:
                    case 2:
                        intent.setAction("0x01");
                        getContext().startService(intent);
                        break;
                    case 3:
                        // The format is trimmed first, so " mp4" still counts as video. A video is
                        // played from its trimmed file URL rather than from a local copy.
                        if (item.getFileFormat().trim().endsWith("mp4")) {
                            QPVideoActivity.actionStart(mContext, item.getFileUrl().trim());
                        } else {
                            // The local path is the directory from getKJPath() plus "/" plus the
                            // entity's filename, so the filename must match what the download
                            // wrote.
                            FileOperationUtils.openFile(getContext(), AppUtils.getInstance().getKJPath() + "/" + item.getFilename());
                        }
                        break;
                    case 4:
                        intent.setAction("0x02");
                        getContext().startService(intent);
                        break;
                }
            }
        });

        // Non-recyclable holders keep this row's button and its captured Intent from being reused
        // for another entity.
        helper.setIsRecyclable(false);
    }
}
