/*
 * A menu screen with two entries that open MyInvoiceActivity, with 1 for receipts and 2 for
 * invoices. It makes no network calls, so the presenter and model are null and both callbacks are
 * empty.
 */
package com.zk.wangxiao.my;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.model.MyModel;

/**
 * 发票与收据：两个入口，"我的收据" MyInvoiceActivity(1)、"我的发票" MyInvoiceActivity(2)。
 */
public class InvoiceAndReceiptActivity extends BaseActivity<NetPresenter, MyModel> {

    @Override
    protected NetPresenter initPresenter() {
        // Null is returned because nothing on this screen calls mPresenter.
        return null;
    }

    @Override
    protected MyModel initModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_and_receipt;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("发票与收据");
        ((TextView) findViewById(R.id.receipt_tv)).setText("我的收据");
        ((TextView) findViewById(R.id.invoice_tv)).setText("我的发票");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.receipt_tv).setOnClickListener(v -> MyInvoiceActivity.actionStart(this, 1));
        // The int chooses the list shown: 2 for invoices here, 1 for receipts above.
        findViewById(R.id.invoice_tv).setOnClickListener(v -> MyInvoiceActivity.actionStart(this, 2));
    }

    /**
     * No request is ever sent from here, so this stays empty.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }
}
