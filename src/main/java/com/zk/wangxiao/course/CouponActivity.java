/*
 * Fills a list with the coupons cached in DataBaseHolder and marks as checked the one whose id
 * came in the launch intent. Each tap moves the check mark by rewriting the isCheck flag on every
 * item. Selection lives in two places: the isCheck flags on the list objects, which the adapter
 * displays, and the itemData field, which the OK button reads. The setup runs in this order:
 * initView sets the layout manager, initData creates the adapter and loads and marks the list, and
 * initListener attaches the tap handler to that adapter.
 */
package com.zk.wangxiao.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.ButtonZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.adapter.CouponAdapter;
import com.zk.wangxiao.course.bean.SystemDetailBean;
import com.zk.wangxiao.course.model.CourseModel;
import com.zk.wangxiao.questionbank.view.DataBaseHolder;

import java.util.List;

/**
 * Lets the user pick one coupon from the list stored in DataBaseHolder under "couponList". A choice is
 * sent back only when it differs from the coupon passed in.
 */
public class CouponActivity extends BaseActivity<NetPresenter, CourseModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ok_btn)
    ButtonZj okBtn;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;

    /**
     * Created in initData; initListener and dealCouponData rely on it already existing.
     */
    private CouponAdapter adapter;
    /**
     * The same list object is handed to the adapter, so flag changes made here appear after
     * notifyDataSetChanged.
     */
    private List<SystemDetailBean.DataDTO.ClassesActivityDTO> couponList;

    /**
     * Both defaults are replaced in initData by the "total" and "couponId" intent extras.
     */
    private String totalPrice = "";
    private String couponId = "";
    /**
     * The last tapped coupon; while it is null, the OK button finishes without setting a result.
     */
    private SystemDetailBean.DataDTO.ClassesActivityDTO itemData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    /**
     * Only builds the Intent; to receive the chosen coupon, the caller must start it in a way that
     * delivers the activity result.
     */
    public static Intent actionStart(Context context, String totalPrice, String couponId) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("total", totalPrice);
        intent.putExtra("couponId", couponId);
        return intent;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);

        ttTitleTv.setText("选择优惠");
        ttRightIv.setImageResource(R.drawable.ic_kf_order);

        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            totalPrice = getIntent().getStringExtra("total");
            couponId = getIntent().getStringExtra("couponId");
        }
        // The adapter must exist before dealCouponData, which calls notifyDataSetChanged on it.
        adapter = new CouponAdapter(this, totalPrice);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty);
        // Unchecked cast of whatever was stored under this key; if nothing was stored, couponList
        // stays null and dealCouponData returns at once.
        couponList = (List<SystemDetailBean.DataDTO.ClassesActivityDTO>) DataBaseHolder.getInstance().getData("couponList");
        // Marks the incoming coupon before the list is shown: with couponId "12" and items "7" and
        // "12", the flags become 0 and 1.
        dealCouponData(couponId);
        adapter.setNewInstance(couponList);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            itemData = (SystemDetailBean.DataDTO.ClassesActivityDTO) adapter.getData().get(i);
            dealCouponData(itemData.getId());
        });
    }

    /**
     * Sets isCheck to 1 on each item whose id equals the argument and to 0 on all others. An id
     * with no match leaves every item unchecked. The parameter hides the couponId field.
     */
    private void dealCouponData(String couponId) {
        if (couponList == null) {
            return;
        }
        for (int i = 0; i < couponList.size(); i++) {
            if (couponId.equals(couponList.get(i).getId())) {
                couponList.get(i).setIsCheck(1);
            } else {
                couponList.get(i).setIsCheck(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private void dealBack() {
        // If the user passed in "12", taps "12" again and presses OK, no result is set. Tapping
        // "7" instead returns that item under "back".
        if (itemData != null && !itemData.getId().equals(couponId)) {
            Intent intent = new Intent();
            intent.putExtra("back", itemData);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @OnClick({R.id.tt_back_iv, R.id.ok_btn, R.id.tt_right_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                // Closes without setResult, so the caller gets RESULT_CANCELED.
                finish();
                break;
            case R.id.ok_btn:
                dealBack();
                break;
            case R.id.tt_right_iv:
                CommonUtils.getInstance().showBaiduKeFu(this);
                break;
            default:
                break;
        }
    }
}
