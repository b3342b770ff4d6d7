/*
 * Pages AnswerWrongOrSelectFragment instances through a ViewPager2 and returns the fragments it
 * was given instead of creating new ones. Each page's id is the fragment's identity hash widened
 * to long. createdIds lists these ids so the pager's containsItem check keeps pages whose fragment
 * is still in the list and drops the rest after update.
 */
package com.zk.wangxiao.questionbank.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zk.wangxiao.questionbank.AnswerWrongOrSelectFragment;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AnswerWrongOrCollectAdapter extends FragmentStateAdapter {
    private List<QuestionListDTO> re_dataList = new ArrayList<>();
    private List<AnswerWrongOrSelectFragment> answerFragments = new ArrayList<>();
    /**
     * Rebuilt from the current list in update and createFragment, in the same order as
     * answerFragments.
     */
    private List<Long> createdIds = new ArrayList<>();

    public AnswerWrongOrCollectAdapter(FragmentActivity fragmentActivity, List<QuestionListDTO> re_dataList, List<AnswerWrongOrSelectFragment> answerFragments) {
        super(fragmentActivity);
        this.re_dataList = re_dataList;
        this.answerFragments = answerFragments;
    }

    /**
     * Swaps the whole list and recomputes the ids before notifying, so the pager's containsItem
     * check already sees the new set.
     */
    public void update(List<AnswerWrongOrSelectFragment> answerFragments) {
        this.answerFragments = answerFragments;
        createdIds.clear();
        createdIds = answerFragments.stream().map(AnswerWrongOrSelectFragment::hashCode).map(Integer::longValue).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        createdIds.clear();
        createdIds = answerFragments.stream().map(AnswerWrongOrSelectFragment::hashCode).map(Integer::longValue).collect(Collectors.toList());
        return answerFragments.get(position);
    }


    @Override
    public int getItemCount() {
        return answerFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // 0 is returned when the list is empty or position is out of range.
        if (answerFragments.size() == 0 || answerFragments.size() <= position) return 0;
        return answerFragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        return createdIds.contains(itemId);
    }

    /**
     * Null when position is at or beyond the list size.
     */
    public AnswerWrongOrSelectFragment getAnswerFragment(int position) {
        if (answerFragments.size() > position) {
            return answerFragments.get(position);
        }
        return null;
    }

    public List<AnswerWrongOrSelectFragment> getAnswerFragment() {
        return answerFragments;
    }

}
