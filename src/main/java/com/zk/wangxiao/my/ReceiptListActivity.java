/*
 * Shows either a receipt list or an invoice list built only from Intent extras; this class makes
 * no network request of its own. actionStart packs both lists, a type flag and six order and
 * member strings into the Intent. initData reads them back, sets the title and installs the one
 * adapter that matches the type. initListener then wires item taps on whichever adapter exists: an
 * item with a URL opens a viewer, and an item without one shows a waiting toast.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.my.adapter.InvoiceListAdapter;
import com.zk.wangxiao.my.adapter.ReceiptListAdapter;
import com.zk.wangxiao.my.bean.InvoiceListBean;
import com.zk.wangxiao.my.bean.ReceiptListBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.ShowPdfActivity;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * At most one of these adapters is created, chosen by re_type in initData; the other stays
     * null, and initListener checks for that.
     */
    private ReceiptListAdapter receiptListAdapter;
    private InvoiceListAdapter invoiceListAdapter;
    /**
     * 1 selects receipts and any other value selects invoices; 1 is also the default when the
     * Intent lacks the extra.
     */
    private int re_type = 1;
    private List<ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO> re_list;
    private List<InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList> re_list1;
    /**
     * These empty defaults are overwritten in initData by getStringExtra, which returns null for a
     * missing key, so each may be null afterwards; they are only forwarded to SeeReceiptActivity.
     */
    private String re_orderId = "";
    private String re_orderMoney = "";
    private String re_memberName = "";
    private String re_memberPhone = "";
    private String re_payCategory = "";
    private String re_payCompany = "";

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
        return R.layout.activity_receipt_list;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        rv.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 1);
            // Both lists are read whatever the type, and only the one matching re_type is shown;
            // the keys must match actionStart, where "list" holds receipts and "list1" invoices.
            re_list = getIntent().getParcelableArrayListExtra("list");
            re_list1 = getIntent().getParcelableArrayListExtra("list1");
            re_orderId = getIntent().getStringExtra("id");
            re_orderMoney = getIntent().getStringExtra("money");
            re_memberName = getIntent().getStringExtra("name");
            re_memberPhone = getIntent().getStringExtra("phone");
            re_payCategory = getIntent().getStringExtra("payCategory");
            re_payCompany = getIntent().getStringExtra("payCompany");
        }
        ttTitleTv.setText(re_type == 1 ? "收据列表" : "发票列表");
        if (re_type == 1) {
            //收据
            if (re_list != null) {
                // If the matching list is null, no adapter is set, the RecyclerView stays empty
                // and no tap listener is attached.
                receiptListAdapter = new ReceiptListAdapter(this);
                rv.setAdapter(receiptListAdapter);
                receiptListAdapter.setNewInstance(re_list);
            }
        } else {
            if (re_list1 != null) {
                invoiceListAdapter = new InvoiceListAdapter(this);
                rv.setAdapter(invoiceListAdapter);
                invoiceListAdapter.setNewInstance(re_list1);
            }
        }
    }

    @Override
    protected void initListener() {
        // Only adapters that already exist when this runs get a listener; an adapter created later
        // would ignore taps.
        if (receiptListAdapter != null) {
            receiptListAdapter.setOnItemClickListener((adapter, view, position) -> {
                ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO item = ((ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO) adapter.getData().get(position));
                // TextUtils.isEmpty treats null and "" alike, so an item without a URL goes to the
                // toast branch instead of opening a viewer.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    ShowPdfActivity.actionStart(this, "查看收据", item.getUrl());
                } else {
                    showLongToast("缴费审核中,请耐心等待！");
                }
            });
        }
        if (invoiceListAdapter != null) {
            invoiceListAdapter.setOnItemClickListener((adapter, view, position) -> {
                InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList item = ((InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList) adapter.getData().get(position));
                if (!TextUtils.isEmpty(item.getUrl())) {
                    // Invoices open SeeReceiptActivity with the item plus the six strings from
                    // initData, any of which may be null.
                    SeeReceiptActivity.actionStart(this, item, re_orderId, re_orderMoney, re_memberName, re_memberPhone, re_payCategory, re_payCompany);
                } else {
                    showLongToast("缴费审核中,请耐心等待！");
                }
            });
        }
    }

    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    /**
     * Left empty because nothing in this class sends a request through the presenter.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Each list must be an ArrayList or null, because it is cast before it is stored. Both lists
     * are always written, but the type picks the one shown; for example, type 2 with a null
     * receiptVOList shows the invoices and ignores the missing receipts.
     */
    public static void actionStart(Context context, List<InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList> invoiceVOList,
                                   List<ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO> receiptVOList, final int type,
                                   final String id, final String money, final String memberName, final String memberPhone, String payCategory, String payCompany) {
        Intent intent = new Intent(context, ReceiptListActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) receiptVOList);
        intent.putParcelableArrayListExtra("list1", (ArrayList<? extends Parcelable>) invoiceVOList);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("money", money);
        intent.putExtra("name", memberName);
        intent.putExtra("phone", memberPhone);
        intent.putExtra("payCategory", payCategory);
        intent.putExtra("payCompany", payCompany);
        context.startActivity(intent);
    }
}
