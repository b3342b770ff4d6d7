/*
 * Shows the head teacher record from one API 111 request made in initData. A 200 reply with data
 * fills in the name, phone and optional message and shows the card. Any other reply, or an error,
 * shows the empty layout instead. Tapping the phone number opens the dialer with that number once
 * one has been loaded.
 */
package com.zk.wangxiao.my;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.bean.MyBzrBean;
import com.zk.wangxiao.my.model.MyModel;

public class MyBzrActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.msg_cv)
    CardView msgCv;


    /**
     * Phone number from the last successful reply. It stays null until then, so phone taps before
     * it arrives do nothing.
     */
    private String phoneSt;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bzr;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("班主任");
    }

    @Override
    protected void initData() {
        mPresenter.getData(111);
        // Sets the empty-state text up front; it only shows if emptyRl becomes visible.
        tv.setText("暂无班主任~");
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 111://获取班主任信息

                MyBzrBean bzrBean = (MyBzrBean) t[0];
                if (bzrBean.getCode().equals("200") && bzrBean.getData() != null) {
                    msgCv.setVisibility(View.VISIBLE);
                    phoneSt = bzrBean.getData().getMobile();
                    nameTv.setText(bzrBean.getData().getRealname());
                    phoneTv.setText(phoneSt);
                    // With no message, the message view keeps whatever text the layout gives it.
                    if (!TextUtils.isEmpty(bzrBean.getData().getSendword())) {
                        msgTv.setText("班主任寄语：" + bzrBean.getData().getSendword());
                    }
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Errors show both the empty layout and the error text as a toast.
        emptyRl.setVisibility(View.VISIBLE);
        showLongToast(errorMsg);
    }

    @OnClick({R.id.tt_back_iv, R.id.phone_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.phone_tv:
                if (!TextUtils.isEmpty(phoneSt)) {
                    Intent intent = new Intent();
                    // ACTION_DIAL only fills the dialer with the tel: number; the user still
                    // places the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneSt));
                    startActivity(intent);
                }
                break;
        }
    }

}
