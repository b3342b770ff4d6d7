/*
 * Looks up the views of the personal info screen by resource id, stores them in the fields of a
 * PersonalInfoActivity, and routes clicks on eight of them to that activity's onClick. The
 * constructor does all the lookups and listener wiring at once, so the layout must already be set
 * on the activity, or be passed in as source, before it runs. unbind reverses this by nulling
 * every assigned field and removing the eight click listeners. It can run only once per binding; a
 * second call throws.
 */
package com.zk.wangxiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;

/**
 * Holds the bound activity until unbind, plus the eight clickable views, so their listeners can be
 * cleared later without another lookup.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Each of these eight fields keeps the raw view that got a click listener, so unbind can detach
   * it even after the target's own field has been nulled.
   */
  private View ttBackIvView;

  private View ttRightTvView;

  private View headRlView;

  private View realNameRlView;

  private View nicknameRlView;

  private View genderRlView;

  private View birthdayRlView;

  private View cityRlView;

  /**
   * Uses the window's decor view as the root, which holds the whole content layout set on the
   * activity.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without any one of these ids fails the whole binding
   * instead of leaving a null field.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout declares another type.
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap calls onClick once. The clicked view is passed on, which lets one onClick tell
    // the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text gets no listener, so it needs no saved view for unbind.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    ttRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar, head image and each row's text view are only found and cast; only the row
    // containers handle clicks.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onClick'");
    target.headRl = Utils.castView(view, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    headRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_name_rl, "field 'realNameRl' and method 'onClick'");
    target.realNameRl = Utils.castView(view, R.id.real_name_rl, "field 'realNameRl'", RelativeLayout.class);
    realNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname_rl, "field 'nicknameRl' and method 'onClick'");
    target.nicknameRl = Utils.castView(view, R.id.nickname_rl, "field 'nicknameRl'", RelativeLayout.class);
    nicknameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender_rl, "field 'genderRl' and method 'onClick'");
    target.genderRl = Utils.castView(view, R.id.gender_rl, "field 'genderRl'", RelativeLayout.class);
    genderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthdayRl' and method 'onClick'");
    target.birthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
    birthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_rl, "field 'cityRl' and method 'onClick'");
    target.cityRl = Utils.castView(view, R.id.city_rl, "field 'cityRl'", RelativeLayout.class);
    cityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The points labels and tips are display only; any of these ids missing from the layout throws
    // here, after the earlier fields have already been assigned.
    target.points1 = Utils.findRequiredViewAsType(source, R.id.points_1, "field 'points1'", TextView.class);
    target.points2 = Utils.findRequiredViewAsType(source, R.id.points_2, "field 'points2'", TextView.class);
    target.points3 = Utils.findRequiredViewAsType(source, R.id.points_3, "field 'points3'", TextView.class);
    target.points4 = Utils.findRequiredViewAsType(source, R.id.points_4, "field 'points4'", TextView.class);
    target.points5 = Utils.findRequiredViewAsType(source, R.id.points_5, "field 'points5'", TextView.class);
    target.pointsTotalTv = Utils.findRequiredViewAsType(source, R.id.points_total_tv, "field 'pointsTotalTv'", TextView.class);
    // The tips must be TextViewZj instances in the layout, or the typed lookup throws.
    target.pointsTips1 = Utils.findRequiredViewAsType(source, R.id.points_tips_1, "field 'pointsTips1'", TextViewZj.class);
    target.pointsTips2 = Utils.findRequiredViewAsType(source, R.id.points_tips_2, "field 'pointsTips2'", TextViewZj.class);
    target.pointsTips3 = Utils.findRequiredViewAsType(source, R.id.points_tips_3, "field 'pointsTips3'", TextViewZj.class);
    target.pointsTips4 = Utils.findRequiredViewAsType(source, R.id.points_tips_4, "field 'pointsTips4'", TextViewZj.class);
    target.pointsTips5 = Utils.findRequiredViewAsType(source, R.id.points_tips_5, "field 'pointsTips5'", TextViewZj.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check and the clearing work on one value
    // while the field is reset.
    PersonalInfoActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves it holding no references to views of the layout after
    // unbinding.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.headIv = null;
    target.headRl = null;
    target.realNameTv = null;
    target.realNameRl = null;
    target.nicknameTv = null;
    target.nicknameRl = null;
    target.genderTv = null;
    target.genderRl = null;
    target.birthdayTv = null;
    target.birthdayRl = null;
    target.cityTv = null;
    target.cityRl = null;
    target.points1 = null;
    target.points2 = null;
    target.points3 = null;
    target.points4 = null;
    target.points5 = null;
    target.pointsTotalTv = null;
    target.pointsTips1 = null;
    target.pointsTips2 = null;
    target.pointsTips3 = null;
    target.pointsTips4 = null;
    target.pointsTips5 = null;

    // Each anonymous listener captures target, so removing it breaks the path from the views back
    // to the activity; nulling the saved view then drops the binding's own reference.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    ttRightTvView.setOnClickListener(null);
    ttRightTvView = null;
    headRlView.setOnClickListener(null);
    headRlView = null;
    realNameRlView.setOnClickListener(null);
    realNameRlView = null;
    nicknameRlView.setOnClickListener(null);
    nicknameRlView = null;
    genderRlView.setOnClickListener(null);
    genderRlView = null;
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    cityRlView.setOnClickListener(null);
    cityRlView = null;
  }
}
