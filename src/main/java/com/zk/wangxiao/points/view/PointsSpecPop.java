/*
 * A bottom popup that lets the user pick one or more SKUs of a points item as multi-select tags
 * and redeem them. Each select adds the SKU's score to a running BigDecimal total and appends an
 * entry to dataDTOList. Each unselect subtracts the score and removes that id. After every change,
 * the total is compared with the user's available score, which enables or disables the bottom
 * button and sets its label. The button passes the total and the selection to
 * OnBottomClickListener, or asks it for a prompt when nothing is selected. While the popup is
 * shown, the host activity's window is dimmed to half alpha.
 */
package com.zk.wangxiao.points.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.adapter.MyTagAdapter;
import com.zk.wangxiao.points.bean.PointsGoodsBean;
import com.zk.wangxiao.points.bean.SpecNeedPointsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PointsSpecPop extends PopupWindow {

    private MyTagAdapter oneAdapter, twoAdapter;
    private int onePos = -1, twoPos = -1;
    /**
     * The running score total of the selected SKUs, changed only by updatePrice.
     */
    private BigDecimal basePrice = BigDecimal.ZERO,baseMarkPrice= BigDecimal.ZERO;
    private Activity mContext;
    private LinearLayout llOne, llTwo, llThree;
    private TagFlowLayout flowOne, flowTwo, flowThree;
    private TextView tv,priceTv,bottom_tv,nameTv;

    /**
     * Selected SKUs in selection order, emptied at the start of each show call.
     */
    private List<SpecNeedPointsBean.DataDTO> dataDTOList = new ArrayList<>();

    public PointsSpecPop(Activity context) {

        super(context);
        mContext = context;

        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.pop_spec_points, null);
        flowOne = view.findViewById(R.id.one_ft);
        flowTwo = view.findViewById(R.id.two_ft);
        flowThree = view.findViewById(R.id.three_ft);
        llOne = view.findViewById(R.id.one_ll);
        llTwo = view.findViewById(R.id.two_ll);
        llThree = view.findViewById(R.id.three_ll);
        tv = view.findViewById(R.id.bottom_tv);
        priceTv = view.findViewById(R.id.price_tv);
        // This uses the same id as tv, so both fields refer to one button: tv gets the click
        // handler, and bottom_tv gets the enabled state and label.
        bottom_tv = view.findViewById(R.id.bottom_tv);
        nameTv=view.findViewById(R.id.name_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(view1 -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(127));
    }


    @SuppressLint("ClickableViewAccessibility")
    public void show(View parent, String name, String allScore, String price, List<PointsGoodsBean.DataDTO.SkuInfoDTO> skuInfoDTOS, OnBottomClickListener clickListener) {

        dataDTOList.clear();
        priceTv.setText(basePrice.stripTrailingZeros().toPlainString());
        nameTv.setText(name);

        if (skuInfoDTOS.size() > 0) {
            // Removes SKUs without an id from the caller's list before the titles are mapped. Each
            // tag position then equals the index into skuInfoDTOS that the listeners use, and
            // every id passed to dealSelData is non-empty.
            skuInfoDTOS.removeIf(dto -> TextUtils.isEmpty(dto.getId()));
            List<String> one = skuInfoDTOS.stream().map(PointsGoodsBean.DataDTO.SkuInfoDTO::getTitle).collect(Collectors.toList());
            oneAdapter = new MyTagAdapter(one, mContext);
            flowOne.setAdapter(oneAdapter);
            llOne.setVisibility(View.VISIBLE);
            oneAdapter.setTagSelectedListener(new MyTagAdapter.TagSelectedListener() {
                @Override
                public void tagOnSelected(int pos, View view) {

                    // scoreTrade is turned into text for the BigDecimal constructor, so it must be
                    // a non-null number.
                    updatePrice(allScore,skuInfoDTOS.get(pos).getScoreTrade()+"",skuInfoDTOS.get(pos).getMoney(),true);
                    dealSelData(skuInfoDTOS.get(pos).getId(),skuInfoDTOS.get(pos).getScoreTrade(),skuInfoDTOS.get(pos).getTitle(),true);
                }

                @Override
                public void tagUnSelected(int pos, View view) {
                    updatePrice(allScore,skuInfoDTOS.get(pos).getScoreTrade()+"",skuInfoDTOS.get(pos).getMoney(),false);
                    dealSelData(skuInfoDTOS.get(pos).getId(),skuInfoDTOS.get(pos).getScoreTrade(),skuInfoDTOS.get(pos).getTitle(),false);
                }
            });
        }

        tv.setOnClickListener(view1 -> {
            if (clickListener != null) {
                // An empty selection sends 请选择科目 to the listener instead of submitting; with no
                // listener the click does nothing.
                if (dataDTOList.size() > 0) {
                    clickListener.onBottomClick(new SpecNeedPointsBean(basePrice.stripTrailingZeros().toPlainString(),dataDTOList));
                }else {
                    clickListener.showToastTips("请选择科目");
                }
            }
        });

        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }



    private void updatePrice(String allScore,String dealPrice, String dealMarkPrice,boolean isAdd){

        BigDecimal dp=new BigDecimal(dealPrice);
        if (isAdd){
            basePrice=basePrice.add(dp);
        }else {
            basePrice=basePrice.subtract(dp);
        }


        // Example: with allScore 100, selecting SKUs worth 60 and 50 makes the total 110, which
        // disables the button and shows 积分不足. Unselecting the 50 brings the total back to 60 and
        // the label to 立即兑换. allScore must parse as a number.
        bottom_tv.setEnabled(basePrice.compareTo(new BigDecimal(allScore))<=0);
        bottom_tv.setText(basePrice.compareTo(new BigDecimal(allScore))<=0?"立即兑换":"积分不足");
        priceTv.setText(basePrice.stripTrailingZeros().toPlainString());

    }


    private void dealSelData(String id,Integer scoreTrade,String subjectName,boolean isAdd){
        if (isAdd){
            dataDTOList.add(new SpecNeedPointsBean.DataDTO(id,scoreTrade,subjectName));
        }else {
            // Removes every entry with this id, not only the first.
            dataDTOList.removeIf(dto -> id.equals(dto.getId()));
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);//0.0-1.0
    }

    @Override
    public void dismiss() {
        // The close icon calls this override, so closing through it restores full window alpha.
        super.dismiss();
        bgAlpha(1f);
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 0.0-1.0
     */
    private void bgAlpha(float alpha) {
        // Changes the activity's own window attributes, so the whole screen behind the popup
        // fades.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnBottomClickListener {
        void onBottomClick(SpecNeedPointsBean specNeedPointsBean);

        void showToastTips(String msg);
    }


}
