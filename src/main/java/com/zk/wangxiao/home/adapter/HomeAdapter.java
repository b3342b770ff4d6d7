/*
 * Builds the multi-section home list, where each HomeListEntity's item type picks both a layout
 * and a binder. Type 1 is a banner with five shortcut icons. Types 2, 3 and 4 share one list
 * layout, filled with open lessons, system courses or trial lessons. Type 5 is a carousel of
 * activities. Every interaction goes to the single OnViewClickListener, tagged with the section's
 * type number, so the host decides what to open. Each section builds its nested adapter afresh on
 * every bind.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.HomeListEntity;

import java.util.List;

@Deprecated
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeListEntity, BaseViewHolder> {

    //view点击回调接口
    public interface OnViewClickListener {
        //banner点击
        void bannerClick(String url, String title, int pos, String clickType);

        //图标点击
        void iconClick(int key);

        //更多点击
        void moreClick(int type);

        //条目内按钮点击
        <T> void btnClick(int type, int key, T entity);

        //条目点击
        <T> void itemClick(int type, T entity);

    }

    /**
     * Shared by every section's handlers. Each handler reads this at click time, so it can be set
     * or replaced after rows are bound.
     */
    private OnViewClickListener viewClickListener;

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    private Context mContext;

    /**
     * Types 2, 3 and 4 reuse item_home_list and differ only in the title text and the nested
     * adapter chosen in convert.
     */
    public HomeAdapter(List<HomeListEntity> data, Context context) {
        super(data);
        this.mContext = context;
        addItemType(5, R.layout.item_home_sce_list);
        addItemType(1, R.layout.item_home_banner);
        addItemType(2, R.layout.item_home_list);
        addItemType(3, R.layout.item_home_list);
        addItemType(4, R.layout.item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListEntity item) {
        // This switch mirrors the addItemType table in the constructor, so a new section needs
        // both a layout registration and a case here.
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
            default:
                break;
        }
    }

    private void convertType1Item(BaseViewHolder helper, HomeListEntity item) {
        Banner banner = helper.getView(R.id.banner);
        banner.setDatas(item.bannerList);
        // Each image loads with a banner placeholder. A click looks up the entry in
        // item.bannerList by position and passes its Android URL, title, position and Android type
        // to bannerClick.
        banner.setAdapter(new BannerImageAdapter<HomeListBean.DataDTO.BannerListDTO>(item.bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeListBean.DataDTO.BannerListDTO data, int position, int size) {
                GlideEngine.getInstance().loadImage(mContext, data.getImage(), R.drawable.bg_zw_banner, holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getContext())).setOnBannerListener((data, position) -> {
            LogUtils.getInstance().d("banner---" + position);
            if (viewClickListener != null) {
                HomeListBean.DataDTO.BannerListDTO dto = (HomeListBean.DataDTO.BannerListDTO) item.bannerList.get(position);
                viewClickListener.bannerClick(dto.getAndroidUrl(), dto.getTitle(), position, dto.getAndroidType());
            }
        });

        // One listener serves all five icons, and the host tells them apart by the view id passed
        // to iconClick.
        View.OnClickListener listener = v -> {
            if (viewClickListener != null) {
                viewClickListener.iconClick(v.getId());
            }
        };
        helper.getView(R.id.one_tv).setOnClickListener(listener);
        helper.getView(R.id.two_tv).setOnClickListener(listener);
        helper.getView(R.id.three_tv).setOnClickListener(listener);
        helper.getView(R.id.four_tv).setOnClickListener(listener);
        helper.getView(R.id.five_tv).setOnClickListener(listener);
    }

    private void convertType2Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "公开课");
        TextView moreTv = helper.getView(R.id.more_tv);
        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager and HomeLiveAdapter are set on each bind, so a recycled row never
        // keeps an earlier section's nested data.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeLiveAdapter homeLiveAdapter = new HomeLiveAdapter(mContext);
        rv.setAdapter(homeLiveAdapter);
        homeLiveAdapter.setNewInstance(item.liveList);
        moreTv.setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.moreClick(2);
            }
        });

        // Only go_live is registered as a child click target. Its taps reach btnClick with type 2
        // and the view id, separately from whole-item taps.
        homeLiveAdapter.addChildClickViewIds(R.id.go_live);
        homeLiveAdapter.setOnItemChildClickListener((baseAdapter, view, pos) -> {
            if (viewClickListener != null) {
                viewClickListener.btnClick(2, view.getId(), baseAdapter.getData().get(pos));
            }
        });

        homeLiveAdapter.setOnItemClickListener((baseAdapter, view, pos) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(2, baseAdapter.getData().get(pos));
            }

        });
    }

    private void convertType3Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "精选系统课");
        TextView moreTv = helper.getView(R.id.more_tv);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // System courses use HomeItem2Adapter, and an item tap reports type 3 with the tapped
        // course entry.
        HomeItem2Adapter homeItemLiveAdapter = new HomeItem2Adapter(mContext);
        rv.setAdapter(homeItemLiveAdapter);
        homeItemLiveAdapter.setNewInstance(item.classesList);

        moreTv.setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.moreClick(3);
            }
        });

        homeItemLiveAdapter.setOnItemClickListener((baseAdapter, view, pos) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(3, baseAdapter.getData().get(pos));
            }
        });
    }

    private void convertType4Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "试听课");
        TextView moreTv = helper.getView(R.id.more_tv);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeItem3Adapter homeItem3Adapter = new HomeItem3Adapter(mContext);
        rv.setAdapter(homeItem3Adapter);
        homeItem3Adapter.setNewInstance(item.videoList);
        moreTv.setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.moreClick(4);
            }
        });

        // Trial lesson taps report type 4 with the tapped video entry. This section has no child
        // button callbacks.
        homeItem3Adapter.setOnItemClickListener((baseAdapter, view, pos) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(4, baseAdapter.getData().get(pos));
            }
        });
    }


    private void convertType5Item(BaseViewHolder helper, HomeListEntity item) {
        //若活动列表为空，则不展示此item
        if (item.sceList.isEmpty()) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            // VISIBLE is restored explicitly because a recycled holder may have been hidden by an
            // earlier bind with an empty list.
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setText(R.id.title_tv, "");
            Banner bannerSce = helper.getView(R.id.banner);
            HomeSceBannerAdapter adapter = new HomeSceBannerAdapter(mContext, item.sceList);
            // The false argument turns off infinite looping, so pages run from the first activity
            // to the last without wrapping.
            bannerSce.setAdapter(adapter, false);

            //点击回调
            adapter.setDownItemClickListener((nowTime, sceEndTime, dto, canClick) -> {
                if (canClick) {
                    if (viewClickListener != null) {
                        viewClickListener.itemClick(5, dto);
                    }
                } else {
                    // When canClick is false, the two times decide. If nowTime is above 1000, a
                    // not-started toast shows. Otherwise, if sceEndTime is below 1000, an ended
                    // toast shows. Otherwise the tap is still forwarded. For example, nowTime 500
                    // with sceEndTime 3000 forwards the activity, while nowTime 500 with
                    // sceEndTime 200 shows the ended toast.
                    if (nowTime > 1000) {
                        Toast.makeText(mContext, "活动暂未开始", Toast.LENGTH_LONG).show();
                    } else if (sceEndTime < 1000) {
                        Toast.makeText(mContext, "活动已结束", Toast.LENGTH_LONG).show();
                    } else {
                        if (viewClickListener != null) {
                            viewClickListener.itemClick(5, dto);
                        }
                    }
                }

            });


            // Read after setAdapter so it reflects the activities just set. With a single
            // activity, no peek effect is applied.
            int bannerSize = bannerSce.getRealCount();
            if (bannerSize > 1) {
                bannerSce.setBannerGalleryEffect(0, 20, 10, 1f);
            }

            //监听banner滚动
            bannerSce.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // The last page has no next card to show, so the right peek and page margin
                    // drop to zero. Any other page restores 20 and 10. With three activities,
                    // selecting position 2 clears the peek and going back to 1 restores it.
                    // bannerSize is captured at bind time.
                    if (position == (bannerSize - 1)) {
                        bannerSce.setBannerGalleryEffect(0, 0, 0, 1f);
                    } else {
                        bannerSce.setBannerGalleryEffect(0, 20, 10, 1f);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            //设置为非自动轮播
            bannerSce.isAutoLoop(false);

            //更多点击
            TextView moreSce = helper.getView(R.id.more_tv);
            // The carousel's more link reports type 5, in the same numbering as the other
            // sections' moreClick types 2 to 4.
            moreSce.setOnClickListener(v -> {
                if (viewClickListener != null) {
                    viewClickListener.moreClick(5);
                }
            });
        }

    }

}
