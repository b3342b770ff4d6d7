// Stand-in for GroupedRecyclerViewAdapter 2.x (com.github.donkingliang, not served here): a
// RecyclerView adapter whose list is made of groups, each an optional header, its children and an
// optional footer, with an empty view shown when there are no groups.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_EMPTY = 4;

    protected Context mContext;
    private boolean mShowEmptyView;
    /** Children per group as last reported to the RecyclerView, for notifyChildrenRemoved. */
    private int[] mChildCounts = new int[0];
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The view shown when showEmptyView is on and there are no groups. */
    public View getEmptyView(ViewGroup parent) {
        return new View(parent.getContext());
    }

    public void showEmptyView(boolean show) {
        if (show != mShowEmptyView) {
            mShowEmptyView = show;
            notifyDataChanged();
        }
    }

    private boolean isEmptyShown() {
        return mShowEmptyView && getGroupCount() == 0;
    }

    private int groupSize(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** Adapter position of the group's first item (its header, or first child). */
    private int groupStart(int groupPosition) {
        int start = 0;
        for (int g = 0; g < groupPosition; g++) {
            start += groupSize(g);
        }
        return start;
    }

    /** {group, child or -1, view type} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int offset = position - start;
            if (offset < groupSize(g)) {
                if (hasHeader(g)) {
                    if (offset == 0) return new int[]{g, -1, TYPE_HEADER};
                    offset--;
                }
                if (offset < getChildrenCount(g)) return new int[]{g, offset, TYPE_CHILD};
                return new int[]{g, -1, TYPE_FOOTER};
            }
            start += groupSize(g);
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private void snapshotCounts() {
        mChildCounts = new int[getGroupCount()];
        for (int g = 0; g < mChildCounts.length; g++) {
            mChildCounts[g] = getChildrenCount(g);
        }
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) return 1;
        return groupStart(getGroupCount());
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyShown() ? TYPE_EMPTY : locate(position)[2];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        // Each kind has one fixed view type here; the library also lets subclasses give their own
        // types through getHeaderViewType, getChildViewType and getFooterViewType.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isEmptyShown()) return;
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        int[] at = locate(position);
        if (at[2] == TYPE_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (mOnHeaderClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnHeaderClickListener.onHeaderClick(this, holder, locate(pos)[0]);
                }
            });
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[2] == TYPE_CHILD) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (mOnChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                    int[] now = locate(pos);
                    mOnChildClickListener.onChildClick(this, holder, now[0], now[1]);
                }
            });
            onBindChildViewHolder(holder, at[0], at[1]);
        } else {
            // Footers get no click handler here, whereas the library also offers an
            // OnFooterClickListener.
            onBindFooterViewHolder(holder, at[0]);
        }
    }

    public void notifyDataChanged() {
        snapshotCounts();
        notifyDataSetChanged();
    }

    /** Reports all children of the group as newly inserted. */
    public void notifyChildrenInserted(int groupPosition) {
        int start = groupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int count = getChildrenCount(groupPosition);
        snapshotCounts();
        if (count > 0) notifyItemRangeInserted(start, count);
    }

    /** Reports the children the group had at the last notify as removed. */
    public void notifyChildrenRemoved(int groupPosition) {
        int start = groupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int count = groupPosition < mChildCounts.length ? mChildCounts[groupPosition] : 0;
        snapshotCounts();
        if (count > 0) notifyItemRangeRemoved(start, count);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }
}
