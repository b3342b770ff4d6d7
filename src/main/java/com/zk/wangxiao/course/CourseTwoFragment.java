/*
 * Shows a course's chapters as a list whose chapters expand and collapse, and lets playable
 * lessons be chosen. With re_type 2 it requests api 31 itself. With type 1 the host pushes data
 * through setListData, which wraps the course's children in one expanded chapter. Either way
 * chapterNewBean holds the list the adapter shows, and the click handlers edit it in place and
 * then redraw. Lesson clicks go out through StartPlayByClickBack, which the host must set for play
 * or upgrade prompts to happen.
 */
package com.zk.wangxiao.course;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.adapter.CourseNewChapterAdapter;
import com.zk.wangxiao.course.bean.ChapterNewBean;
import com.zk.wangxiao.course.bean.ChildrenDTO1;
import com.zk.wangxiao.course.bean.OpenDetailsBean;
import com.zk.wangxiao.course.bean.SystemDetailBean;
import com.zk.wangxiao.course.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class CourseTwoFragment extends BaseFragment<NetPresenter, CourseModel> {
    @BindView(R.id.rv)
    RecyclerView rv;

    private int re_type;//1公开课 2体系
    private String re_id;
    private ChapterNewBean chapterNewBean;//全局的列表数据
    private CourseNewChapterAdapter newChapterAdapter;//系列课列表adapter
    /**
     * Optional host callback; when it is null, clicks still update the learning marks but nothing
     * plays.
     */
    private StartPlayByClickBack startPlayByClickBack;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_two;
    }

    public void setStartPlayByClickBack(StartPlayByClickBack startPlayByClickBack) {
        this.startPlayByClickBack = startPlayByClickBack;
    }

    public static CourseTwoFragment newInstance(int re_type, String re_id) {
        CourseTwoFragment fragment = new CourseTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", re_type);
        bundle.putString("id", re_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        LogUtils.getInstance().d("two_fragment---initview ");
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_type = getArguments().getInt("type");
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        newChapterAdapter = new CourseNewChapterAdapter(getContext(), re_type);
        rv.setAdapter(newChapterAdapter);
        // Type 1 fragments send no request and stay empty until setListData supplies data.
        if (re_type == 2) {//只有体系课程的时候可以请求数据
            mPresenter.getData(31, re_id);
        }

    }

    @Override
    protected void initListener() {

        newChapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Works by position because the adapter was given chapterNewBean's own list, so
            // toggling the bean's flag and redrawing flips that row.
            chapterNewBean.getData().get(position).setExpend(!chapterNewBean.getData().get(position).isExpend());
            newChapterAdapter.notifyDataSetChanged();
        });
        newChapterAdapter.setTwoClickListener(childrenDTO1 -> {
            if (childrenDTO1 != null) {
                // only type 2 items need a preview flag of "1" to play
                if (re_type != 2 || (childrenDTO1.getPreview() != null && childrenDTO1.getPreview().equals("1"))) {
                    if (startPlayByClickBack != null) {
                        startPlayByClickBack.back(childrenDTO1);
                    }
                    dealChapterDataView(childrenDTO1);
                } else {
                    // Other preview values, including null, do nothing.
                    if (re_type == 2 && childrenDTO1.getPreview() != null && childrenDTO1.getPreview().equals("0")) {
                        if (startPlayByClickBack != null) {
                            startPlayByClickBack.showSpec();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 31:
                // Stored even when the code is not "200", though the adapter is only filled on
                // success with a non-empty list.
                chapterNewBean = (ChapterNewBean) t[0];
                if (chapterNewBean.getCode().equals("200")) {
                    if (chapterNewBean.getData() != null && chapterNewBean.getData().size() > 0) {
                        // The first chapter opens expanded, so its lessons are visible without a
                        // tap.
                        chapterNewBean.getData().get(0).setExpend(true);
                        newChapterAdapter.setNewInstance(chapterNewBean.getData());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Walks chapters, sections and lessons, and marks learning "1" only on the lesson that is the
     * same object as the clicked one. Every other lesson gets "0", so at most one stays marked.
     */
    private void dealChapterDataView(ChildrenDTO1 childrenDTO1) {
        for (int i = 0; i < chapterNewBean.getData().size(); i++) {
            for (int j = 0; j < chapterNewBean.getData().get(i).getChildren().size(); j++) {
                for (int k = 0; k < chapterNewBean.getData().get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (childrenDTO1 == chapterNewBean.getData().get(i).getChildren().get(j).getChildren().get(k)) {
                        ((ChapterNewBean.DataDTO) (chapterNewBean.getData().get(i))).getChildren().get(j).getChildren().get(k).setLearning("1");
                    } else {
                        ((ChapterNewBean.DataDTO) (chapterNewBean.getData().get(i))).getChildren().get(j).getChildren().get(k).setLearning("0");
                    }
                }
            }
        }
        newChapterAdapter.notifyDataSetChanged();
    }

    /**
     * Overwrites re_type from the host's value. Only 1 with a non-null open-course bean builds a
     * list; other values change just the type.
     */
    public void setListData(int re_from, SystemDetailBean.DataDTO sysBean, OpenDetailsBean.DataDTO openBean) {
        re_type = re_from;
        if (re_from == 1 && openBean != null) {
            chapterNewBean = new ChapterNewBean();
            List<ChapterNewBean.DataDTO> dataList = new ArrayList<>();
            ChapterNewBean.DataDTO dataDTO = new ChapterNewBean.DataDTO();
            dataDTO.setTitle(openBean.getTitle());
            dataDTO.setExpend(true);
            dataDTO.setChildren(openBean.getChildren());
            dataList.add(dataDTO);
            chapterNewBean.setData(dataList);
            if (newChapterAdapter != null) {
                newChapterAdapter.setNewInstance(chapterNewBean.getData());
            }
        }
    }

    /**
     * Host callback: back receives the lesson to play, and showSpec handles a type 2 lesson whose
     * preview is "0".
     */
    public interface StartPlayByClickBack {
        void back(ChildrenDTO1 childrenDTO1);

        void showSpec();
    }
}
