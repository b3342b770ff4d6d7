/*
 * Shows the personal page as section rows, each holding a four-column grid of options. Item type
 * 1, 2 or 3 picks the section title and which of the entity's myList1, myList2 or myList3 feeds a
 * fresh MyInfoOptionAdapter. Taps in a grid are forwarded, together with the section type, to the
 * listener set through setViewClickListener.
 */
package com.zk.wangxiao.my.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zk.wangxiao.R;
import com.zk.wangxiao.my.bean.MyListEntity;

import java.util.List;

public class MyMineAdapter extends BaseMultiItemQuickAdapter<MyListEntity, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener viewClickListener;

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public MyMineAdapter(List<MyListEntity> data, Context mContext) {
        super(data);
        this.mContext = mContext;
        // All three types share one layout; the type changes only the title and the list bound in
        // convertType1Item.
        addItemType(1, R.layout.item_my_mine_list);
        addItemType(2, R.layout.item_my_mine_list);
        addItemType(3, R.layout.item_my_mine_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyListEntity item) {
        convertType1Item(item.getItemType(), holder, item);
    }


    private void convertType1Item(int itemType, BaseViewHolder holder, MyListEntity item) {
        RecyclerView rv = holder.getView(R.id.rv);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous section's options.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MyInfoOptionAdapter adapter = new MyInfoOptionAdapter(mContext);
        rv.setAdapter(adapter);

        // Any type other than 1 to 3 leaves the title as it was and the grid with no data.
        switch (itemType) {
            case 1:
                holder.setText(R.id.title_tv, "学习服务");
                adapter.setNewInstance(item.myList1);
                break;
            case 2:
                holder.setText(R.id.title_tv, "个人管理");
                adapter.setNewInstance(item.myList2);
                break;
            case 3:
                holder.setText(R.id.title_tv, "增值服务");
                adapter.setNewInstance(item.myList3);
                break;
        }

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (viewClickListener != null) {
                // The listener receives the section type and the tapped element from the inner
                // adapter's data, not the outer row entity.
                viewClickListener.itemClick(itemType, adapter1.getData().get(position));
            }
        });
    }


    /**
     * itemClick is generic, so the caller casts data to the element type of the list that the
     * given type selects.
     */
    public interface OnViewClickListener {
        <T> void itemClick(int type, T data);
    }
}
