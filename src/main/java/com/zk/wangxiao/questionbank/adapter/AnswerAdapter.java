/*
 * Feeds a ViewPager2 from a caller-supplied list of AnswerFragment instances, one page per
 * fragment. Each fragment's identity hash, widened to long, serves as its item id. createdIds
 * holds those ids so that containsItem can tell the pager which pages still exist after update
 * swaps in a new list. createFragment hands back the stored instance rather than building a new
 * one.
 */
package com.zk.wangxiao.questionbank.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zk.wangxiao.questionbank.AnswerFragment;
import com.zk.wangxiao.questionbank.bean.QuestionListDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AnswerAdapter extends FragmentStateAdapter {
    private List<QuestionListDTO> re_dataList = new ArrayList<>();
    /**
     * Item ids of the current fragment list, rebuilt from hashCode in both update and
     * createFragment; containsItem answers from it.
     */
    private List<Long> createdIds = new ArrayList<>();
    private List<AnswerFragment> answerFragments = new ArrayList<>();

    public AnswerAdapter(FragmentActivity fragmentActivity, List<QuestionListDTO> re_dataList, List<AnswerFragment> answerFragments) {
        super(fragmentActivity);
        this.re_dataList = re_dataList;
        this.answerFragments = answerFragments;
    }

    /**
     * Replaces the list and recomputes the ids before notifying, so containsItem already reflects
     * the new pages when the pager checks them.
     */
    public void update(List<AnswerFragment> answerFragments) {
        this.answerFragments = answerFragments;
        createdIds.clear();
        createdIds = answerFragments.stream().map(AnswerFragment::hashCode).map(Integer::longValue).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        createdIds.clear();
        createdIds = answerFragments.stream().map(AnswerFragment::hashCode).map(Integer::longValue).collect(Collectors.toList());
        return answerFragments.get(position);
    }


    @Override
    public int getItemCount() {
        return answerFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // An empty list or an out-of-range position yields id 0 instead of throwing.
        if (answerFragments.size() == 0 || answerFragments.size() <= position) return 0;
        return answerFragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        return createdIds.contains(itemId);
    }

    /**
     * Returns null when position is at or past the end of the list.
     */
    public AnswerFragment getAnswerFragment(int position) {
        if (answerFragments.size() > position) {
            return answerFragments.get(position);
        }
        return null;
    }

    public List<AnswerFragment> getAnswerFragment() {
        return answerFragments;
    }

}
