/*
 * A course fragment that reads a course id from its arguments and shows a fixed layout; it creates
 * a presenter and model but ignores every response and error.
 */
package com.zk.wangxiao.study;

import android.os.Bundle;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.study.model.StudyModel;

public class FaceToCourseFragment extends BaseFragment<NetPresenter, StudyModel> {

    /**
     * Starts as an empty string, but becomes null if arguments exist without an "id" key.
     */
    private String re_id="";

    public FaceToCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the id under the "id" key, which initView reads back.
     */
    public static FaceToCourseFragment newInstance(String id) {
        FaceToCourseFragment fragment = new FaceToCourseFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        if(getArguments()!=null){
            re_id=getArguments().getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_to_course;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String msg) {

    }
}
