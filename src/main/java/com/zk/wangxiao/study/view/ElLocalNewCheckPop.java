/*
 * A dropdown popup that shows one of three single-choice lists in one shared RecyclerView:
 * subjects of a project, types, or projects, picked by the type argument to show. Each show call
 * swaps in the matching adapter and marks the current choice by setting isCheck flags to "1" or
 * "0" on the beans passed in, changing them in place. It then sets a click handler that reports
 * the picked item to the listener and dismisses the popup. Tapping the bg view also dismisses it.
 */
package com.zk.wangxiao.study.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.study.adapter.ElDataProjectAdapter;
import com.zk.wangxiao.study.adapter.ElDataSubjectAdapter;
import com.zk.wangxiao.study.adapter.ElLocalTypeAdapter;
import com.zk.wangxiao.study.bean.ElDataTypeBean;
import com.zk.wangxiao.study.bean.LocalElSubjectBean;

import java.util.List;

public class ElLocalNewCheckPop extends PopupWindow {
    private Activity mContext;

    private RecyclerView rv;

    /**
     * The three adapters are built once in the constructor and reused; each show call only swaps
     * which one the RecyclerView uses.
     */
    private ElLocalTypeAdapter typeAdapter;
    private ElDataProjectAdapter projectAdapter;
    private ElDataSubjectAdapter subjectAdapter;

    /**
     * re_str holds the name of the last clicked row; re_id holds the typeID from the latest show,
     * which dealTypeData reads.
     */
    private String re_str = "";
    private String re_id = "";

    public ElLocalNewCheckPop(Activity context, View top_view) {
        super(context);
        this.mContext = context;
        // Inflating with a null root ignores the layout root's own layout params, so the width is
        // set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_el_check, null);


        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        typeAdapter = new ElLocalTypeAdapter(context);
        projectAdapter = new ElDataProjectAdapter(context);
        subjectAdapter = new ElDataSubjectAdapter(context);

        // A tap on the bg view closes the popup without reporting any item.
        view.findViewById(R.id.bg).setOnClickListener(v->{
            dismiss();
        });
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);


    }

    /**
     * type 1 shows subjects, 2 types and 3 projects; any other value keeps whatever adapter the
     * list already had but still shows the popup.
     */
    public void show(View view, int type, String projectID, String typeID, List<LocalElSubjectBean.DataDTO> projectList, List<ElDataTypeBean.DataDTO> typeList,
                     OnPopItemClickListener listener) {
        // Must be set before dealTypeData runs, since that method matches against re_id rather
        // than a parameter.
        re_id = typeID;
        if (type ==1) {
            rv.setAdapter(subjectAdapter);
            // Here typeID acts as the subject id: with projectID "5" and typeID "9", only the
            // child with id "9" inside the project with id "5" gets isCheck "1".
            subjectAdapter.setNewInstance(dealSubjectData(projectID,typeID,projectList));
            // The handler is replaced on every show, so each click uses the arguments of the
            // latest call.
            subjectAdapter.setOnItemClickListener((adapter, view1, position) -> {
                LocalElSubjectBean.DataDTO.ChildrenDTO re_dto = (LocalElSubjectBean.DataDTO.ChildrenDTO) adapter.getData().get(position);
                re_str = re_dto.getName();
                subjectAdapter.setNewInstance(dealSubjectData(projectID,typeID,projectList));
                if(listener!=null){
                    // The listener gets the type the popup was shown with, plus the clicked item's
                    // name and id; with a null listener a click only closes the popup.
                    listener.onItemClick(type,re_str,re_dto.getId());
                }
                dismiss();
            });
        } else if(type==2) {
            rv.setAdapter(typeAdapter);
            typeAdapter.setNewInstance(dealTypeData(typeList));
            typeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                ElDataTypeBean.DataDTO re_dto = (ElDataTypeBean.DataDTO) adapter.getData().get(position);
                re_str = re_dto.getName();
                typeAdapter.setNewInstance(dealTypeData(typeList));
                if(listener!=null){
                    listener.onItemClick(type,re_str,re_dto.getId());
                }
                dismiss();
            });
        } else if(type==3) {
            rv.setAdapter(projectAdapter);
            projectAdapter.setNewInstance(dealProjectData(typeID,projectList));
            projectAdapter.setOnItemClickListener((adapter, view1, position) -> {
                LocalElSubjectBean.DataDTO re_dto = (LocalElSubjectBean.DataDTO) adapter.getData().get(position);
                re_str = re_dto.getName();
                projectAdapter.setNewInstance(dealProjectData(typeID,projectList));
                if(listener!=null){
                    listener.onItemClick(type,re_str,re_dto.getId());
                }
                dismiss();
            });
        }
        // Set before showAsDropDown so they apply to this showing; a focusable popup can also be
        // closed with the back key.
        setOutsideTouchable(true);
        setFocusable(true);
        // Opens below the given anchor view.
        showAsDropDown(view);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private List<ScreenBean.DataDTO> dealData(List<ScreenBean.DataDTO> list) {
        for (int i = 0; i < list.size(); i++) {
            if (re_str.equals(list.get(i).getName())) {
                list.get(i).setIsCheck("1");
            } else {
                list.get(i).setIsCheck("0");
            }
        }
        return list;
    }

    /**
     * Sets isCheck to "1" on each project whose id equals projectID and "0" on the rest, then
     * returns the same list; a null projectID throws.
     */
    private List<LocalElSubjectBean.DataDTO> dealProjectData(String projectID,  List<LocalElSubjectBean.DataDTO> data_1) {
        for (int i = 0; i < data_1.size(); i++) {
            if (projectID.equals(data_1.get(i).getId())) {
                data_1.get(i).setIsCheck("1");
            } else {
                data_1.get(i).setIsCheck("0");
            }
        }
        return data_1;
    }

    // Marks the selected subject within the matching project; without a match the first project's subjects are returned unchanged.
    private List<LocalElSubjectBean.DataDTO.ChildrenDTO> dealSubjectData(String projectID, String subjectID,  List<LocalElSubjectBean.DataDTO> data_1) {
        // Only the first project whose id matches is marked and returned.
        for (LocalElSubjectBean.DataDTO dto :data_1){
            if(projectID.equals(dto.getId())){
                for (int j = 0; j < dto.getChildren().size(); j++) {
                    if (subjectID.equals(dto.getChildren().get(j).getId())) {
                        dto.getChildren().get(j).setIsCheck("1");
                    } else {
                        dto.getChildren().get(j).setIsCheck("0");
                    }
                }
                return dto.getChildren();
            }
        }
        // An empty project list throws here.
        return data_1.get(0).getChildren();
    }

    /**
     * For example, with re_id "2" and ids "1", "2", "3", the flags become "0", "1", "0".
     */
    private List<ElDataTypeBean.DataDTO> dealTypeData(List<ElDataTypeBean.DataDTO> data_1) {
        for (int i = 0; i < data_1.size(); i++) {
            if (re_id.equals(data_1.get(i).getId())) {
                data_1.get(i).setIsCheck("1");
            } else {
                data_1.get(i).setIsCheck("0");
            }
        }
        return data_1;
    }

    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * _type repeats the type given to show, so one listener can tell the three lists apart.
     */
    public interface OnPopItemClickListener {
        void onItemClick( int _type, String _str, String _id);
    }
}
