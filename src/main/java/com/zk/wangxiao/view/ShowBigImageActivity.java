/*
 * Pages through a list of image URLs in a ViewPager2, starting at a chosen index and showing an
 * "n/total" counter. actionStart puts the list, the start index and, in one form, a from flag into
 * the intent. initData reads these, shows the save button only when from is 1, and builds a
 * BaseQuickAdapter in which each item loads its URL through GlideEngine. The save button downloads
 * the image on the pager's current page. With no list, initData returns before the adapter, the
 * counter and the back listener are set up.
 */
package com.zk.wangxiao.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class ShowBigImageActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.img_show_vp)
    ViewPager2 imgShowVp;
    @BindView(R.id.big_img_back_iv)
    ImageView backIv;
    @BindView(R.id.image_index_tv)
    TextView indexTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.save_tv)
    TextView saveTv;

    private List<String> imageList;
    private int position;
    /**
     * When this is 1, the save button is made visible; the three-argument actionStart leaves it at
     * the default of 0.
     */
    private int from;

    public static void actionStart(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ShowBigImageActivity.class);
        intent.putStringArrayListExtra("data", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form, plus the from flag that initData reads.
     */
    public static void actionStart(Context context, ArrayList<String> images, int position,int from) {
        Intent intent = new Intent(context, ShowBigImageActivity.class);
        intent.putStringArrayListExtra("data", images);
        intent.putExtra("position", position);
        intent.putExtra("from", from);
        context.startActivity(intent);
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
        StatusBarUtils.setPaddingSmart(this, titleRl);
        StatusBarUtils.setPaddingSmart(this, titleRl);
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            imageList = getIntent().getStringArrayListExtra("data");
            position = getIntent().getIntExtra("position", 0);
            from = getIntent().getIntExtra("from", 0);
        }
        // For any other value, the save button keeps the visibility set in the layout.
        if (from == 1) {
            saveTv.setVisibility(View.VISIBLE);
        }
        // Without a list there is nothing to page through, so setup stops here.
        if (imageList == null) {
            return;
        }

        // Looks the pager up again by id, replacing the bound field with the view that has that
        // id.
        imgShowVp = findViewById(R.id.img_show_vp);

        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_big_image, imageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.image);
                GlideEngine.getInstance().loadImage(ShowBigImageActivity.this, item, imageView);
            }
        };

        imgShowVp.setAdapter(baseQuickAdapter);
        // ViewPager2 clamps the item to the adapter's range and animates the move.
        imgShowVp.setCurrentItem(position, true);
        // The counter is 1-based: position 2 in a list of 5 images shows 3/5.
        indexTv.setText((position + 1) + "/" + imageList.size());

        imgShowVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This position is the first page being shown during a drag and hides the field of
                // the same name, so the field keeps the start index. Example: while swiping from
                // index 2 to index 3, the counter shows 3/N until page 3 takes over.
                indexTv.setText((position + 1) + "/" + imageList.size());
            }
        });

        backIv.setOnClickListener(view -> {
            finish();
        });
    }

    @OnClick({R.id.save_tv})
    public void onBindClick(View v) {
        if (v.getId() == R.id.save_tv) {
            // Saves the URL of the page currently shown; an empty list shows a toast instead.
            if(imageList.size() > 0) {
                CommonUtils.getInstance().downLoadImg(this, imageList.get(imgShowVp.getCurrentItem()));
            }else{
                showLongToast("无法保存图片！");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_image;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
