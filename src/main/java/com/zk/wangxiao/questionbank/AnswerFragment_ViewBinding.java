/*
 * Wires the fifty-five views of the answer page into AnswerFragment. The constructor looks up each
 * view by id in the given root, casts it and stores it in the matching field of the fragment;
 * unbind clears those same fields and drops the fragment reference. The fragment can use these
 * fields only between construction and unbind. Lookups go through ButterKnife's Utils, which
 * throws if a required view is absent or has another type, so the layout and these casts must
 * agree.
 */
package com.zk.wangxiao.questionbank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvaro.comment.widget.BottomSheetLinearLayout;
import com.zk.wangxiao.R;

/**
 * Keeps the fragment in target so unbind knows whose fields to clear; a null target marks the
 * binding as already released.
 */
public class AnswerFragment_ViewBinding implements Unbinder {
    private AnswerFragment target;

    /**
     * source must be the inflated root holding every id below. The quoted "field ..." text only
     * labels the error raised when a lookup fails.
     */
    public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
        this.target = target;

        // The first four lookups bind the outer container and the bottom-sheet parts. btmLl must
        // be the library's BottomSheetLinearLayout in the XML, or the type check fails.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", RelativeLayout.class);
        target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
        target.btmLl = Utils.findRequiredViewAsType(source, R.id.btm_ll, "field 'btmLl'", BottomSheetLinearLayout.class);
        target.handleRl = Utils.findRequiredViewAsType(source, R.id.handle_rl, "field 'handleRl'", RelativeLayout.class);
        // nested, kd_rv, titleTv, optionRv and optionFill5Rv bind a NestedScrollView, a title
        // TextView and three RecyclerViews; each needs its own adapter set by the fragment.
        target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
        target.kd_rv = Utils.findRequiredViewAsType(source, R.id.kd_rv, "field 'kd_rv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.optionRv = Utils.findRequiredViewAsType(source, R.id.option_rv, "field 'optionRv'", RecyclerView.class);
        target.optionFill5Rv = Utils.findRequiredViewAsType(source, R.id.option_fill5_rv, "field 'optionFill5Rv'", RecyclerView.class);
        // Answer block: containers (LinearLayout) and their TextViews bound in layout order. All
        // of them must sit in the same inflated tree as source.
        target.tk_kaodian_ll = Utils.findRequiredViewAsType(source, R.id.tk_kaodian_ll, "field 'tk_kaodian_ll'", LinearLayout.class);
        target.answerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'answerLl'", LinearLayout.class);
        target.answer_7_all_ll = Utils.findRequiredViewAsType(source, R.id.answer_7_all_ll, "field 'answer_7_all_ll'", LinearLayout.class);
        target.answer_7_all_tv = Utils.findRequiredViewAsType(source, R.id.answer_7_all_tv, "field 'answer_7_all_tv'", TextView.class);
        target.answerChoiceLl = Utils.findRequiredViewAsType(source, R.id.answer_choice_ll, "field 'answerChoiceLl'", LinearLayout.class);
        target.answerChoseYouTv = Utils.findRequiredViewAsType(source, R.id.answer_chose_you_tv, "field 'answerChoseYouTv'", TextView.class);
        target.answerChoseTrueTv = Utils.findRequiredViewAsType(source, R.id.answer_chose_true_tv, "field 'answerChoseTrueTv'", TextView.class);
        target.answerFillLl = Utils.findRequiredViewAsType(source, R.id.answer_fill_ll, "field 'answerFillLl'", LinearLayout.class);
        target.answerFillYouTv = Utils.findRequiredViewAsType(source, R.id.answer_fill_you_tv, "field 'answerFillYouTv'", TextView.class);
        target.answerFillTrueTv = Utils.findRequiredViewAsType(source, R.id.answer_fill_true_tv, "field 'answerFillTrueTv'", TextView.class);
        target.answerDetailsTv = Utils.findRequiredViewAsType(source, R.id.answer_details_tv, "field 'answerDetailsTv'", TextView.class);
        target.answerTagTv = Utils.findRequiredViewAsType(source, R.id.answer_tag_tv, "field 'answerTagTv'", TextView.class);
        target.tagOneTv = Utils.findRequiredViewAsType(source, R.id.tag_one_tv, "field 'tagOneTv'", TextView.class);
        target.tagTwoTv = Utils.findRequiredViewAsType(source, R.id.tag_two_tv, "field 'tagTwoTv'", TextView.class);
        target.tagThreeTv = Utils.findRequiredViewAsType(source, R.id.tag_three_tv, "field 'tagThreeTv'", TextView.class);
        target.tagGlTitleTv = Utils.findRequiredViewAsType(source, R.id.tag_gl_title_tv, "field 'tagGlTitleTv'", TextView.class);
        target.tagGlContentTv = Utils.findRequiredViewAsType(source, R.id.tag_gl_content_tv, "field 'tagGlContentTv'", TextView.class);
        // videoLl and videoCoverIv pair a container with an ImageView; the scorer views follow.
        target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
        target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
        target.goScorerLl = Utils.findRequiredViewAsType(source, R.id.go_scorer_ll, "field 'goScorerLl'", LinearLayout.class);
        target.allScorerTv = Utils.findRequiredViewAsType(source, R.id.all_scorer_tv, "field 'allScorerTv'", TextView.class);
        // youScorerTv is looked up as an EditText, not a TextView, despite its name. The view with
        // id you_scorer_tv must therefore be an EditText or a subclass of it.
        target.youScorerTv = Utils.findRequiredViewAsType(source, R.id.you_scorer_tv, "field 'youScorerTv'", EditText.class);
        // This second group of fields is bound to ids that mostly carry a 4 in their names. It
        // runs parallel to the first group's answer, tag and video views.
        target.question4Ll = Utils.findRequiredViewAsType(source, R.id.question4_ll, "field 'question4Ll'", LinearLayout.class);
        target.fill4view = Utils.findRequiredViewAsType(source, R.id.fill_4_view, "field 'fill4view'", LinearLayout.class);
        target.fill4Ll = Utils.findRequiredViewAsType(source, R.id.fill4_ll, "field 'fill4Ll'", LinearLayout.class);
        target.video4Ll = Utils.findRequiredViewAsType(source, R.id.video4_ll, "field 'video4Ll'", LinearLayout.class);
        target.video4CoverIv = Utils.findRequiredViewAsType(source, R.id.video4_cover_iv, "field 'video4CoverIv'", ImageView.class);
        // Unlike its neighbours, one4Et is bound to the plain id et rather than an id built from
        // its own name. Renaming that id in the layout breaks this lookup.
        target.one4Et = Utils.findRequiredViewAsType(source, R.id.et, "field 'one4Et'", EditText.class);
        target.you4Tv = Utils.findRequiredViewAsType(source, R.id.you4_tv, "field 'you4Tv'", TextView.class);
        target.true4Tv = Utils.findRequiredViewAsType(source, R.id.true4_tv, "field 'true4Tv'", TextView.class);
        target.details4Tv = Utils.findRequiredViewAsType(source, R.id.details4_tv, "field 'details4Tv'", TextView.class);
        target.tag4OneTv = Utils.findRequiredViewAsType(source, R.id.tag4_one_tv, "field 'tag4OneTv'", TextView.class);
        target.tag4TwoTv = Utils.findRequiredViewAsType(source, R.id.tag4_two_tv, "field 'tag4TwoTv'", TextView.class);
        target.tag4ThreeTv = Utils.findRequiredViewAsType(source, R.id.tag4_three_tv, "field 'tag4ThreeTv'", TextView.class);
        target.tag4GlTitleTv = Utils.findRequiredViewAsType(source, R.id.tag4_gl_title_tv, "field 'tag4GlTitleTv'", TextView.class);
        target.tag4GlContentTv = Utils.findRequiredViewAsType(source, R.id.tag4_gl_content_tv, "field 'tag4GlContentTv'", TextView.class);
        // video1Ll and video1CoverIv form another container and cover pair, with ids numbered 1.
        target.video1Ll = Utils.findRequiredViewAsType(source, R.id.video1_ll, "field 'video1Ll'", LinearLayout.class);
        target.video1CoverIv = Utils.findRequiredViewAsType(source, R.id.video1_cover_iv, "field 'video1CoverIv'", ImageView.class);
        target.allScorer3Tv = Utils.findRequiredViewAsType(source, R.id.all_scorer3_tv, "field 'allScorer3Tv'", TextView.class);
        // youScorer3Tv is also an EditText lookup, so its layout view must accept input.
        target.youScorer3Tv = Utils.findRequiredViewAsType(source, R.id.you_scorer3_tv, "field 'youScorer3Tv'", EditText.class);
        target.goScorer3Ll = Utils.findRequiredViewAsType(source, R.id.go_scorer3_ll, "field 'goScorer3Ll'", LinearLayout.class);
        // The tag5 fields are a third set of tag views (three tags plus a title and content),
        // bound to ids numbered 5.
        target.tag5OneTv = Utils.findRequiredViewAsType(source, R.id.tag5_one_tv, "field 'tag5OneTv'", TextView.class);
        target.tag5TwoTv = Utils.findRequiredViewAsType(source, R.id.tag5_two_tv, "field 'tag5TwoTv'", TextView.class);
        target.tag5ThreeTv = Utils.findRequiredViewAsType(source, R.id.tag5_three_tv, "field 'tag5ThreeTv'", TextView.class);
        target.tag5GlTitleTv = Utils.findRequiredViewAsType(source, R.id.tag5_gl_title_tv, "field 'tag5GlTitleTv'", TextView.class);
        target.tag5GlContentTv = Utils.findRequiredViewAsType(source, R.id.tag5_gl_content_tv, "field 'tag5GlContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException, because the first call sets target to
        // null. The local copy lets the fields be cleared after that reference is dropped.
        AnswerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the fragment holds no views from a destroyed
        // view tree. Any field added to the constructor must also be nulled here, or the old views
        // stay reachable.
        target.cl = null;
        target.llBottomSheet = null;
        target.btmLl = null;
        target.handleRl = null;
        target.nested = null;
        target.kd_rv = null;
        target.titleTv = null;
        target.optionRv = null;
        target.optionFill5Rv = null;
        target.tk_kaodian_ll = null;
        target.answerLl = null;
        target.answer_7_all_ll = null;
        target.answer_7_all_tv = null;
        target.answerChoiceLl = null;
        target.answerChoseYouTv = null;
        target.answerChoseTrueTv = null;
        target.answerFillLl = null;
        target.answerFillYouTv = null;
        target.answerFillTrueTv = null;
        target.answerDetailsTv = null;
        target.answerTagTv = null;
        target.tagOneTv = null;
        target.tagTwoTv = null;
        target.tagThreeTv = null;
        target.tagGlTitleTv = null;
        target.tagGlContentTv = null;
        target.videoLl = null;
        target.videoCoverIv = null;
        target.goScorerLl = null;
        target.allScorerTv = null;
        target.youScorerTv = null;
        target.question4Ll = null;
        target.fill4view = null;
        target.fill4Ll = null;
        target.video4Ll = null;
        target.video4CoverIv = null;
        target.one4Et = null;
        target.you4Tv = null;
        target.true4Tv = null;
        target.details4Tv = null;
        target.tag4OneTv = null;
        target.tag4TwoTv = null;
        target.tag4ThreeTv = null;
        target.tag4GlTitleTv = null;
        target.tag4GlContentTv = null;
        target.video1Ll = null;
        target.video1CoverIv = null;
        target.allScorer3Tv = null;
        target.youScorer3Tv = null;
        target.goScorer3Ll = null;
        target.tag5OneTv = null;
        target.tag5TwoTv = null;
        target.tag5ThreeTv = null;
        target.tag5GlTitleTv = null;
        target.tag5GlContentTv = null;
    }
}
