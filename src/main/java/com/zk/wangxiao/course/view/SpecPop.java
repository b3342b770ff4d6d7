/*
 * Shows a bottom popup where the user picks priced options from up to two tag groups, both built
 * from a SystemDetailBean's class price lists. show() fills the groups and wires each tag's select
 * and deselect events to two helpers. updatePrice keeps running deal and market totals, and
 * dealSelData keeps the chosen names, ids and index strings. The bottom button hands all of these
 * to an OnBottomClickListener. Showing the popup dims the host Activity window to half opacity,
 * and dismiss() restores it.
 */
package com.zk.wangxiao.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.adapter.MyTagAdapter;
import com.zk.wangxiao.course.bean.SpecNeedListBean;
import com.zk.wangxiao.course.bean.SystemDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Needs an Activity rather than a plain Context, because bgAlpha edits that activity's window.
 */
public class SpecPop extends PopupWindow {

    private int onePos=-1;
    private int twoPos=-1;


    /**
     * Running totals across every selected tag: each selection adds its price and each deselection
     * subtracts it, so the totals stay correct only while select and deselect events arrive in
     * pairs for the same tag.
     */
    private BigDecimal basePrice = BigDecimal.ZERO;
    private BigDecimal baseMarkPrice = BigDecimal.ZERO;

    private MyTagAdapter oneAdapter;
    private MyTagAdapter twoAdapter;

    private Activity mContext;

    private TagFlowLayout flowOne,flowTwo,flowThree;
    private TextView tv;
    private LinearLayout llOne,llTwo,llThree;
    private TextView priceTv;
    private TextView nameTv;

    /**
     * Accumulated selection data that the bottom button passes on; each list is kept free of
     * duplicates by dealSelData.
     */
    private List<String> names = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<String> subjectIds = new ArrayList<>();

    public SpecPop(Activity context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_spec, null);

        flowOne = view.findViewById(R.id.one_ft);
        flowTwo = view.findViewById(R.id.two_ft);
        flowThree = view.findViewById(R.id.three_ft);
        llOne = view.findViewById(R.id.one_ll);
        llTwo = view.findViewById(R.id.two_ll);
        llThree = view.findViewById(R.id.three_ll);
        tv = view.findViewById(R.id.bottom_tv);
        priceTv = view.findViewById(R.id.price_tv);
        nameTv = view.findViewById(R.id.name_tv);

