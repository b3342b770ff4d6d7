/*
 * Builds the search page as one list of mixed row types: SearchListEntity.getItemType chooses
 * among eight layouts, and convert hands each item to the binder for its type. Types 1 and 2 show
 * tag and hot-search suggestions, types 3 to 6 each nest a RecyclerView of results with a "more"
 * link, type 7 shows an optional advert image and type 8 nests a course list. Clicks are reported
 * through one OnViewClickListener: item taps as the row type plus the tapped data, and "more" taps
 * as the type alone. Nothing is sent when no listener is set.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.SearchListEntity;
import com.zk.wangxiao.view.H5UniversalActivity;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchListEntity, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener viewClickListener;

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Types 3 to 6 share item_search_result_list, so they differ only in the title, nested adapter
     * and click codes set by their binders. An item type outside 1 to 8 has no layout registered
     * here.
     */
    public SearchAdapter(List<SearchListEntity> data, Context context) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_search_normal_tag);
        addItemType(2, R.layout.item_search_normal_hot);
        addItemType(3, R.layout.item_search_result_list);
        addItemType(4, R.layout.item_search_result_list);
        addItemType(5, R.layout.item_search_result_list);
        addItemType(6, R.layout.item_search_result_list);
        addItemType(7, R.layout.item_search_result_no_tips);
        addItemType(8, R.layout.item_search_result_no_tj);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListEntity item) {
        // A type with no case here leaves its inflated view unbound.
        switch (item.getItemType()) {
            case 1:
                convertType1Item(helper, item);
                break;
            case 2:
                convertType2Item(helper, item);
                break;
            case 3:
                convertType3Item(helper, item);
                break;
            case 4:
                convertType4Item(helper, item);
                break;
            case 5:
                convertType5Item(helper, item);
                break;
            case 6:
                convertType6Item(helper, item);
                break;
            case 7:
                convertType7Item(helper, item);
                break;
            case 8:
                convertType8Item(helper, item);
                break;
        }
    }

    private void convertType1Item(BaseViewHolder helper, SearchListEntity item) {
        TagFlowLayout listFlow = helper.getView(R.id.one_ft);
        ImageView downIv = helper.getView(R.id.down_iv);
        // The tag adapter is rebuilt on every bind from key1list, and a tag tap reports type 1
        // with the matching element of that list.
        SearchTagAdapter searchTagAdapter = new SearchTagAdapter(item.key1list, mContext);
        listFlow.setAdapter(searchTagAdapter);
        listFlow.setOnTagClickListener((view, position, parent) -> {
            if (viewClickListener != null)
                viewClickListener.itemClick(1, item.key1list.get(position));
            return false;
        });
        // Single-element arrays let the anonymous listener and the click lambda share changeable
        // state for this bind: zs records whether the tags are expanded, and initHeight keeps the
        // height measured before any collapse.
        boolean[] zs = {false};
        int[] normalHeight = {0};
        int[] initHeight = new int[1];
        // 布局完成后测量标签区域高度，过高时折叠并显示展开按钮
        ViewTreeObserver viewTreeObserver = listFlow.getViewTreeObserver();
        // The listener removes itself on its first call, so measuring and collapsing happen once;
        // otherwise the height change below would start another layout pass and measure the
        // already-collapsed height.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除对应的观察者
                listFlow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                normalHeight[0] = listFlow.getHeight();
                initHeight[0] = normalHeight[0];
                // Example: a measured height above 170dp is cut to 175dp and the arrow is shown;
                // at 170dp or less the arrow is hidden and the measured height is kept.
                if (normalHeight[0] > SysUtils.dp2px(mContext, 170)) {
                    downIv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = listFlow.getLayoutParams();
                    layoutParams.height = SysUtils.dp2px(mContext, 175);
                    listFlow.setLayoutParams(layoutParams);
                    downIv.setVisibility(View.VISIBLE);
                } else {
                    downIv.setVisibility(View.GONE);
                }

                // The flow layout is made visible 200 ms after measurement through a Handler on
                // the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listFlow.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        // On the first tap zs is false, so the height goes back to initHeight (expanded); the next
        // tap sets 175dp again, and each tap flips zs.
        downIv.setOnClickListener(v -> {
            ViewGroup.LayoutParams layoutParams = listFlow.getLayoutParams();
            if (zs[0]) {
                layoutParams.height = SysUtils.dp2px(mContext, 175);
            } else {
                layoutParams.height = initHeight[0];
            }
            zs[0] = !zs[0];
            listFlow.setLayoutParams(layoutParams);
        });
        // Stops RecyclerView from reusing this holder for another item, so the measured height,
        // expand state and listeners set here stay with this item.
        helper.setIsRecyclable(false);
    }

    private void convertType2Item(BaseViewHolder helper, SearchListEntity item) {
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built for every bind, and a tap reports type 2 with the element
        // taken from that adapter's data.
        SearchHotAdapter searchHotAdapter = new SearchHotAdapter(mContext, item.key2list.size());
        rv.setAdapter(searchHotAdapter);
        searchHotAdapter.setNewInstance(item.key2list);
        searchHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null)
                viewClickListener.itemClick(2, adapter.getData().get(position));
        });
    }

    private void convertType3Item(BaseViewHolder helper, SearchListEntity item) {
        // Section for item type 3, which reports both item taps and its "more" link under code 3.
        helper.setText(R.id.title_tv, "资讯");
        LinearLayout moreLl = helper.getView(R.id.more_ll);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        SearchZxInfoAdapter zxInfoAdapter = new SearchZxInfoAdapter(mContext, item.zxList.size());
        rv.setAdapter(zxInfoAdapter);
        zxInfoAdapter.setNewInstance(item.zxList);
        zxInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null)
                viewClickListener.itemClick(3, adapter.getData().get(position));
        });
        moreLl.setOnClickListener(v -> {
            if (viewClickListener != null)
                viewClickListener.moreClick(3);
        });
    }

    private void convertType4Item(BaseViewHolder helper, SearchListEntity item) {
        helper.setText(R.id.title_tv, "试听课");
        LinearLayout moreLl = helper.getView(R.id.more_ll);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Item type 4 fills its nested list from videoList, and reports "more" and item taps under
        // code 4.
        SearchTryAdapter searchTryAdapter = new SearchTryAdapter(mContext, item.videoList.size());
        rv.setAdapter(searchTryAdapter);
        searchTryAdapter.setNewInstance(item.videoList);
        moreLl.setOnClickListener(v -> {
            if (viewClickListener != null)
                viewClickListener.moreClick(4);
        });
        searchTryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null)
                viewClickListener.itemClick(4, adapter.getData().get(position));
        });
    }

    /**
     * Item type 5 sets no item-click listener on its nested adapter, so only its "more" link
     * reaches the listener, under code 5.
     */
    private void convertType5Item(BaseViewHolder helper, SearchListEntity item) {
        helper.setText(R.id.title_tv, "资料");
        LinearLayout moreLl = helper.getView(R.id.more_ll);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        SearchElDataAdapter elDataAdapter = new SearchElDataAdapter(mContext, item.zlList.size());
        rv.setAdapter(elDataAdapter);
        elDataAdapter.setNewInstance(item.zlList);
        moreLl.setOnClickListener(v -> {
            if (viewClickListener != null)
                viewClickListener.moreClick(5);
        });
    }

    private void convertType6Item(BaseViewHolder helper, SearchListEntity item) {
        helper.setText(R.id.title_tv, "精选网课");
        LinearLayout moreLl = helper.getView(R.id.more_ll);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Item type 6 fills its nested list from classList, and reports "more" and item taps under
        // code 6.
        SearchClassAdapter classAdapter = new SearchClassAdapter(mContext, item.classList.size());
        rv.setAdapter(classAdapter);
        classAdapter.setNewInstance(item.classList);
        moreLl.setOnClickListener(v -> {
            if (viewClickListener != null)
                viewClickListener.moreClick(6);
        });
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null)
                viewClickListener.itemClick(6, adapter.getData().get(position));
        });
    }

    private void convertType7Item(BaseViewHolder helper, SearchListEntity item) {
        ImageView imageView = helper.getView(R.id.ad_iv);
        // The image is hidden when there is no advert or its image URL is empty; noMsgBean itself
        // must not be null.
        if (item.noMsgBean.getAdvertDTO() == null || TextUtils.isEmpty(item.noMsgBean.getAdvertDTO().getH5Img())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideEngine.getInstance().loadImage(mContext, item.noMsgBean.getAdvertDTO().getH5Img(), imageView);
        }
        imageView.setOnClickListener(v -> {
            // The tap is checked on its own against the H5 URL, so a visible image with an empty
            // URL does nothing when tapped.
            if (item.noMsgBean.getAdvertDTO() != null && !TextUtils.isEmpty(item.noMsgBean.getAdvertDTO().getH5Url())) {
                H5UniversalActivity.actionStart(getContext(), item.noMsgBean.getAdvertDTO().getTitle(), item.noMsgBean.getAdvertDTO().getH5Url());
            }
        });
    }

    private void convertType8Item(BaseViewHolder helper, SearchListEntity item) {
        TextView moreTv = helper.getView(R.id.more_tv);
        RelativeLayout titleRl = helper.getView(R.id.title_rl);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        SearchNoAndCourseListAdapter courseListAdapter = new SearchNoAndCourseListAdapter(mContext);
        rv.setAdapter(courseListAdapter);
        // Nested scrolling is turned off so the inner course list moves with the outer list rather
        // than scrolling on its own.
        rv.setNestedScrollingEnabled(false);
        courseListAdapter.setNewInstance(item.noCourseList);
        // The title row is hidden when noCourseList is empty; the list must not be null.
        titleRl.setVisibility(item.noCourseList.isEmpty() ? View.GONE : View.VISIBLE);
        moreTv.setOnClickListener(v -> {
            if (viewClickListener != null)
                viewClickListener.moreClick(8);
        });
        courseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null)
                viewClickListener.itemClick(8, adapter.getData().get(position));
        });
    }

    /**
     * itemClick receives the element from the list behind that row type, so a receiver must check
     * itemType before casting t.
     */
    public interface OnViewClickListener {
        <T> void itemClick(int itemType, T t);

        void moreClick(int itemType);

        <T> void btnClick(int position, int itemType, T t);
    }
}
