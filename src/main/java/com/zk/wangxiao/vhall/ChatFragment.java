/*
 * Shows chat messages in a list whose rows come from chatData. notifyDataChangedChat appends one
 * message, while notifyDataChangedChatHistory replaces the whole list. Both go through refresh,
 * which redraws and scrolls to the newest row but does nothing until onCreateView has built the
 * adapter.
 */
package com.zk.wangxiao.vhall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播讨论区：聊天消息列表，历史消息与新消息都追加到末尾。
 */
public class ChatFragment extends Fragment {
    /**
     * Lives as long as the fragment and can fill before the view exists, so messages that arrive
     * early appear once onCreateView builds the adapter over it.
     */
    private final List<MessageChatData> chatData = new ArrayList<>();
    private ChatContract.ChatPresenter mPresenter;
    private RecyclerView rv;
    private BaseQuickAdapter<MessageChatData, BaseViewHolder> adapter;

    public static ChatFragment newInstance(int type, boolean isPublic) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments bundle, which the framework restores if the fragment is
        // recreated.
        bundle.putInt("type", type);
        bundle.putBoolean("isPublic", isPublic);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPresenter(ChatContract.ChatPresenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vhall_chat, container, false);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // chatData is handed over here; refresh only notifies, so rows update only if the adapter
        // reads this same list.
        adapter = new BaseQuickAdapter<MessageChatData, BaseViewHolder>(R.layout.item_vhall_chat, chatData) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MessageChatData data) {
                holder.setText(R.id.name_tv, data.userName);
                holder.setText(R.id.time_tv, data.time);
                holder.setText(R.id.content_tv, data.text);
                GlideEngine.getInstance().loadImage(getContext(), data.avatar, R.drawable.bg_zw_people, holder.getView(R.id.head_iv));
            }
        };
        rv.setAdapter(adapter);
        return view;
    }

    public void notifyDataChangedChat(MessageChatData data) {
        chatData.add(data);
        refresh();
    }

    public void notifyDataChangedChatHistory(int type, List<MessageChatData> list) {
        // Replaces everything, dropping earlier messages; list must not be null, since addAll on
        // null throws.
        chatData.clear();
        chatData.addAll(list);
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Math.max keeps the target at 0 for an empty list instead of -1; with 5 messages it
            // scrolls to position 4.
            rv.scrollToPosition(Math.max(0, chatData.size() - 1));
        }
    }
}
