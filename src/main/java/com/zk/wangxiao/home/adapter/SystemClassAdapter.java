/*
 * Binds one course-series item per row of the item_course_system layout: a starting price, the
 * after-sales labels joined into one line, up to three teachers in a nested horizontal list, and
 * the series name. The name gets a type icon in front when the sale type maps to one.
 * BaseQuickAdapter calls convert for each row it binds, and every view touched there is set from
 * that row's bean alone, including the hidden or shown state of the label line.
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
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvaro.comment.utils.AppUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.home.bean.TeacherListBean;

import java.util.List;

@Deprecated
public class SystemClassAdapter extends BaseQuickAdapter<SystemListBean.DataDTO.DataDTO1, BaseViewHolder> implements LoadMoreModule {
    /**
     * Context used for the nested layout manager, the teacher adapter and the drawable lookup.
     */
    private Context mContext;

    public SystemClassAdapter(Context mContext) {
        super(R.layout.item_course_system);
        this.mContext = mContext;
    }


    /**
     * 加载数据
     *
     * @param helper
     * @param bean
     */
    @Override
    protected void convert(BaseViewHolder helper, SystemListBean.DataDTO.DataDTO1 bean) {
        TextView gouke = helper.getView(R.id.name_tv);
        // Plain string concatenation, so a minimum price of 99 shows as "￥99起".
        helper.setText(R.id.price_tv, "￥" + bean.getMinPrice() + "起");
        StringBuffer content = new StringBuffer();
        // Labels are joined with two spaces between them and none at either end, so ["A", "B",
        // "C"] gives "A  B  C". With no labels the line is hidden, so a recycled row does not keep
        // old text.
        if (bean.getAfterSalesLabels() != null && bean.getAfterSalesLabels().size() > 0) {
            for (int j = 0; j < bean.getAfterSalesLabels().size(); j++) {
                if (j != 0)
                    content.append("  ");
                content.append(bean.getAfterSalesLabels().get(j));
            }

            helper.setGone(R.id.promise_tv, false);
            helper.setText(R.id.promise_tv, content.toString());
        } else {
            helper.setGone(R.id.promise_tv, true);
        }

        //老师列表
        RecyclerView rvTeacher = helper.getView(R.id.teacher_rv);
        // A new layout manager and teacher adapter are attached on each bind, so a recycled row
        // never keeps the previous item's teachers.
        rvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HomeItemTeacherAdapter tAdapter = new HomeItemTeacherAdapter(mContext);
        rvTeacher.setAdapter(tAdapter);

        List<TeacherListBean> teacherList = bean.getTeacherList();
        if (teacherList != null && teacherList.size() > 0) {
            // Shows only the first three teachers; subList returns a view backed by the bean's own
            // list. A null or empty list leaves the new adapter empty.
            tAdapter.setNewInstance(teacherList.size() > 3 ? teacherList.subList(0, 3) : teacherList);
        }


        // A negative result from the sale-type conversion skips the icon lookup and shows the
        // plain name.
        int type = AppUtils.getInstance().stToNum(bean.getSaleType());
        if (type >= 0) {
            //兼容老的课程展示方式  判断是哪种类型直播公开课等  更换图标
            int drawable = CommonUtils.getInstance().getCourseTypeDrawable(type);
            // A lookup result of -1 means this type has no icon.
            if (drawable == -1) {
                gouke.setText(bean.getName());
            } else {
                // The first of the two leading spaces is replaced by the icon through the span
                // over [0, 1). The second space keeps a gap before the name.
                SpannableString spannableString = new SpannableString("  " + bean.getName());
                //获取drawable资源
                Drawable d = ContextCompat.getDrawable(mContext, drawable);
                //注意必须设置setBounds，不然图片不会显示
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                //创建ImageSpan，依次为drawable，对齐方式
                ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                gouke.setText(spannableString);
            }
        } else {
            gouke.setText(bean.getName());
        }

    }
}
