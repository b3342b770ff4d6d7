/*
 * Drives the home screen's multi-section list. Each HomeListEntity's item type (1 to 8) selects a
 * layout registered in the constructor and a convertTypeNItem method chosen in convert. Each
 * method builds a banner, nested list or buttons from the entity's matching list field, creating
 * new child adapters on every bind. All user actions go to one OnViewClickListener, mostly tagged
 * with the section's type number so the host can tell sections apart. Every call checks for a null
 * listener, so taps are dropped until setViewClickListener is called. Type 7's study button is the
 * exception and opens OpenCourseActivity directly.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.LiveBean;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.home.OpenCourseActivity;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.HomeListEntity;
import com.zk.wangxiao.home.bean.HomeNewJgItemBean;
import com.zk.wangxiao.view.NestedRecyclerView;

import java.util.List;

public class HomeNewAdapter extends BaseMultiItemQuickAdapter<HomeListEntity, BaseViewHolder> {

    /**
     * The click lambdas read this field when a tap happens rather than when they are built, so a
     * listener set after binding still receives later taps.
     */
    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    private OnViewClickListener viewClickListener;

    private Context mContext;

    public HomeNewAdapter(List<HomeListEntity> data, Context context) {
        super(data);
        mContext = context;
        // These numbers must match the values HomeListEntity.getItemType returns, and convert
        // dispatches on the same set.
        addItemType(5, R.layout.item_home_new_sce_list);
        addItemType(1, R.layout.item_home_new_banner);
        addItemType(2, R.layout.item_home_new_2_list);
        addItemType(3, R.layout.item_home_new_3_list);
        addItemType(4, R.layout.item_home_new_4_list);
        addItemType(6, R.layout.item_home_new_6);
        addItemType(7, R.layout.item_home_new_7);//名师推荐
        addItemType(8, R.layout.item_home_new_8_list);//门户资讯
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListEntity item) {
        // A type outside 1 to 8 matches no case, so its inflated layout is left unbound.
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

    //轮播图
    private void convertType1Item(BaseViewHolder helper, HomeListEntity item) {
        Banner banner = helper.getView(R.id.banner);
        // The same bannerList feeds the banner pages and the click lookup below, so page index i
        // maps directly to list index i.
        banner.setDatas(item.bannerList);
        banner.setAdapter(new BannerImageAdapter<HomeListBean.DataDTO.BannerListDTO>(item.bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeListBean.DataDTO.BannerListDTO data, int position, int size) {
                GlideEngine.getInstance().loadImage(mContext, data.getImage(), R.drawable.bg_zw_banner, holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getContext())).setOnBannerListener((o, i) -> {
            LogUtils.getInstance().d("banner---" + i);
            if (null != viewClickListener) {
                // The list is cast to BannerListDTO, so bannerList must hold only that type for
                // the click to work.
                HomeListBean.DataDTO.BannerListDTO listDTO = (HomeListBean.DataDTO.BannerListDTO) item.bannerList.get(i);
                viewClickListener.bannerClick(listDTO.getAndroidUrl(), listDTO.getTitle(), i, listDTO.getAndroidType());
            }
        });

        NestedRecyclerView jgRv = helper.getView(R.id.jg_rv);
        jgRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        HomeNewJgAdapter jgAdapter = new HomeNewJgAdapter(mContext);
        jgRv.setAdapter(jgAdapter);
        // The icon grid's data comes from a freshly built HomeNewJgItemBean rather than from the
        // entity, so every bind shows the same icons.
        jgAdapter.setNewInstance(new HomeNewJgItemBean().getHomeJgList());
        jgAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeNewJgItemBean newJgItemBean = (HomeNewJgItemBean) adapter.getData().get(position);
            if (viewClickListener!=null) {
                viewClickListener.iconClick(newJgItemBean.getType());
            }
        });
        TextViewZj tvPro1 = helper.getView(R.id.tv_pro_1);
        TextViewZj tvPro2 = helper.getView(R.id.tv_pro_2);
        // The previous scroll listener is kept as a tag keyed by the RecyclerView's id. On rebind
        // it is removed first, so listeners do not pile up and keep updating the dots.
        Object oldScrollListener = jgRv.getTag(R.id.jg_rv);
        if (oldScrollListener instanceof RecyclerView.OnScrollListener) {
            jgRv.removeOnScrollListener((RecyclerView.OnScrollListener) oldScrollListener);
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the LinearLayoutManager installed a few lines above.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();

                // Two dots act as a page indicator. While the last fully visible icon index is 4
                // or less, the first dot is blue and 15dp wide and the second is grey and 9dp.
                // From index 5 (the sixth icon) on, they swap. For example, icons 0 to 4 fully
                // visible give last=4, so the first dot stays highlighted.
                tvPro1.setContentColor(ContextCompat.getColor(mContext, lastCompletelyVisibleItemPosition > 4 ? R.color.c_99 : R.color.c_blue_f0));
                tvPro2.setContentColor(ContextCompat.getColor(mContext, lastCompletelyVisibleItemPosition > 4 ? R.color.c_blue_f0 : R.color.c_99));
                ViewGroup.LayoutParams layoutParams1 = tvPro1.getLayoutParams();
                layoutParams1.width = SysUtils.dp2px(mContext, lastCompletelyVisibleItemPosition > 4 ? 9 : 15);
                tvPro1.setLayoutParams(layoutParams1);
                tvPro1.requestLayout();
                ViewGroup.LayoutParams layoutParams2 = tvPro2.getLayoutParams();
                layoutParams2.width = SysUtils.dp2px(mContext, lastCompletelyVisibleItemPosition > 4 ? 15 : 9);
                tvPro2.setLayoutParams(layoutParams2);
                tvPro2.requestLayout();
            }
        };
        jgRv.addOnScrollListener(scrollListener);
        jgRv.setTag(R.id.jg_rv, scrollListener);
    }

    //直播课
    private void convertType2Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "直播课");
        TextView tvMore = helper.getView(R.id.more_tv);

        NestedRecyclerView liveRv = helper.getView(R.id.rv);
        liveRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        HomeNewHomeLiveAdapter liveAdapter = new HomeNewHomeLiveAdapter(mContext);
        liveRv.setAdapter(liveAdapter);
        List<LiveBean> liveBeans = item.liveList;
        // With more than two sessions, every one is flagged as an end item. With two or fewer, the
        // flags are left as they arrived. For example, 3 sessions give true, true, true. The
        // entity's own list is changed in place.
        if (liveBeans.size() > 2) {
            for (int i = 0; i < liveBeans.size(); i++) {
                liveBeans.get(i).setEnd(true);
            }
        }
        liveAdapter.setNewInstance(item.liveList);
        tvMore.setOnClickListener(view -> {
            if (viewClickListener != null) {
                viewClickListener.moreClick(2);
            }
        });

        // Only taps on go_live_cv are reported as btnClick(2, viewId, LiveBean); taps anywhere
        // else on the card go to itemClick(2, LiveBean).
        liveAdapter.addChildClickViewIds(R.id.go_live_cv);
        liveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.btnClick(2, view.getId(), adapter.getData().get(position));
            }
        });
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(2, adapter.getData().get(position));
            }
        });
    }

    //精选课
    private void convertType3Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "精选网课");
        TextView tvMore = helper.getView(R.id.more_tv);

        RecyclerView moreRv = helper.getView(R.id.rv);
        // Unlike the live section, the selected courses are laid out vertically.
        moreRv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeItemNew2Adapter itemNew2Adapter = new HomeItemNew2Adapter(mContext);
        moreRv.setAdapter(itemNew2Adapter);
        itemNew2Adapter.setNewInstance(item.classesList);
        tvMore.setOnClickListener(view -> {
            if (viewClickListener != null) {
                viewClickListener.moreClick(3);
            }
        });
        itemNew2Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(3, adapter.getData().get(position));
            }
        });

    }

    //试听课
    private void convertType4Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "试听课");
        TextView tvMore = helper.getView(R.id.more_tv);


        RecyclerView listenRv = helper.getView(R.id.rv);
        listenRv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeItemNew3Adapter new3Adapter = new HomeItemNew3Adapter(mContext);
        listenRv.setAdapter(new3Adapter);
        new3Adapter.setNewInstance(item.videoList);
        tvMore.setOnClickListener(view -> {
            if (viewClickListener != null) {
                viewClickListener.moreClick(4);
            }
        });
        new3Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(4, adapter.getData().get(position));
            }
        });
    }

    //活动处理
    private void convertType5Item(BaseViewHolder helper, HomeListEntity item) {
        // An empty activity list hides the whole row and skips binding.
        if (item.sceList.isEmpty()) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        helper.setText(R.id.title_tv, "");
        Banner bannerSce = helper.getView(R.id.banner);
        List<SystemListBean.DataDTO.DataDTO1> sceList = item.sceList;
        // Only the last activity is flagged as the end item; for example, 3 entries give false,
        // false, true.
        for (int i = 0; i < sceList.size(); i++) {
            sceList.get(i).setEnd(i == (sceList.size() - 1));
        }
        HomeNewSceBannerAdapter sceBannerAdapter = new HomeNewSceBannerAdapter(mContext, sceList);
        // The second argument turns off the banner's infinite loop, so page positions equal list
        // indices. The bannerSize - 1 check in onPageSelected relies on that.
        bannerSce.setAdapter(sceBannerAdapter, false);
        sceBannerAdapter.setDownItemClickListener(new HomeNewSceBannerAdapter.DownItemClickListener() {
            @Override
            public void downItemClick(long timeStr, long timeEnd, SystemListBean.DataDTO.DataDTO1 listEntity, boolean isAll) {
                // "isAll" taps are forwarded without a time check. Other taps are blocked with a
                // toast when timeStr is above 1000 (not yet started) or timeEnd is below 1000
                // (already over). For example, timeStr 0 and timeEnd 5000 forward itemClick(5,
                // entity), while timeStr 2000 only shows "活动暂未开始".
                if (isAll) {
                    if (viewClickListener != null) {
                        viewClickListener.itemClick(5, listEntity);
                    }
                } else {
                    if (timeStr > 1000) {
                        Toast.makeText(mContext, "活动暂未开始", Toast.LENGTH_LONG).show();
                    } else if (timeEnd < 1000) {
                        Toast.makeText(mContext, "活动已结束", Toast.LENGTH_LONG).show();
                    } else {
                        if (viewClickListener != null) {
                            viewClickListener.itemClick(5, listEntity);
                        }
                    }
                }
            }

            @Override
            public void downItemMoreClick() {
                if (viewClickListener != null) {
                    viewClickListener.moreClick(5);
                }
            }
        });
        // The real count is read after setAdapter so it reflects this list, and the gallery effect
        // is applied only when there is more than one page.
        int bannerSize = bannerSce.getRealCount();
        if (bannerSize > 1) {
            bannerSce.setBannerGalleryEffect(0, 10, 9,1);
        }
        bannerSce.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the last page the gallery effect is reset to all zeros, so the final card
                // takes the full width. Every other page uses (0, 20, 10), which differs from the
                // initial (0, 10, 9).
                if (position == bannerSize - 1) {
                    bannerSce.setBannerGalleryEffect(0, 0, 0,1);
                } else {
                    bannerSce.setBannerGalleryEffect(0, 20, 10,1);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bannerSce.isAutoLoop(false);
    }

    /**
     * The three images share one listener. btnClick receives type 6, the tapped view's id to tell
     * them apart, and a null payload.
     */
    private void convertType6Item(BaseViewHolder helper, HomeListEntity item) {
        View.OnClickListener listener = v -> {
            if (viewClickListener != null) {
                viewClickListener.btnClick(6, v.getId(), null);
            }
        };
        helper.getView(R.id.iv1).setOnClickListener(listener);
        helper.getView(R.id.iv2).setOnClickListener(listener);
        helper.getView(R.id.iv3).setOnClickListener(listener);
    }

    //名师推荐
    private void convertType7Item(BaseViewHolder helper, HomeListEntity item) {
        // An empty teacher list hides the row and skips binding, as the activity section does.
        if (item.teacherListDTOS.isEmpty()) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        List<HomeListBean.DataDTO.TeacherListDTO> teacherListDTOS = item.teacherListDTOS;

        NestedRecyclerView bannerTea = helper.getView(R.id.banner_tea);
        bannerTea.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        HomeNewTeaBannerAdapter teaBannerAdapter = new HomeNewTeaBannerAdapter(mContext);
        bannerTea.setAdapter(teaBannerAdapter);
        // Only the last teacher is flagged as the end item; for example, 4 teachers give false,
        // false, false, true.
        for (int i = 0; i < teacherListDTOS.size(); i++) {
            teacherListDTOS.get(i).setEnd(i == (teacherListDTOS.size() - 1));
        }
        // The study button opens OpenCourseActivity with 1 and the teacher's name directly,
        // without going through viewClickListener.
        teaBannerAdapter.addChildClickViewIds(R.id.tea_go_st_tv);
        teaBannerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tea_go_st_tv) {
                    HomeListBean.DataDTO.TeacherListDTO teacherListDTO = (HomeListBean.DataDTO.TeacherListDTO) adapter.getData().get(position);
                    OpenCourseActivity.actionStart(getContext(), 1, teacherListDTO.getName());
                }
            }
        });
        teaBannerAdapter.setNewInstance(teacherListDTOS);
        // Expanding or collapsing sets every teacher's open flag to isAll and resubmits the same
        // list with setList to redraw it; skipType is not used.
        teaBannerAdapter.setDownItemClickListener((skipType, isAll) -> {
            for (int i = 0; i < teacherListDTOS.size(); i++) {
                teacherListDTOS.get(i).setOpen(isAll);
            }
            teaBannerAdapter.setList(teacherListDTOS);
        });
    }

    //门户资讯
    private void convertType8Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "最新资讯");
        TextView tvMore = helper.getView(R.id.more_tv);


        RecyclerView recyclerView = helper.getView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        HomeNewInfoAdapter infoAdapter = new HomeNewInfoAdapter(mContext);
        recyclerView.setAdapter(infoAdapter);
        // The news rows come from the entity's zxList; taps are reported as itemClick(8, row) and
        // the more link as moreClick(8).
        infoAdapter.setNewInstance(item.zxList);

        infoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(8, adapter.getData().get(position));
            }
        });
        tvMore.setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.moreClick(8);
            }
        });

    }

    /**
     * Type arguments follow the section numbers. btnClick and itemClick are generic so the payload
     * can be the row's own bean: a LiveBean for 2, an activity DataDTO1 for 5, or null for 6.
     */
    public interface OnViewClickListener {
        /**
         * Receives the tapped banner's Android URL, title, page index and Android type.
         */
        void bannerClick(String url, String title, int position, String type);

        void iconClick(int type);

        <T> void btnClick(int btnType, int viewId, T t);

        void moreClick(int type);

        <T> void itemClick(int type, T t);

    }
}
