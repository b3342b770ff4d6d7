/*
 * Shows the user's receipts or invoices in one list, chosen by the "type" extra that actionStart
 * puts in the intent. initView reads the extra. onResume then sets the title, requests the data
 * through the presenter under api id 26 or 24, and installs the matching adapter with its row
 * click handling. The presenter replies through onResponse, which fills that adapter. The
 * apply-invoice screen is started through a result launcher, so a successful application reloads
 * the invoice list.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.my.adapter.MyInvoiceAdapter;
import com.zk.wangxiao.my.adapter.MyReceiptAdapter;
import com.zk.wangxiao.my.bean.InvoiceListBean;
import com.zk.wangxiao.my.bean.ReceiptListBean;
import com.zk.wangxiao.my.model.MyModel;
import com.zk.wangxiao.view.ShowPdfActivity;

public class MyInvoiceActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private int mType;//1收据 2发票
    /**
     * pageNum and pageSize never change here, so every request asks for page 1 with at most 50
     * rows.
     */
    private int pageNum=1;
    private int pageSize=50;

    private MyReceiptAdapter receiptAdapter;
    private MyInvoiceAdapter invoiceAdapter;

    /**
     * The extra is read back in initView. A value of 1 or 2 picks the branch in onResume; any
     * other value, e.g. 0, leaves the screen with no title, no adapter and no request.
     */
    public static void actionStart(Context c,int type){
        Intent i=new Intent(c,MyInvoiceActivity.class);
        i.putExtra("type",type);
        c.startActivity(i);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoice;
    }
    /**
     * Registered in a field initializer because AndroidX requires registration before the activity
     * is started. Only the apply-invoice screen is launched through it, and RESULT_OK refetches
     * the invoice list (api 24, page 1).
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                mPresenter.getData(24,pageNum,pageSize);
            }
        }
    });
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
        StatusBarUtils.setPaddingSmart(this,titleView);

        if (getIntent()!=null){
            mType=getIntent().getIntExtra("type",0);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to this screen, so each time a new adapter replaces the
        // old one and the list is fetched again. onResponse fills whichever adapter this branch
        // just created.
        if (mType==1){
            ttTitleTv.setText("我的收据");
            mPresenter.getData(26,pageNum,pageSize);
            receiptAdapter=new MyReceiptAdapter(this);
            rv.setAdapter(receiptAdapter);
            receiptAdapter.addChildClickViewIds(R.id.ask_invoice_tv);
            receiptAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ReceiptListBean.DataDTO.DataDTO1 bean = (ReceiptListBean.DataDTO.DataDTO1) adapter.getData().get(position);
                // Two or more receipts open the list screen with type 1 and blank order fields.
                // Exactly one receipt with a URL opens it as a PDF. No receipt, or a single one
                // without a URL, shows the toast instead.
                if (bean.getReceiptVOList().size()>1){
                    ReceiptListActivity.actionStart(this,null,bean.getReceiptVOList(),
                            1,"","","","",
                            "","");
                }else if (bean.getReceiptVOList().size()==1&&!TextUtils.isEmpty(bean.getReceiptVOList().get(0).getUrl())){
                    ShowPdfActivity.actionStart(this,"查看收据",bean.getReceiptVOList().get(0).getUrl());
                }else {
                    showLongToast("缴费审核中,请耐心等待！");
                }
            });



        }else if (mType==2){
            ttTitleTv.setText("我的发票");
            mPresenter.getData(24,pageNum,pageSize);
            invoiceAdapter=new MyInvoiceAdapter(this);
            rv.setAdapter(invoiceAdapter);
            // Two child views per row are clickable, so the else branch below is reached only by
            // see_invoice_tv.
            invoiceAdapter.addChildClickViewIds(R.id.ask_invoice_tv,R.id.see_invoice_tv);
            invoiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                InvoiceListBean.DataDTO.DataDTO1 bean = (InvoiceListBean.DataDTO.DataDTO1) adapter.getData().get(position);

                if (view.getId()==R.id.ask_invoice_tv){
                    // Starting the intent through launcher instead of startActivity is what makes
                    // a successful application refresh this list.
                    Intent intent = ApplyInvoiceActivity.actionStart(this, bean.getOrderId(),
                            bean.getOpenmoney(), bean.getMemberName(), bean.getMemberPhone(),
                            bean.getPayCategory(), bean.getPayCompany(), "", 1);
                    launcher.launch(intent);
                }else {
                    // This branches the same way as the receipts, except that a single invoice
                    // opens SeeReceiptActivity with the order details, and the list screen gets
                    // type 2 plus those details.
                    if (bean.getInvoiceVOList().size()>1){
                        ReceiptListActivity.actionStart(this,bean.getInvoiceVOList(),null,2,
                                bean.getOrderId(),bean.getOpenmoney(),bean.getMemberName(),bean.getMemberPhone(),
                                bean.getPayCategory(),bean.getPayCompany());
                    } else if (bean.getInvoiceVOList().size()==1&&!TextUtils.isEmpty(bean.getInvoiceVOList().get(0).getUrl())){
                        //发票查看
                        SeeReceiptActivity.actionStart(this,bean.getInvoiceVOList().get(0),
                                bean.getOrderId(), bean.getOpenmoney(), bean.getMemberName(), bean.getMemberPhone(),
                                bean.getPayCategory(), bean.getPayCompany());
                    }else {
                        showLongToast("缴费审核中,请耐心等待！");
                    }
                }


            });
        }
    }

    @OnClick(R.id.tt_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onResponse(int whichApi, Object[] o) {
        // whichApi matches the id given to getData. Id 24 carries an InvoiceListBean in o[0] and
        // needs the invoice adapter; id 26 carries a ReceiptListBean and needs the receipt
        // adapter. A code other than "200" leaves the list as it was.
        switch (whichApi){
            case 24:
                InvoiceListBean invoiceListBean = (InvoiceListBean) o[0];
                if (invoiceListBean.getCode().equals("200")){
                    // The list is cleared and then set to the fetched rows. The empty view is
                    // attached afterwards, so the placeholder shows when the fetched list is
                    // empty.
                    invoiceAdapter.setNewInstance(null);
                    invoiceAdapter.setNewInstance(invoiceListBean.getData().getData());
                    invoiceAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this,R.drawable.empty_order,"暂无发票~"));
                }
                break;
            case 26:
                ReceiptListBean listBean = (ReceiptListBean) o[0];
                if (listBean.getCode().equals("200")){
                    receiptAdapter.setNewInstance(listBean.getData().getData());
                    receiptAdapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this,R.drawable.empty_order,"暂无收据~"));
                }
                break;
        }
    }

    /**
     * Errors produce no message, and the list keeps its previous contents.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
