/*
 * Shows one category's books as a two-column grid that loads more pages on scroll and opens a
 * book's details on tap. newInstance stores the type in the arguments. initView reads it back,
 * builds the adapter and requests page 1. initListener then wires item taps and load-more, so it
 * relies on initView having run first. Each request goes through the presenter as api 215 with
 * pageNum and pageSize; onResponse replaces or appends the list, and onError stops further
 * loading.
 */
package com.zk.wangxiao.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseFragment;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.adapter.BookListAdapter;
import com.zk.wangxiao.home.bean.GoodsBookListBean;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.shop.ShoppingCartActivity;

/**
 * 图书内部页面
 */
public class HomeBookInnerFragment extends BaseFragment<NetPresenter, HomeModel> {


    @BindView(R.id.rv)
    RecyclerView rv;//列表

    @BindView(R.id.gwc_num_tv)
    TextView gwcNumTv;//购物车数量
    @BindView(R.id.gwc_cv)
    CardView gwcCv;


    private BookListAdapter adapter;

    /**
     * 1-based index of the page most recently requested; pageSize is the number of items asked for
     * per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String mType;

    /**
     * 本Fragment实例化工厂方法
     */
    public static HomeBookInnerFragment newInstance(String param1) {
        HomeBookInnerFragment fragment = new HomeBookInnerFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in initView.
        bundle.putString("type", param1);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new_book_inner;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        // With no arguments, mType stays null.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new BookListAdapter(getContext());
        rv.setAdapter(adapter);
        // The adapter is attached before the first request, so the reply always has a list to
        // fill.
        getNetData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The adapter holds DataDTO items, which is what onResponse puts in, so this cast
            // matches; the item's id is passed to the details screen.
            GoodsBookListBean.DataDTOX.DataDTO dataDTO = (GoodsBookListBean.DataDTOX.DataDTO) adapter.getData().get(i);
            GoodsBookDetailsActivity.actionStart(getContext(), dataDTO.getId());
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page advances before the request, and a reply other than "200" steps it back.
            // On failure onError ends loading instead.
            pageNum++;
            getNetData();

        });

    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 215) {
            GoodsBookListBean goodsBookListBean = (GoodsBookListBean) t[0];
            // The loading state is closed on every reply, whether it succeeds or not, so the
            // footer can trigger again.
            adapter.getLoadMoreModule().loadMoreComplete();
            if (goodsBookListBean.getCode().equals("200")) {

                // Page 1 replaces the whole list rather than appending, so the first reply fills
                // an empty grid.
                if (pageNum == 1) {
                    //设置数据
                    adapter.setNewInstance(null);
                    adapter.setNewInstance(goodsBookListBean.getData().getData());
                } else {
                    // An empty later page ends paging. For example, an empty page 3 after two full
                    // pages marks the end, and no more load-more requests fire.
                    if (goodsBookListBean.getData().getData().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd();//没有数据了，调用加载到底了
                    } else {
                        adapter.addData(goodsBookListBean.getData().getData());
                    }
                }
            } else if (pageNum > 1) {
                // For example, a failed reply for page 2 returns pageNum to 1, so the next scroll
                // asks for page 2 again.
                pageNum--;
            }
            // The placeholder with its message is attached again on each reply; the adapter shows
            // it when the list has no items.
            adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewNoBg(getContext(), R.drawable.empty_course, "暂无图书~"));
        }
    }


    @Override
    public void onError(int whichApi, String errorMsg) {
        // Guarded because the adapter is created only in initView.
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    private void getNetData() {
        // Returns without a request when there is no presenter, so no callback follows.
        if (null == mPresenter) {
            return;
        }
        mPresenter.getData(215, mType + "", pageNum, pageSize);
    }


    @OnClick({
            R.id.gwc_cv
    })
    public void onBindClick(View view) {
        // Only the cart card is bound; it opens the cart with an empty string argument.
        switch (view.getId()) {
            case R.id.gwc_cv:
                //购物车
                ShoppingCartActivity.actionStart(getContext(), "");
                break;
        }
    }

}
