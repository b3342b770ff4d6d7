/*
 * Shows the order confirmation screen for a points-mall item and places the exchange order.
 * actionStart passes the goods bean and the points-cost bean as extras. initData reads them back,
 * requests the address list (API 17) and fills the goods rows. The first address returned, or one
 * picked in the address screen, fills the address block and the freight text through
 * dealAddressView. Submit needs a chosen address id, which checkAddress enforces, and sends API
 * 179. On a "200" reply the screen opens either exchange details or the payment screen, chosen
 * from the freight tip text, and then finishes.
 */
package com.zk.wangxiao.points;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.course.PaymentActivity;
import com.zk.wangxiao.course.bean.PayNeedBean;
import com.zk.wangxiao.my.MyAddressActivity;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.points.bean.PointsGetGoodsBean;
import com.zk.wangxiao.points.bean.PointsGoodsBean;
import com.zk.wangxiao.points.bean.PointsModel;
import com.zk.wangxiao.points.bean.SpecNeedPointsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class PointsPaymentActivity extends BaseActivity<NetPresenter, PointsModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.goods_iv)
    ShapeableImageView goodsIv;
    @BindView(R.id.goods_title_tv)
    TextView goodsTitleTv;
    @BindView(R.id.goods_more_iv)
    ImageView goodsMoreIv;
    @BindView(R.id.goods_count_tv)
    TextView goodsCountTv;
    @BindView(R.id.jf_tv)
    TextView jfTv;
    @BindView(R.id.yf_tv)
    TextView yfTv;
    @BindView(R.id.goods_msg_rl)
    RelativeLayout goodsMsgRl;
    @BindView(R.id.ps_tv)
    TextView psTv;
    @BindView(R.id.pay_score_tv)
    TextView payScoreTv;
    @BindView(R.id.pay_yf_tips)
    TextView payYfTips;
    @BindView(R.id.submit_tv)
    TextViewZj submitTv;


    /**
     * The goods and points beans come from intent extras and are read in dealView, dealAddressView
     * and submit with no null checks, so callers must use actionStart with both beans non-null.
     */
    private PointsGoodsBean.DataDTO re_goodsData;
    private SpecNeedPointsBean re_needPointsBean;
    /**
     * re_addressId and re_phone start empty. checkAddress treats an empty id as no address chosen,
     * and an empty phone makes the payment request fall back to DBManager.getPhone.
     */
    private String re_addressId = "";
    private String re_phone = "";
    /**
     * Set from the list reply or the picker result; submit reads the address id from here.
     */
    private AddressBean.DataDTO addressData;
    /**
     * Filled by submit and passed on to ExchangeDetailsActivity when no payment step follows.
     */
    private String subjectsStr;


    /**
     * Both beans travel as Parcelable extras under the keys "data" and "needPointsBean", which
     * initData reads back.
     */
    public static void actionStart(Context context, PointsGoodsBean.DataDTO dataDTO,SpecNeedPointsBean specNeedPointsBean){
        Intent intent = new Intent(context, PointsPaymentActivity.class);
        intent.putExtra("data", dataDTO);
        intent.putExtra("needPointsBean", specNeedPointsBean);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected PointsModel initModel() {
        return new PointsModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("确认订单");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_goodsData = getIntent().getParcelableExtra("data");
            re_needPointsBean = getIntent().getParcelableExtra("needPointsBean");
        }
        // The address request is sent before dealView runs. When its reply arrives,
        // dealAddressView replaces the "0 元" freight default that dealView sets.
        mPresenter.getData(17);
        dealView(re_goodsData);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 17:
                AddressBean addressBean = (AddressBean)t[0];
                // Only the first list entry is checked, and it is used only when its isDefault is
                // "0". Otherwise the address block stays empty until the user picks an address.
                if(addressBean.getCode().equals("200")&&addressBean.getData().size()>0){//有地址 取默认地址
                    AddressBean.DataDTO temp = addressBean.getData().get(0);
                    if(temp.getIsDefault().equals("0")){
                        addressData = temp;
                        dealAddressView(addressData);
                    }
                }
                break;
            case 179:
                PointsGetGoodsBean pointsGetGoodsBean = (PointsGetGoodsBean) t[0];
                if ("200".equals(pointsGetGoodsBean.getCode())) {
                    // The tip text was written by dealAddressView. With a matching freight region
                    // it reads "+N元（运费）" and the payment screen opens. With no match it contains
                    // "包邮" and exchange details opens instead.
                    if(payYfTips.getText().toString().trim().contains("包邮")){//包邮 不需要去支付
                        ExchangeDetailsActivity.actionStart(PointsPaymentActivity.this,re_goodsData,pointsGetGoodsBean.getData(),subjectsStr);
                    }else{
                        PayNeedBean.BKMsgData bkMsgData = new PayNeedBean.BKMsgData("",re_goodsData.getTitle(),"","","","");
                        // Order id, amount and create time come from the reply. The phone comes
                        // from the chosen address, or from DBManager.getPhone when that is empty.
                        PayNeedBean payNeedBean = new PayNeedBean(pointsGetGoodsBean.getData().getOrderId(),pointsGetGoodsBean.getData().getOrderMoney(), TextUtils.isEmpty(re_phone)?DBManager.getPhone(PointsPaymentActivity.this):re_phone, pointsGetGoodsBean.getData().getCreateTime(),bkMsgData);
                        PaymentActivity.actionStart(PointsPaymentActivity.this, payNeedBean, 1);
                    }
                    // Finishing in both branches takes this screen off the back stack, so going
                    // back from the next screen skips it.
                    finish();
                } else {
                    showLongToast(pointsGetGoodsBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    private void dealView(PointsGoodsBean.DataDTO re_goodsData) {
        if(!TextUtils.isEmpty(re_goodsData.getCoverPicture())){
            // The cover field may hold several URLs; it is split and only the first is loaded.
            List<String> urlList = AppUtils.getInstance().splitToList(re_goodsData.getCoverPicture());
            GlideEngine.getInstance().loadImage(this,urlList.get(0),goodsIv);
        }
        goodsTitleTv.setText(re_goodsData.getTitle());
        // The quantity is fixed at one. The goods row and the pay bar both show getTotalPoints
        // from the points bean.
        goodsCountTv.setText("x"+1);
        jfTv.setText(""+re_needPointsBean.getTotalPoints());
        payScoreTv.setText(""+re_needPointsBean.getTotalPoints());
        yfTv.setText("0 元");//默认包邮
    }

    private void dealAddressView(AddressBean.DataDTO addressData) {
        re_addressId = addressData.getId();
        re_phone = addressData.getPhone();
        nameTv.setText(addressData.getName());
        phoneTv.setText(addressData.getPhone());
        addressTv.setVisibility(View.VISIBLE);
        addressTv.setText(addressData.getProvince()+addressData.getCity()+addressData.getTown()+addressData.getAddressDetail());
        // Picks the first sideInfo entry whose title and the address province contain one another,
        // in either direction. For example, the title "X" matches the province "X Province", and
        // the reverse also matches.
        Optional<PointsGoodsBean.DataDTO.SideInfoDTO> optional = re_goodsData.getSideInfo().stream()
                .filter(sideInfo->addressData.getProvince().contains(sideInfo.getTitle())||sideInfo.getTitle().contains(addressData.getProvince()))
                .findFirst();
        // A match puts its money into the freight row, the delivery line and the pay-bar tip. With
        // no match, all three show free shipping.
        if(optional.isPresent()){
            optional.ifPresent(sideInfo->{
                yfTv.setText(sideInfo.getMoney()+"元");
                psTv.setText("快递（"+addressData.getProvince()+"加邮费"+sideInfo.getMoney()+"元）");
                payYfTips.setText("+"+sideInfo.getMoney()+"元（运费）");
            });
        }else{//包邮
            yfTv.setText("0元");
            psTv.setText("快递（包邮）");
            payYfTips.setText("+包邮（运费）");
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.address_rl,R.id.submit_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.address_rl:
                // Opens the address list with type 1; the picked address comes back through
                // launcher.
                Intent intent = new Intent(PointsPaymentActivity.this, MyAddressActivity.class);
                intent.putExtra("type", 1);
                launcher.launch(intent);
                break;
            case R.id.submit_tv:
                // Submission goes ahead only when AppUtils.isCanClick(2000) returns true and an
                // address id is set.
                if(AppUtils.isCanClick(2000)){
                    if(checkAddress()){
                        submit();
                    }
                }
                break;
        }
    }

    /**
     * Builds the order map with addressId, goodCoding and ids. ids holds one map per entry of
     * re_needPointsBean.getData(), each with id, scoreTrade and subjectName, and subjectsStr is
     * rebuilt on every call.
     */
    private void submit() {
        subjectsStr="";
        Map map = new HashMap();
        map.put("addressId",addressData.getId());
        map.put("goodCoding",re_goodsData.getCoding());
        List ids = new ArrayList();
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<re_needPointsBean.getData().size();i++){
            Map m = new HashMap();
            m.put("id",re_needPointsBean.getData().get(i).getId());
            m.put("scoreTrade",""+re_needPointsBean.getData().get(i).getScoreTrade());
            m.put("subjectName",re_needPointsBean.getData().get(i).getSubjectName());
            // Drops keys whose value is empty. The cast assumes every value is a String;
            // scoreTrade is made into one by the "" concatenation above.
            m.entrySet().removeIf(pair->TextUtils.isEmpty((String) ((Map.Entry) pair).getValue()));
            sb.append(re_needPointsBean.getData().get(i).getSubjectName()).append("、");
            ids.add(m);
        }
        // Removes the trailing "、" and adds brackets. For example, names "AB" and "CD" give
        // "AB、CD、" of length 6, which becomes "【AB、CD】". A single one-character name gives length
        // 2, so subjectsStr stays empty.
        if(sb.length()>2){
            subjectsStr = sb.substring(0,sb.length()-1);
            subjectsStr = "【"+subjectsStr+"】";
        }
        map.put("ids",ids);
        mPresenter.getData(179, map);
    }

    private boolean checkAddress() {
        if(TextUtils.isEmpty(re_addressId)){
            showLongToast("请选择地址");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_payment;
    }

    /**
     * This is registered as a field initializer so that it exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // -1 is Activity.RESULT_OK. The picked address arrives as the "data" extra and
                    // replaces addressData, the shown address and the freight text.
                    if (result.getResultCode() == -1 && result.getData() != null) {
                        addressData = result.getData().getParcelableExtra("data");
                        if (addressData != null) {
                            dealAddressView(addressData);
                        }
                    }
                }
            });
}
