/*
 * Lists the user's addresses from request 17 and lets the user add or edit them in
 * AddNewAddressActivity. Both screens open through one activity-result launcher, which reloads the
 * list when the editor returns RESULT_OK. If the intent extra "type" is 1, the screen acts as a
 * picker: tapping a row sends that address back to the caller under "data" and closes. With any
 * other type a row tap does nothing, and only the edit icon reacts.
 */
package com.zk.wangxiao.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.adapter.MyAddressAdapter;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.my.model.MyModel;

/**
 * description: 我的地址
 */
public class MyAddressActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.add_tv)
    TextView addTv;
    private MyAddressAdapter adapter;
    /**
     * Read from the "type" extra, defaulting to 0; only the value 1 changes what a row tap does.
     */
    private int re_type;

    /**
     * Registered as a field initializer, which happens before the activity starts, as
     * registerForActivityResult requires. Any RESULT_OK from the add or edit screen reloads the
     * whole list; cancelled results leave it as it is.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            mPresenter.getData(17);
        }
    });

    @Override
    protected void initView() {
        ttTitleTv.setText("收货地址");
        StatusBarUtils.setPaddingSmart(this, titleView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAddressAdapter(this);
        rv.setAdapter(adapter);
        if(getIntent()!=null){
            re_type = getIntent().getIntExtra("type",0);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getData(17);
    }

    @Override
    protected void initListener() {
        // Only the edit icon reports child clicks. It opens the editor in mode 1 with that row's
        // address, while the add button uses mode 2 and no address.
        adapter.addChildClickViewIds(R.id.edit_iv);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            AddressBean.DataDTO dataBean = (AddressBean.DataDTO) adapter.getData().get(i);
            launcher.launch(AddNewAddressActivity.actionStart(this, dataBean, 1));
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In picker mode, tapping position 2 puts that DataDTO under "data", sets
                // RESULT_OK and finishes; with type 0 the same tap is ignored.
                if(re_type == 1){
                    AddressBean.DataDTO  dataBean = (AddressBean.DataDTO) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("data",dataBean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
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
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 17) {
            AddressBean bean = (AddressBean) t[0];
            if (bean.getCode().equals("200")) {
                // setNewInstance replaces the whole list. A reply with any code other than "200"
                // leaves the current rows in place.
                adapter.setNewInstance(bean.getData());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @OnClick({R.id.tt_back_iv,R.id.add_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_tv:
                // No address is passed, so the editor starts empty in mode 2.
                launcher.launch(AddNewAddressActivity.actionStart(this, null, 2));
                break;
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onError(int whichApi, String e) {

    }
}
