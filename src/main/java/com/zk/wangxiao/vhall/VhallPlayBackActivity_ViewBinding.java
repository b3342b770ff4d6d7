/*
 * Wires VhallPlayBackActivity to its layout. Each required view under the root is looked up, cast
 * and stored in an activity field, and eight views get a debounced click listener that forwards to
 * target.onBindClick. unbind clears the target first, then nulls the stored fields, then removes
 * the eight listeners through the copies kept here. Lookup or cast failures throw during
 * construction, and a second unbind throws IllegalStateException.
 */
package com.zk.wangxiao.vhall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.aliyun.view.VideoGestureView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VhallPlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value here is how a repeated unbind is detected.
   */
  private VhallPlayBackActivity target;

  /**
   * One field per clicked view. They are needed because unbind nulls the activity fields before
   * removing listeners, and bigPlayIv has no activity field at all.
   */
  private View playIvView;
  private View fullscreenView;
  private View speedTvView;
  private View fluencyTvView;
  private View backInnIvView;
  private View bigPlayIvView;
  private View jb_tvView;
  private View toAskTvView;

  public VhallPlayBackActivity_ViewBinding(VhallPlayBackActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VhallPlayBackActivity_ViewBinding(final VhallPlayBackActivity target, View source) {
    this.target = target;

    View view;
    // The bottom bar comes from R.id.ctrl_bottom, while the live screen's binding uses
    // layout_bottom, so the two layouts differ in this id.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ctrl_bottom, "field 'layoutBottom'", LinearLayout.class);
    // play_iv is found first as a plain View so it can be cast into playIv and also kept in
    // playIvView for unbind.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onBindClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.cutLine = Utils.findRequiredViewAsType(source, R.id.cut_line, "field 'cutLine'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // speedTv is clickable on this screen, so onBindClick also receives the speed view here.
    view = Utils.findRequiredView(source, R.id.speed_tv, "field 'speedTv' and method 'onBindClick'");
    target.speedTv = Utils.castView(view, R.id.speed_tv, "field 'speedTv'", TextView.class);
    speedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fluency_tv, "field 'fluencyTv' and method 'onBindClick'");
    target.fluencyTv = Utils.castView(view, R.id.fluency_tv, "field 'fluencyTv'", TextView.class);
    fluencyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // vp2 and tabLayout are only stored; setting them up is left to the activity.
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.big_rl, "field 'bigRl'", RelativeLayout.class);
    // smallView gets no click listener here. A tap on the DragView still runs its performClick,
    // which calls any OnClickListener the activity sets, plus the DragView's own
    // onDragViewClickListener.
    target.smallView = Utils.findRequiredViewAsType(source, R.id.small_view, "field 'smallView'", DragView.class);
    // The gesture feedback views from here to img_tips3 are only stored, with no listeners;
    // showing and updating them is left to the activity.
    target.icOne = Utils.findRequiredViewAsType(source, R.id.ic_one, "field 'icOne'", ImageView.class);
    target.icTwo = Utils.findRequiredViewAsType(source, R.id.ic_two, "field 'icTwo'", ImageView.class);
    target.gestureTv1 = Utils.findRequiredViewAsType(source, R.id.gesture_tv1, "field 'gestureTv1'", TextView.class);
    target.gestureTv2 = Utils.findRequiredViewAsType(source, R.id.gesture_tv2, "field 'gestureTv2'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.gestureTips1 = Utils.findRequiredViewAsType(source, R.id.gesture_tips1, "field 'gestureTips1'", RelativeLayout.class);
    target.gestureTips2 = Utils.findRequiredViewAsType(source, R.id.gesture_tips2, "field 'gestureTips2'", RelativeLayout.class);
    target.gestureTipsRl = Utils.findRequiredViewAsType(source, R.id.gesture_tips_rl, "field 'gestureTipsRl'", RelativeLayout.class);
    target.gesture_tips3 = Utils.findRequiredViewAsType(source, R.id.gesture_tips3, "field 'gesture_tips3'", RelativeLayout.class);
    target.img_tips3 = Utils.findRequiredViewAsType(source, R.id.img_tips3, "field 'img_tips3'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    // viewGesture must be a VideoGestureView in the layout; this binding only keeps the reference
    // and adds no listener.
    target.viewGesture = Utils.findRequiredViewAsType(source, R.id.view_gesture, "field 'viewGesture'", VideoGestureView.class);
    target.mLoadDialog = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadDialog'", LinearLayout.class);
    target.dialogLoadingTipTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_tipTextView, "field 'dialogLoadingTipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jb_tv, "field 'jb_tv' and method 'onBindClick'");
    target.jb_tv = Utils.castView(view, R.id.jb_tv, "field 'jb_tv'", TextViewZj.class);
    jb_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // backInnIv must be a ShapeableImageView or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.back_inn_iv, "field 'backInnIv' and method 'onBindClick'");
    target.backInnIv = Utils.castView(view, R.id.back_inn_iv, "field 'backInnIv'", ShapeableImageView.class);
    backInnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.liveInfoLl = Utils.findRequiredViewAsType(source, R.id.live_info_ll, "field 'liveInfoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onBindClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onBindClick'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // big_play_iv is bound only for its click. No activity field receives it, so afterwards the
    // view is reachable only through bigPlayIvView and the argument onBindClick gets.
    view = Utils.findRequiredView(source, R.id.big_play_iv, "method 'onBindClick'");
    bigPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second call finds null and throws instead of touching
    // views that were already released.
    VhallPlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-seven stored fields; bigPlayIv is absent because it was never assigned.
    target.layoutBottom = null;
    target.playIv = null;
    target.progress = null;
    target.current = null;
    target.cutLine = null;
    target.total = null;
    target.speedTv = null;
    target.fluencyTv = null;
    target.vp2 = null;
    target.tabLayout = null;
    target.coverRl = null;
    target.bigRl = null;
    target.smallView = null;
    target.icOne = null;
    target.icTwo = null;
    target.gestureTv1 = null;
    target.gestureTv2 = null;
    target.progress1 = null;
    target.progress2 = null;
    target.gestureTips1 = null;
    target.gestureTips2 = null;
    target.gestureTipsRl = null;
    target.gesture_tips3 = null;
    target.img_tips3 = null;
    target.rootRl = null;
    target.viewGesture = null;
    target.mLoadDialog = null;
    target.dialogLoadingTipTextView = null;
    target.jb_tv = null;
    target.backInnIv = null;
    target.coverIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.teacherNameTv = null;
    target.liveInfoLl = null;
    target.toAskTv = null;
    target.fullscreen = null;

    // Removing each listener drops its reference to the activity, so later taps on these views no
    // longer reach onBindClick.
    playIvView.setOnClickListener(null);
    playIvView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    speedTvView.setOnClickListener(null);
    speedTvView = null;
    fluencyTvView.setOnClickListener(null);
    fluencyTvView = null;
    backInnIvView.setOnClickListener(null);
    backInnIvView = null;
    bigPlayIvView.setOnClickListener(null);
    bigPlayIvView = null;
    jb_tvView.setOnClickListener(null);
    jb_tvView = null;
    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
  }
}
