/*
 * Binds system course cards with a cover image and placeholder, a from-price, after-sales labels
 * joined into one line, and up to three teachers in a horizontal nested list. The course name can
 * carry a leading course-type icon. That icon is picked from the sale type through CommonUtils and
 * drawn as an ImageSpan over a placeholder character at the start of the name.
 */
package com.zk.wangxiao.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

/**
 * 系统课 课程
 */
@Deprecated
public class HomeItem2Adapter extends BaseQuickAdapter<HomeListBean.DataDTO.ClassesListDTO, BaseViewHolder> {

    private Context mContext;

    public HomeItem2Adapter(Context context) {
        super(R.layout.item_course_system);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataDTO.ClassesListDTO item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        GlideEngine.getInstance().loadImage(mContext, item.getCoverPicture(), R.drawable.bg_zw_item, helper.getView(R.id.people_iv));
        // For a minimum price of 199 the text reads ￥199起, with 起 marking it as the starting
        // price.
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice() + "起");

        StringBuffer stringBuffer = new StringBuffer();
        List<String> list = item.getAfterSalesLabels();
        // Labels are joined with two spaces, so [A, B, C] becomes "A  B  C". A null or empty list
        // hides the line, so no stale text from a recycled row remains.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    stringBuffer.append("  ");
                }
                stringBuffer.append(list.get(i));
            }
            helper.setGone(R.id.promise_tv, false);
            helper.setText(R.id.promise_tv, stringBuffer.toString());
        } else {
            helper.setGone(R.id.promise_tv, true);
        }

        RecyclerView teacherRv = helper.getView(R.id.teacher_rv);
        teacherRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HomeItemTeacherAdapter homeItemTeacherAdapter = new HomeItemTeacherAdapter(mContext);
        teacherRv.setAdapter(homeItemTeacherAdapter);

        List<TeacherListBean> teacherList = item.getTeacherList();
        if (teacherList != null && teacherList.size() > 0) {
            // The teacher strip is capped at three: a list of five shows only its first three
            // through subList. A null or empty list leaves the new adapter empty.
            if (teacherList.size() > 3) {
                homeItemTeacherAdapter.setNewInstance(teacherList.subList(0, 3));
            } else {
                homeItemTeacherAdapter.setNewInstance(teacherList);
            }

        }

        int num = AppUtils.getInstance().stToNum(item.getSaleType());

        // A negative number from stToNum, or -1 from getCourseTypeDrawable, means no icon, and the
        // name is shown plain.
        if (num >= 0) {
            int type = CommonUtils.getInstance().getCourseTypeDrawable(num);

            if (type == -1) {
                nameTv.setText(item.getName());
            } else {
                // Two spaces are prepended so the span can cover index 0 to 1 with the icon, while
                // the second space separates the icon from the name.
                String nameStr = "  " + item.getName();
                SpannableString spannableString = new SpannableString(nameStr);
                Drawable drawable = ContextCompat.getDrawable(mContext, CommonUtils.getInstance().getCourseTypeDrawable(num));
                // Bounds must be set before the ImageSpan draws the drawable. The intrinsic size
                // keeps the icon at its natural dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                nameTv.setText(spannableString);
            }
        } else {
            nameTv.setText(item.getName());
        }

    }
}
