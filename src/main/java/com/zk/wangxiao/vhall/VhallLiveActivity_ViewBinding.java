/*
 * Wires VhallLiveActivity to its layout. The constructor looks up each required view under a root
 * view, casts it and stores it in an activity field, and for ten views it attaches a debounced
 * click listener that forwards to target.onBindClick. unbind reverses this once: it clears the
 * activity's view fields, then detaches each listener through the private copies kept here. A
 * missing view or a wrong type throws during construction, so the layout must already be inflated,
 * and a second unbind throws IllegalStateException.
 */
package com.zk.wangxiao.vhall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VhallLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private VhallLiveActivity target;

  /**
   * These are the views with click listeners, kept here because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View smallViewView;
  private View toAskTvView;
  private View jb_tvView;
  private View backInnIvView;
  private View fullscreenView;
  private View fluencyTvView;
  private View playIvView;
  private View bigPlayIvView;
  private View clickViewView;
  private View testSendCustomView;

  public VhallLiveActivity_ViewBinding(VhallLiveActivity target) {
    // Searches the whole window's decor view, so this must run after setContentView; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VhallLiveActivity_ViewBinding(final VhallLiveActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the given text,
    // if the id is absent or the view is not the requested type.
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // Found first as a plain View so the same object can be cast into the field and also kept for
    // the listener; the text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onBindClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, and one handler
    // serves every clickable view here, receiving the clicked view as its argument.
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
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_inn_iv, "field 'backInnIv' and method 'onBindClick'");
    target.backInnIv = Utils.castView(view, R.id.back_inn_iv, "field 'backInnIv'", ShapeableImageView.class);
    backInnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_view, "field 'clickView' and method 'onBindClick'");
    // Cast to plain View, so any widget type at click_view satisfies the binding; it is bound only
    // for its field and its click.
    target.clickView = Utils.castView(view, R.id.click_view, "field 'clickView'", View.class);
    clickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // loading_view is bound as a LinearLayout, so the layout must declare it as one or as a
    // subclass, or construction throws.
    target.mLoadDialog = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadDialog'", LinearLayout.class);
    target.dialogLoadingTipTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_tipTextView, "field 'dialogLoadingTipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.big_play_iv, "field 'bigPlayIv' and method 'onBindClick'");
    target.bigPlayIv = Utils.castView(view, R.id.big_play_iv, "field 'bigPlayIv'", ImageView.class);
    bigPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.liveInfoLl = Utils.findRequiredViewAsType(source, R.id.live_info_ll, "field 'liveInfoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jb_tv, "field 'jb_tv' and method 'onBindClick'");
    // jb_tv must be a TextViewZj or a subclass in the layout for this cast to pass.
    target.jb_tv = Utils.castView(view, R.id.jb_tv, "field 'jb_tv'", TextViewZj.class);
    jb_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.big_rl, "field 'bigRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.small_view, "field 'smallView' and method 'onBindClick'");
    // smallView is a DragView, whose onTouchEvent turns a tap into performClick, which reaches
    // this listener, while drags never do. The DragView's own onDragViewClickListener also fires
    // on that same tap.
    target.smallView = Utils.castView(view, R.id.small_view, "field 'smallView'", DragView.class);
    smallViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // vp2 and tabLayout are only stored; their pages, tabs and any linking between them are left
    // to the activity.
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onBindClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.cutLine = Utils.findRequiredViewAsType(source, R.id.cut_line, "field 'cutLine'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fluency_tv, "field 'fluencyTv' and method 'onBindClick'");
    target.fluencyTv = Utils.castView(view, R.id.fluency_tv, "field 'fluencyTv'", TextView.class);
    fluencyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.chatFlagTv = Utils.findRequiredViewAsType(source, R.id.chat_flag_tv, "field 'chatFlagTv'", TextView.class);
    // The chat input field gets no listener here; only testSendCustom below is clickable.
    target.textChatContent = Utils.findRequiredViewAsType(source, R.id.text_chat_content, "field 'textChatContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.test_send_custom, "field 'testSendCustom' and method 'onBindClick'");
    target.testSendCustom = Utils.castView(view, R.id.test_send_custom, "field 'testSendCustom'", Button.class);
    testSendCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", RelativeLayout.class);
    // Last lookup: construction completes only if all thirty-three views above were found with the
    // right types.
    target.noStartTv = Utils.findRequiredViewAsType(source, R.id.no_start_tv, "field 'noStartTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first; clearing it before any other step
    // makes a second call fail fast instead of running again.
    VhallLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the activity no longer references these views after
    // unbind.
    target.speedTv = null;
    target.progress = null;
    target.total = null;
    target.playIv = null;
    target.fullscreen = null;
    target.layoutBottom = null;
    target.backInnIv = null;
    target.clickView = null;
    target.mLoadDialog = null;
    target.dialogLoadingTipTextView = null;
    target.bigPlayIv = null;
    target.coverIv = null;
    target.coverRl = null;
    target.rootRl = null;
    target.liveInfoLl = null;
    target.jb_tv = null;
    target.bigRl = null;
    target.smallView = null;
    target.vp2 = null;
    target.tabLayout = null;
    target.current = null;
    target.timeTv = null;
    target.toAskTv = null;
    target.nameTv = null;
    target.cutLine = null;
    target.timeLl = null;
    target.fluencyTv = null;
    target.teacherNameTv = null;
    target.chatFlagTv = null;
    target.textChatContent = null;
    target.testSendCustom = null;
    target.chatView = null;
    target.noStartTv = null;

    // The anonymous listeners capture the activity; removing them stops taps on still-attached
    // views from calling onBindClick after unbind.
    smallViewView.setOnClickListener(null);
    smallViewView = null;
    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
    jb_tvView.setOnClickListener(null);
    jb_tvView = null;
    backInnIvView.setOnClickListener(null);
    backInnIvView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    fluencyTvView.setOnClickListener(null);
    fluencyTvView = null;
    playIvView.setOnClickListener(null);
    playIvView = null;
    bigPlayIvView.setOnClickListener(null);
    bigPlayIvView = null;
    clickViewView.setOnClickListener(null);
    clickViewView = null;
    testSendCustomView.setOnClickListener(null);
    testSendCustomView = null;
  }
}
