/*
 * Shows a bottom popup listing a course's chapters and lessons and turns lesson taps into
 * AliyunDownloadMediaInfo entries for the host. show stores the course, then notifyPopData
 * rebuilds every lesson's checkType from the download database before the list is drawn.
 * Single-lesson taps and the cache-all button both build entries through toInfo, which also writes
 * the lesson's chapter to the database. The entries go to OnPopClickListener, and the affected
 * lessons are then marked "3" in memory.
 */
package com.zk.wangxiao.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.adapter.DlPopOneAdapter;
import com.zk.wangxiao.course.bean.ChildrenDTO;
import com.zk.wangxiao.course.bean.ChildrenDTO1;
import com.zk.wangxiao.course.bean.OpenDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache pop of a course: its chapters and lessons with their cache state (checkType "2" no video,
 * "3" in the cache and not finished, "4" finished). A lesson tap caches that lesson, "全部缓存"
 * every lesson not cached yet, "查看缓存" opens the course's cache list.
 */
public class DlCoursePop extends PopupWindow {

    private Activity mContext;
    private DlPopOneAdapter adapter;
    /**
     * This stays null until show is first called, and notifyPopData and the cache-all button
     * return early while it is null.
     */
    private OpenDetailsBean.DataDTO data;
    private OnPopClickListener onPopClickListener;

    public DlCoursePop(Activity context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dl_course, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DlPopOneAdapter(context);
        rv.setAdapter(adapter);
        // A lesson tap does nothing without a listener. With one, the entry is handed over first,
        // then the lesson is marked "3" and the list redrawn, without waiting for notifyPopData to
        // read the database again.
        adapter.setOnTwoClickListener((lesson, position, chapter) -> {
            if (onPopClickListener != null) {
                onPopClickListener.onPopItemClick(toInfo(chapter, lesson, position));
                lesson.setCheckType("3");
                adapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.all_tv).setOnClickListener(v -> {
            if (onPopClickListener == null || data == null || data.getChildren() == null) return;
            List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
            for (ChildrenDTO chapter : data.getChildren()) {
                if (chapter.getChildren() == null) continue;
                for (int i = 0; i < chapter.getChildren().size(); i++) {
                    ChildrenDTO1 lesson = chapter.getChildren().get(i);
                    // Only lessons whose checkType is empty are queued, so lessons marked "2", "3"
                    // or "4" are skipped. For a chapter whose lessons read "4", "", "2", "", the
                    // lessons at indexes 1 and 3 are sent, with those indexes as positions.
                    if (AppUtils.getInstance().nullToEmpty(lesson.getCheckType()).isEmpty()) {
                        infos.add(toInfo(chapter, lesson, i));
                        lesson.setCheckType("3");
                    }
                }
            }
            // The listener is called even when nothing was queued, and then it receives an empty
            // list.
            onPopClickListener.onPopAllClick(infos);
            adapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.go_tv).setOnClickListener(v -> {
            if (onPopClickListener != null) onPopClickListener.onPopJumpClick();
        });
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(127));
    }

    /**
     * The chapter is kept for the cache list; the lesson becomes a new cache entry.
     */
    private AliyunDownloadMediaInfo toInfo(ChildrenDTO chapter, ChildrenDTO1 lesson, int position) {
        // Writes a chapter row carrying the course id and the chapter's index among the course's
        // chapters. This runs once per converted lesson, so a cache-all over a chapter of five
        // lessons calls insertChapter five times.
        DBManager.insertChapter(mContext, new DlChapterEntity(chapter.getId(), data.getId(), chapter.getTitle(), data.getChildren().indexOf(chapter)));
        return new AliyunDownloadMediaInfo(lesson.getMediaId(), chapter.getId(), lesson.getId(), lesson.getTitle(),
                AppUtils.getInstance().stToNum(lesson.getVideoDuration()), position);
    }

    public void show(View anchor, OpenDetailsBean.DataDTO data) {
        this.data = data;
        // The state is read again on every show, so downloads that finished or failed since the
        // last opening appear before the popup does.
        notifyPopData();
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reads the cache state of every lesson again.
     */
    public void notifyPopData() {
        if (data == null || data.getChildren() == null) return;
        for (ChildrenDTO chapter : data.getChildren()) {
            if (chapter.getChildren() == null) continue;
            List<AliyunDownloadMediaInfo> cached = DBManager.getAllDlInfoByChapter(mContext, chapter.getId());
            for (ChildrenDTO1 lesson : chapter.getChildren()) {
                // The starting state is "" when the lesson has a positive size, otherwise "2".
                String type = lesson.getSize() > 0 ? "" : "2";
                for (AliyunDownloadMediaInfo info : cached) {
                    // A download with the same vid overrides the starting state: Complete gives
                    // "4", any status other than Error gives "3", and Error keeps the starting
                    // state, so a failed lesson with a size can be queued again. With several
                    // matches, the last one wins.
                    if (info.getVid().equals(lesson.getMediaId())) {
                        type = info.getStatus() == AliyunDownloadMediaInfo.Status.Complete ? "4"
                                : info.getStatus() == AliyunDownloadMediaInfo.Status.Error ? type : "3";
                    }
                }
                lesson.setCheckType(type);
            }
        }
        adapter.setNewInstance(data.getChildren());
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public interface OnPopClickListener {
        void onPopItemClick(AliyunDownloadMediaInfo mediaInfo);

        void onPopAllClick(List<AliyunDownloadMediaInfo> mediaInfoList);

        void onPopJumpClick();
    }
}
