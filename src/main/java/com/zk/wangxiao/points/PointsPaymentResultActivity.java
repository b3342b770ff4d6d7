/*
 * Shows the result screen after a points payment. actionStart passes a PayNeedBean as the "data"
 * extra, and initView reads it. One button opens the order details for that bean's order id, the
 * other returns to the points mall, and both finish this screen. It sends no requests itself, so
 * onResponse and onError do nothing.
 */
package com.zk.wangxiao.points;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.course.model.CourseModel;

public class PointsPaymentResultActivity extends BaseActivity<NetPresenter, CourseModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    /**
     * The field names do not match the use: per onClick, tv1 opens order details and tv2 returns
     * to the points mall.
     */
    @BindView(R.id.tv1)
    TextViewZj codeTv;
    @BindView(R.id.tv2)
    TextViewZj timeTv;


    /**
     * Read when tv1 is clicked, so this screen must be started with a non-null bean.
     */
    private PayNeedBean re_data;

    public static void actionStart(Context context, PayNeedBean payNeedBean){
        Intent intent = new Intent(context, PointsPaymentResultActivity.class);
        intent.putExtra("data", payNeedBean);
        context.startActivity(intent);
    }


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("支付结果");
        if (getIntent() != null) {
            re_data = getIntent().getParcelableExtra("data");
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }


    @OnClick({R.id.tt_back_iv,R.id.tv1,R.id.tv2})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tt_back_iv:
                    finish();
                    break;
                case R.id.tv1://查看订单
                    // Passes an empty string as the first argument and the order id from the bean
                    // as the second.
                    PointsOrderDetailsActivity.actionStart(PointsPaymentResultActivity.this,"",re_data.getOrderId());
                    finish();
                    break;
                case R.id.tv2:
                    // Returning to the mall is left to CommonUtils; this screen then finishes as
                    // well.
                    CommonUtils.getInstance().backToPointsMall(this);
                    finish();
                    break;
            }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result_points;
    }
}
