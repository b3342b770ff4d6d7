/*
 * Reuses AnswerFragment unchanged and adds only a factory that stores the question in the
 * arguments under "data" as a Serializable.
 */
package com.zk.wangxiao.questionbank;

import android.os.Bundle;

import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

/**
 * 错题/收藏/易错题答题页：与AnswerFragment相同的页面，宿主为QuestionWrongOrSelectActivity。
 */
public class AnswerWrongOrSelectFragment extends AnswerFragment {

    /**
     * The question goes into the arguments Bundle rather than a constructor, so it is kept when
     * the system recreates the fragment.
     */
    public static AnswerWrongOrSelectFragment newInstance(QuestionListDTO bean) {
        AnswerWrongOrSelectFragment fragment = new AnswerWrongOrSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
