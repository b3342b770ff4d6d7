/*
 * Renders one checkable row per gift project and, while a row is checked, expands a tag cloud of
 * that project's subject names. One OnCheckedChangeListener handles both cases. Bind calls it to
 * draw the row from the item's selected flag. The CheckBox calls it on a user tap, and it then
 * also notifies the registered OnCbClickListener. Tapping a subject tag in an expanded row reports
 * the project and that subject through cbInnerClick.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.R;
import com.zk.wangxiao.home.bean.NewGiftClassesListBean;

import java.util.ArrayList;
import java.util.List;

public class GetNewGiftCheckAdapter
        extends BaseQuickAdapter<NewGiftClassesListBean.DataDTO, BaseViewHolder> {
    private Context mContext;

    public void setOnCbClickListener(OnCbClickListener onCbClickListener) {
        this.onCbClickListener = onCbClickListener;
    }

    /**
     * Optional: every callback is skipped while this is null.
     */
    private OnCbClickListener onCbClickListener;

    public GetNewGiftCheckAdapter(Context context){
        super(R.layout.item_get_new_gift_check);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGiftClassesListBean.DataDTO item) {
        helper.setText(R.id.name_tv,item.getProjectName());
        LinearLayout subjectLayout = helper.getView(R.id.subject_ll);
        TagFlowLayout tagLayout = helper.getView(R.id.one_ft);
        CheckBox cb = helper.getView(R.id.cb);
        // The listener is detached before setChecked because a recycled holder still carries the
        // previous row's listener. Without this, that listener would fire against the old item.
        cb.setOnCheckedChangeListener(null);
        // The checked state comes only from item.getSelected(), and the listener never writes it
        // back. The host must update the item for a tap to survive rebinding.
        cb.setChecked("1".equals(item.getSelected()));

        // A tap anywhere on the row is routed through the CheckBox, so it toggles the box and runs
        // the same listener as a direct tap.
        helper.itemView.setOnClickListener(v -> cb.performClick());
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            // A null buttonView marks the bind-time pass, which only restores the row's look.
            if (onCbClickListener!=null && buttonView!=null) {
                // Reports the new checked state, the project name and the subject name of the
                // first price entry.
                onCbClickListener.cbClick(isChecked, item.getProjectName(), item.getPriceList().get(0).getSubjectName());
            }
            subjectLayout.setVisibility(cb.isChecked()?View.VISIBLE:View.GONE);
            helper.itemView.setBackground(ContextCompat.getDrawable(mContext,cb.isChecked()?R.drawable.bg_blue_10:R.drawable.bg_grey_10));
            List<String> subjectNames=new ArrayList<>();

            for (NewGiftClassesListBean.DataDTO.PriceListDTO dataDTO : item.getPriceList()) {
                subjectNames.add(dataDTO.getSubjectName());
            }

            // The tag adapter is rebuilt on every pass. An unchecked row gets tags without a
            // selection listener while its layout is hidden.
            MyTagBlueAdapter my = new MyTagBlueAdapter(subjectNames,mContext);
            tagLayout.setAdapter(my);
            if (cb.isChecked()) {
                subjectLayout.setVisibility(View.VISIBLE);
                my.setTagSelectedListener(new MyTagBlueAdapter.TagSelectedListener() {
                    @Override
                    public void tagOnSelected(int position, View view) {
                        if (onCbClickListener!=null) {
                            onCbClickListener.cbInnerClick(item.getProjectName(),subjectNames.get(position));
                        }
                    }

                    @Override
                    public void tagUnSelected(int position, View view) {

                    }
                });
            }

        };
        cb.setOnCheckedChangeListener(listener);
        // This runs after the listener is attached, so the bound state is drawn at once, before
        // any tap.
        listener.onCheckedChanged(null, cb.isChecked());
    }

    /**
     * cbClick carries the new checked state, the project name and the first subject name.
     * cbInnerClick carries the project name and the tapped subject name.
     */
    public interface OnCbClickListener{
        void cbClick(boolean isCheck,String item,String optionName);
        void cbInnerClick(String item,String optionName);
    }
}
