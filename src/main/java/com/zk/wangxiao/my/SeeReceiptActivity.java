/*
 * Shows an invoice's images in a swipeable banner with a page counter, saves them to local
 * storage, and offers replacing the invoice or showing why a replacement was refused. actionStart
 * packs the invoice item and order and member strings into Intent extras. initView reads them
 * back, splits the item's url into re_list and sets the status button, and initData then fills the
 * banner from re_list. Saving calls downLoadImg for each URL, which fetches the image with Glide
 * and copies it to a timestamped jpg. A replacement request goes through launcher, whose OK result
 * updates the item's state locally.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.bean.InvoiceListBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.ShowBigImageActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:查看发票
 **/
public class SeeReceiptActivity extends BaseActivity<NetPresenter, MyModel> {

    /**
     * Filled by SeeReceiptActivity_ViewBinding from the layout; the views for tt_back_iv, save_tv
     * and change_tv also forward their clicks to onClick.
     */
    @BindView(R.id.tt_back_iv) ImageView ttBackIv;
    @BindView(R.id.tt_title_tv) TextView ttTitleTv;
    @BindView(R.id.save_tv) TextView saveTv;
    @BindView(R.id.top_cl) ConstraintLayout titleView;
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.change_tv) TextView changeTv;
    @BindView(R.id.count_tv) TextViewZj countTv;

    /**
     * Image URLs taken from re_data's url in initView; stays null when the intent carries no
     * "data" extra.
     */
    private List<String> re_list;
    /**
     * Invoice item from the "data" extra; its isChange, state, id, payMoney and refuseReason
     * decide the change button's text and what a click on it does.
     */
    private InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList re_data;
    /**
     * The "" defaults are overwritten in initView by getStringExtra, which gives null for a key
     * that was not put.
     */
    private String re_orderId = "";
    private String re_orderMoney = "";
    private String re_memberName = "";
    private String re_memberPhone = "";
    private String re_payCategory = "";
    private String re_payCompany = "";

    /**
     * Keys used here must match those read in initView; the item goes in through putExtra and
     * comes back with getParcelableExtra, so it travels as a Parcelable.
     */
    public static void actionStart(Context context, InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList item, String re_orderId, String re_orderMoney, String re_memberName, String re_memberPhone, String re_payCategory, String re_payCompany) {
        Intent intent = new Intent(context, SeeReceiptActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("id", re_orderId);
        intent.putExtra("money", re_orderMoney);
        intent.putExtra("name", re_memberName);
        intent.putExtra("phone", re_memberPhone);
        intent.putExtra("payCategory", re_payCategory);
        intent.putExtra("payCompany", re_payCompany);
        context.startActivity(intent);
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. On RESULT_OK it
     * closes ReceiptListActivity and sets state "6" locally, which makes onClick stop launching
     * replacements and shows the waiting text.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                //更换发票中，请耐心等待
                if (result.getResultCode() == RESULT_OK) {
                    ActivityUtils.getAppManager().finishActivity(ReceiptListActivity.class);

                    re_data.setState("6");
                    changeTv.setVisibility(View.VISIBLE);
                    changeTv.setText("发票更换中，请耐心等待");
                }
            });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_receipt;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        // Pads the title bar so it sits below the status bar.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("查看发票");

        if (getIntent() !=  null) {
            re_data = getIntent().getParcelableExtra("data");
            re_orderId = getIntent().getStringExtra("id");
            re_orderMoney = getIntent().getStringExtra("money");
            re_memberName = getIntent().getStringExtra("name");
            re_memberPhone = getIntent().getStringExtra("phone");
            re_payCategory = getIntent().getStringExtra("payCategory");
            re_payCompany = getIntent().getStringExtra("payCompany");

            if (re_data != null) {
                // The split result is copied into an ArrayList, which keeps the cast to ArrayList
                // in initBanner's click handler valid.
                re_list = new ArrayList<>(AppUtils.getInstance().splitToList(re_data.getUrl()));
            }
        }
        initBtnView(re_data);
    }

    /**
     * Checks in priority order: isChange "1" wins over any state, then states "6", "7" and "8"
     * each set their own text. Example: isChange "1" with state "7" shows the replace text, not
     * the refusal. Any other combination leaves change_tv as the layout set it.
     */
    private void initBtnView(InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList item) {
        //发票状态 6发票更换中 7更换发票被拒 8发票已更换
        if ("1".equals(item.getIsChange())) {
            changeTv.setVisibility(View.VISIBLE);
            changeTv.setText("更换发票");
        } else if ("6".equals(item.getState())) {
            changeTv.setVisibility(View.VISIBLE);
            changeTv.setText("发票更换中，请耐心等待");
        } else if ("7".equals(item.getState())) {
            changeTv.setVisibility(View.VISIBLE);
            // Recolours the span between offsets 7 and 11, the text after the space, so it reads
            // as a link to the refusal reason.
            changeTv.setText(TextStyleUtils.changeTextColor("更换发票被拒 查看原因", 7, 11, "#4C7AF2"));
        } else if ("8".equals(item.getState())) {
            changeTv.setVisibility(View.VISIBLE);
            changeTv.setText("发票已更换");
        }
    }

    @Override
    protected void initData() {
        // Reads re_list, which initView fills, so this relies on running after it. The counter
        // starts at the first page, e.g. three URLs give "1/3".
        countTv.setText("1/" + re_list.size());
        initBanner(re_list);
    }

    /**
     * Each page loads its URL through GlideEngine with bg_zw_banner as the placeholder. Tapping a
     * page opens ShowBigImageActivity on the full list at the tapped index. Selecting a page
     * updates countTv.
     */
    private void initBanner(List<String> list) {
        banner.setDatas(list);
        banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String item, int position, int size) {
                GlideEngine.getInstance().loadImage(SeeReceiptActivity.this, item, R.drawable.bg_zw_banner, holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this), false)
                .setOnBannerListener((data, position) -> {
                    //点击
                    ShowBigImageActivity.actionStart(SeeReceiptActivity.this, (ArrayList<String>) list, position);
                }).addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is zero-based, so the third of three pages shows "3/3".
                        countTv.setText(position + 1 + "/" + re_list.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
    @OnClick({R.id.tt_back_iv, R.id.save_tv, R.id.change_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            //保存发票
            case R.id.save_tv:
                // Each URL starts its own asynchronous download. The toast appears when the loop
                // reaches a URL equal to the last entry, which is before any download has
                // finished.
                for (String url : re_list) {
                    downLoadImg(url);
                    if (url.equals(re_list.get(re_list.size() - 1))) {
                        showLongToast("发票已保存至图库");
                    }
                }
                break;
            //申请更换
            case R.id.change_tv:
                // A replacement starts only when isChange is "1" and the state is not "6".
                // Otherwise state "7" shows the refusal reason, and any other case does nothing.
                if ("1".equals(re_data.getIsChange()) && !"6".equals(re_data.getState())) {
                    // ApplyInvoiceActivity.actionStart returns the Intent, and launcher receives
                    // its result. The invoice's own payMoney is passed rather than re_orderMoney.
                    launcher.launch(ApplyInvoiceActivity.actionStart(SeeReceiptActivity.this, re_orderId, re_data.getPayMoney(), re_memberName, re_memberPhone, "1", re_payCompany, re_data.getId(), 2));
                } else if ("7".equals(re_data.getState())) {
                    showLongToast(re_data.getRefuseReason());
                }

                break;
        }
    }


    private void downLoadImg(final String url) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // submit().get() blocks until Glide has the file in its cache; this is acceptable
                // only because subscribeOn puts this work on the io scheduler.
                File downFile = Glide.with(SeeReceiptActivity.this).asFile().load(url).submit().get();
                emitter.onNext(downFile);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())//访问网络，子线程
                .observeOn(Schedulers.newThread())//创建文件，新线程
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {

                        // Images are saved under Constants.ROOT_FILEPATH/pic; the folder is
                        // created on first use, and the result of mkdirs is not checked.
                        File file1 = new File(Constants.ROOT_FILEPATH);
                        File f = new File(file1, "pic");
                        if (!f.exists()) {
                            f.mkdirs();
                        }
                        // The name is the current time in milliseconds plus ".jpg", so each saved
                        // copy gets a new file name and none overwrite earlier saves.
                        String time = System.currentTimeMillis() + ".jpg";
                        File f1 = new File(f, time);
                        copy(file, f1);
                        LogUtils.getInstance().d(f1.getAbsolutePath());
                        // The media-scanner broadcast asks the system to index the new file so it
                        // shows in the gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(f1.getPath()))));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Download or copy failures are only printed, so the user still sees the
                        // saved toast.
                        throwable.printStackTrace();
                    }
                });

    }


    /**
     * Copies in 1 KB chunks. Failures are rethrown unchecked, so a partly written target can remain.
     * Both streams are closed in every case.
     */
    public void copy(File source, File target) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(source);
            fileOutputStream = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, so the loop stops there after writing each partial
            // last chunk.
            while ((len = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if (fileInputStream != null)
                    fileInputStream.close();
                if (fileOutputStream != null)
                    fileOutputStream.close();
            }catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