        // Closing goes through the overridden dismiss(), so the dimmed background is restored as
        // well.
        view.findViewById(R.id.close_iv).setOnClickListener(view1 -> SpecPop.this.dismiss());
        setContentView(view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(127));


    }

    /**
     * Must be called before the popup is usable: it builds both tag groups, attaches their
     * listeners and the bottom button handler, then shows the popup at the bottom of the window
     * containing view; goodsPrice and allTypes are not read here.
     */
    public void show(View view, String goodsName, String goodsPrice, SystemDetailBean.DataDTO.ClassesSubjectDataDTO classesSubjectData
            , List<String> allTypes, OnBottomClickListener clickListener) {

        // Shows the current running total rather than goodsPrice, so on a first show the label
        // reads zero until a tag is selected.
        priceTv.setText("￥" + basePrice.stripTrailingZeros().toPlainString());
        nameTv.setText(goodsName);
        List<String> names1 = new ArrayList<>();
        List<String> names2 = new ArrayList<>();


        // The first group is set up and made visible only when its list has entries; otherwise
        // llOne keeps the visibility it has in the layout.
        if (classesSubjectData.getAllClassesPriceList().size() > 0) {

            for (int i = 0; i < classesSubjectData.getAllClassesPriceList().size(); i++){
                names1.add(classesSubjectData.getAllClassesPriceList().get(i).getName());
            }

            oneAdapter = new MyTagAdapter(names1, mContext);
            flowOne.setAdapter(oneAdapter);
            llOne.setVisibility(View.VISIBLE);



            // The callback position indexes the same list that names1 was built from, so tag i
            // maps to price entry i.
            oneAdapter.setTagSelectedListener(new MyTagAdapter.TagSelectedListener() {
                @Override
                public void tagOnSelected(int position, View view) {
                    updatePrice(classesSubjectData.getAllClassesPriceList().get(position).getPrice(), classesSubjectData.getAllClassesPriceList().get(position).getMarketPrice(), true);
                    dealSelData(classesSubjectData.getAllClassesPriceList().get(position).getName(), classesSubjectData.getAllClassesPriceList().get(position).getId(), classesSubjectData.getAllClassesPriceList().get(position).getIndexes(), true);

                }

                @Override
                public void tagUnSelected(int position, View view) {
                    updatePrice(classesSubjectData.getAllClassesPriceList().get(position).getPrice(), classesSubjectData.getAllClassesPriceList().get(position).getMarketPrice(), false);
                    dealSelData(classesSubjectData.getAllClassesPriceList().get(position).getName(), classesSubjectData.getAllClassesPriceList().get(position).getId(), classesSubjectData.getAllClassesPriceList().get(position).getIndexes(), false);

                }
            });
        }

            // Same wiring as the first group, but over getClassesPriceList and the second flow
            // layout.
            if (classesSubjectData.getClassesPriceList().size() > 0) {
                for (int i = 0; i < classesSubjectData.getClassesPriceList().size(); i++){
                    names2.add(classesSubjectData.getClassesPriceList().get(i).getName());
                }
                twoAdapter = new MyTagAdapter(names2, mContext);
                flowTwo.setAdapter(twoAdapter);
                llTwo.setVisibility(View.VISIBLE);

                twoAdapter.setTagSelectedListener(new MyTagAdapter.TagSelectedListener() {
                    @Override
                    public void tagOnSelected(int position, View view) {
                        updatePrice(classesSubjectData.getClassesPriceList().get(position).getPrice(), classesSubjectData.getClassesPriceList().get(position).getMarketPrice(), true);
                        dealSelData(classesSubjectData.getClassesPriceList().get(position).getName(), classesSubjectData.getClassesPriceList().get(position).getId(), classesSubjectData.getClassesPriceList().get(position).getIndexes(), true);

                    }

                    @Override
                    public void tagUnSelected(int position, View view) {
                        updatePrice(classesSubjectData.getClassesPriceList().get(position).getPrice(), classesSubjectData.getClassesPriceList().get(position).getMarketPrice(), false);
                        dealSelData(classesSubjectData.getClassesPriceList().get(position).getName(), classesSubjectData.getClassesPriceList().get(position).getId(), classesSubjectData.getClassesPriceList().get(position).getIndexes(), false);

                    }
                });
            }


        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickListener!=null){
                    // An empty id list means nothing is selected, so the listener gets a prompt
                    // message instead of a bean.
                    if (ids.size()>0){
                        // Both totals are formatted with trailing zeros stripped, e.g. 199.00
                        // becomes "199", and are passed as strings in the constructor's argument
                        // order.
                        clickListener.onBottomClick(new SpecNeedListBean(ids,baseMarkPrice.stripTrailingZeros().toPlainString(),names,subjectIds,basePrice.stripTrailingZeros().toPlainString()));

                    }else {
                        clickListener.showToastTips("请选择科目");

                    }

                }


            }
        });


        // Focusable lets the popup take key events such as back, and outside-touchable lets a tap
        // outside it close it.
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds or subtracts one tag's prices from the running totals and refreshes the label. For
     * example, totals of 0, then selecting a tag priced "199.00" with a null market price, gives
     * 199.00 for both totals and a label of "￥199". dealPrice must be a numeric string, since the
     * BigDecimal constructor throws on null or non-numeric input.
     */
    private void updatePrice(String dealPrice, String maketPrice, boolean isAdd) {
        BigDecimal dealDecimal = new BigDecimal(dealPrice);
        BigDecimal dealMarkDecimal;
        // A missing market price falls back to the deal price, so the market total never skips an
        // item.
        if (maketPrice == null) {
            dealMarkDecimal = new BigDecimal(dealPrice);
        } else {
            dealMarkDecimal = new BigDecimal(maketPrice);
        }

        if (isAdd) {
            basePrice = basePrice.add(dealDecimal);
            baseMarkPrice = baseMarkPrice.add(dealMarkDecimal);

        } else {
            basePrice = basePrice.subtract(dealDecimal);
            baseMarkPrice = baseMarkPrice.subtract(dealMarkDecimal);

        }
        priceTv.setText("￥" + basePrice.stripTrailingZeros().toPlainString());
    }

    /**
     * Adds or removes one tag's name, id and index string from the selection lists.
     */
    private void dealSelData(String name, String id, String subjectIds1, boolean isAdd) {
        if (isAdd){
            // The contains checks stop a repeated select event from adding an entry twice.
            if (!names.contains(name)) {
                names.add(name);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
            if (!subjectIds.contains(subjectIds1)) {
                subjectIds.add(subjectIds1);
            }
        }else {
            // List.remove(Object) deletes only the first equal element.
            if (names.contains(name)) {
                names.remove(name);
            }
            if (ids.contains(id)) {
                ids.remove(id);
            }
            if (subjectIds.contains(subjectIds1)) {
                subjectIds.remove(subjectIds1);
            }

        }


    }

    /**
     * 底部弹出
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host window after the popup is shown.
        bgAlpha(0.5f);
    }

    /**
     * Calls super first, then restores full opacity to the host window.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }

    /**
     * 修改界面透明度
     *
     * @param alpha
     */
    private void bgAlpha(float alpha) {
        // Edits a copy of the window attributes and writes it back, because changing the
        // LayoutParams alone does not update the window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Implemented by the caller: onBottomClick receives the selection, and showToastTips receives
     * a message to show when nothing is selected.
     */
    public interface OnBottomClickListener {
        void onBottomClick(SpecNeedListBean bean);

        void showToastTips(String msg);

    }


}
