/*
 * Builds a rating prompt on the shared confirm layout. actionStart stores the live id under "id"
 * in the fragment's arguments. On the confirm button, onCreateView reads that id back to open
 * TeacherScoreActivity. Either button dismisses the dialog.
 */
package com.zk.wangxiao.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zk.wangxiao.R;

/**
 * Asked when a live lesson stops: rate it now (TeacherScoreActivity with the live's id) or later.
 */
public class ScoreDialogFragment extends DialogFragment {

    /**
     * Only creates the fragment and its arguments; the caller still has to show it.
     */
    public static ScoreDialogFragment actionStart(Activity activity, String liveId) {
        ScoreDialogFragment fragment = new ScoreDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The generic confirm layout is reused, and its title and button texts are replaced below.
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.title_tv)).setText("本节直播课已结束，给老师评个分吧");
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView okTv = view.findViewById(R.id.ok_tv);
        cancelTv.setText("下次再说");
        okTv.setText("去评价");
        cancelTv.setOnClickListener(v -> dismiss());
        okTv.setOnClickListener(v -> {
            // The id comes from the arguments set in actionStart, so the fragment must be created
            // through that method. Dismissing after starting the activity closes the prompt behind
            // it.
            TeacherScoreActivity.actionStart(getActivity(), getArguments().getString("id"));
            dismiss();
        });
        return view;
    }
}
