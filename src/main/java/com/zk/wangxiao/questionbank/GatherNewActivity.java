/*
 * Shows one question-bank section, chosen by the int "type" extra, as a ViewPager2 with one
 * fragment and one tab per subject. initData reads the type, the stored subject id and the
 * classify id, then asks the presenter for the subject list (api 28). onResponse prepends a "全部"
 * entry, and addFragmentByType builds a fragment and a title for each entry. addFragmentToTab then
 * wires the adapter, the tabs and the starting page. Selecting a tab stores its subject id
 * globally and hands it to that page through refreshFragment, which also keeps the page for
 * dealBack.
 */
package com.zk.wangxiao.questionbank;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.questionbank.model.QBModel;
import com.zk.wangxiao.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

@SuppressLint("NonConstantResourceId")
public class GatherNewActivity extends BaseActivity<NetPresenter, QBModel> {

	@BindView(R.id.tt_back_iv)
	ImageView ttBackIv;
	@BindView(R.id.tt_title_tv)
	TextView ttTitleTv;
	@BindView(R.id.tt_right_tv)
	TextView ttRightTv;
	@BindView(R.id.tt_right_iv)
	ImageView ttRightIv;
	@BindView(R.id.title_view)
	ConstraintLayout titleView;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.vp2)
	ViewPager2 vp2;
	/**
	 * Section type from the launching intent, 0 when absent; a value with no branch in
	 * addFragmentByType (0, 5 or any unlisted one) builds no pages, and back then finishes
	 * directly.
	 */
	private int re_type;
	/**
	 * Subject list from api 28 with the synthetic "全部" entry at index 0; its indices match
	 * fragments and titles, and it stays null until a successful response.
	 */
	private List<ScreenBean.DataDTO> screenData = null;
	/**
	 * Parallel to titles and screenData by position; cleared and refilled on each
	 * addFragmentByType.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	/**
	 * Classify id sent with the subject request and substituted into the share link.
	 */
	private String classifyId;
	/**
	 * Subject id last chosen on this screen; read before the request so the matching tab can be
	 * reopened.
	 */
	private String re_subjectId = "";

	/**
	 * type = 1 错题集
	 * type = 2 试题收藏
	 * type = 3 做题记录
	 * type = 4 章节练习
	 * type = 5 不加载任何页面
	 * type = 6 历年真题
	 * type = 7 模拟试卷
	 * type = 8 易错题
	 * type = 9 周测
	 * type = 10 月测
	 * type = 11 考后估分
	 * type = 12 模考大赛
	 * type = 13 课后训练
	 * type = 14 知识树
	 * type = 16 闯关大挑战
	 */
	public static void actionStart(Context context, int type) {
		// Only the type travels in the intent; every other input is read from shared storage in
		// initData.
		Intent intent = new Intent(context, GatherNewActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	protected NetPresenter initPresenter() {
		return new NetPresenter();
	}

	@Override
	protected QBModel initModel() {
		return new QBModel();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_gather_new;
	}

	@Override
	protected void initView() {
		StatusBarUtils.setPaddingSmart(this, titleView);
	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			re_type = getIntent().getIntExtra("type", 0);
		}
		re_subjectId = GlobalDataManager.getInstance().getQbHomeSubjectId();
		classifyId = MMKVUtils.getInstance().getString("classify_id");
		// The answer arrives in onResponse with whichApi 28, which builds the pages; nothing is
		// shown until then.
		mPresenter.getData(28, classifyId);
		// Swiping is off, so pages change only through the tabs.
		vp2.setUserInputEnabled(false);
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onResponse(int whichApi, Object[] t) {
		if (whichApi == 28) {
			ScreenBean dd = (ScreenBean) t[0];
			// Any code other than "200" shows the server message and builds no pages.
			if (dd.getCode().equals("200")) {
				screenData = dd.getData();

				ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
				dataDTO.setName("全部");
				dataDTO.setId("");
				// Prepending shifts each server entry one place; e.g. server list [A, B] becomes
				// [全部, A, B], giving three tabs and three fragments.
				screenData.add(0, dataDTO);
				addFragmentByType();
			} else {
				showLongToast(dd.getMsg());
			}
		}
	}

	@Override
	public void onError(int whichApi, String errorMsg) {

	}


	/**
	 * Passes the page at pos, or null when pos is past the end of the list, to restoredPage and
	 * returns its result; callers check for null.
	 */
	private Fragment getFragmentByPos(int pos) {
		// After a restore the adapter shows its restored fragments, which it tags "f" + item id.
		return restoredPage(pos, fragments.size() > pos ? fragments.get(pos) : null);
	}

	/**
	 * Last page cast by refreshFragment for each type; dealBack relies on the wrong, collect and
	 * error-prone ones, which stay null until a tab of that type is selected.
	 */
	private WrongFragment wrongFragment;
	private CollectFragment collectFragment;
	private RecordFragment recordFragment;
	private StudyChapterFragment chapterFragment;
	private StudyImitateFragment imitateFragment;
	private StudyYearFragment yearFragment;
	private StudyErrorProne3Fragment errorProneFragment;
	private ZhiShiShuFragment zhiShiShuFragment;
	private StudyLevelsFragment levelsFragment;
	private StudyDayMouthFragment dayMouthFragment;

	/**
	 * Casts the page at pos to the class addFragmentByType builds for the same type and passes it
	 * the subject id; both methods must map types alike, e.g. types 11 to 13 build
	 * StudyYearFragment pages and are cast to it here, and a mismatch throws ClassCastException.
	 */
	private void refreshFragment(int type, String screenStr, int pos) {
		LogUtils.getInstance().d("refreshFragment---type：" + type + "---screenStr：" + screenStr);
		if (type == 1) {
			wrongFragment = (WrongFragment) getFragmentByPos(pos);
			if (wrongFragment != null) {
				wrongFragment.refreshType(screenStr);
			}
		} else if (type == 2) {
			collectFragment = (CollectFragment) getFragmentByPos(pos);
			if (collectFragment != null) {
				collectFragment.refreshType(screenStr);
			}
		} else if (type == 3) {
			recordFragment = (RecordFragment) getFragmentByPos(pos);
			if (recordFragment != null) {
				// RecordFragment takes a second argument, passed empty here.
				recordFragment.refreshType(screenStr, "");
			}
		} else if (type == 4) {
			chapterFragment = (StudyChapterFragment) getFragmentByPos(pos);
			if (chapterFragment != null) {
				chapterFragment.refreshType(screenStr);
			}
		} else if (type == 5) {

		} else if (type == 6) {
			yearFragment = (StudyYearFragment) getFragmentByPos(pos);
			if (yearFragment != null) {
				yearFragment.refreshType(screenStr);
			}
		} else if (type == 7) {
			imitateFragment = (StudyImitateFragment) getFragmentByPos(pos);
			if (imitateFragment != null) {
				imitateFragment.refreshType(screenStr);
			}
		} else if (type == 8) {
			errorProneFragment = (StudyErrorProne3Fragment) getFragmentByPos(pos);
			if (errorProneFragment != null) {
				errorProneFragment.refreshType(screenStr);
			}
		} else if (type == 9 || type == 10) {
			dayMouthFragment = (StudyDayMouthFragment) getFragmentByPos(pos);
			if (dayMouthFragment != null) {
				dayMouthFragment.refreshType(screenStr);
			}
		} else if (type == 11 || type == 12 || type == 13) {
			yearFragment = (StudyYearFragment) getFragmentByPos(pos);
			if (yearFragment != null) {
				yearFragment.refreshType(screenStr);
			}
		} else if (type == 14) {
			zhiShiShuFragment = (ZhiShiShuFragment) getFragmentByPos(pos);
			if (zhiShiShuFragment != null) {
				zhiShiShuFragment.refreshType(screenStr);
			}
		} else if (type == 16) {
			levelsFragment = (StudyLevelsFragment) getFragmentByPos(pos);
			if (levelsFragment != null) {
				levelsFragment.refreshType(screenStr);
			}
		}
	}

	/**
	 * Must run after fragments, titles and screenData are filled, because the adapter, the tab
	 * labels and the listener index into them by the same position.
	 */
	private void addFragmentToTab() {
		// Hands out the prebuilt instances by position rather than creating new ones.
		vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
			@NonNull
			@Override
			public Fragment createFragment(int position) {
				return fragments.get(position);
			}

			@Override
			public int getItemCount() {
				return fragments.size();
			}
		});
		// Added before the mediator is attached, so tab selections that follow page changes,
		// including the preselection below, also reach refreshFragment.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				CommonUtils.getInstance().setTabTextStyle(tab, true);
				LogUtils.getInstance().d("----" + screenData.get(tab.getPosition()).getId());
				String screenId = screenData.get(tab.getPosition()).getId();
				// Stored globally so the next opening of this screen starts on the same subject
				// through re_subjectId.
				GlobalDataManager.getInstance().setQbHomeSubjectId(screenId);
				refreshFragment(re_type, screenId, tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				CommonUtils.getInstance().setTabTextStyle(tab, false);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		new TabLayoutMediator(tabLayout, vp2, (tab, i) -> tab.setText(titles.get(i))).attach();

		// Opens the first tab whose id equals the stored subject id, without animation; e.g. with
		// [全部, A, B] and B's id stored, page 2 is shown; with no match the pager stays on page 0.
		IntStream.range(0, screenData.size())
				.filter(i -> re_subjectId.equals(screenData.get(i).getId()))
				.findFirst()
				.ifPresent(i -> vp2.setCurrentItem(i, false));
	}

	/**
	 * Sets the screen title and builds one fragment per screenData entry, all of the class for
	 * re_type, titled with the entry name; types 4, 6 and 9 to 13 pass re_type to newInstance so
	 * one class serves several sections.
	 */
	private void addFragmentByType() {
		if (re_type == 1) {//错题集
			ttTitleTv.setText("错题集");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(new WrongFragment());
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 2) {//收藏
			ttTitleTv.setText("试题收藏");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(new CollectFragment());
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 3) {//做题记录
			ttTitleTv.setText("做题记录");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(new RecordFragment());
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 4) {
			ttTitleTv.setText("章节练习");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(StudyChapterFragment.newInstance(re_type));
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 6) {
			ttTitleTv.setText("历年真题");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(StudyYearFragment.newInstance(re_type));
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 7) {
			ttTitleTv.setText("模拟试卷");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(new StudyImitateFragment());
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 8) {
			ttTitleTv.setText("易错题");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(new StudyErrorProne3Fragment());
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 9 || re_type == 10) {
			// Types 9 and 10 share one fragment class and differ only in title and the type passed
			// to it.
			ttTitleTv.setText(re_type == 9 ? "周测试题" : "月测试题");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(StudyDayMouthFragment.newInstance(re_type));
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 11) {
			ttTitleTv.setText("考后估分");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(StudyYearFragment.newInstance(re_type));
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 12) {
			ttTitleTv.setText("模考大赛");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(StudyYearFragment.newInstance(re_type));
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 13) {
			ttTitleTv.setText("课后训练");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(StudyYearFragment.newInstance(re_type));
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 14) {
			ttTitleTv.setText("知识树");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(new ZhiShiShuFragment());
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		} else if (re_type == 16) {
			ttTitleTv.setText("闯关大挑战");
			fragments.clear();
			titles.clear();
			for (ScreenBean.DataDTO dataDTO : screenData) {
				fragments.add(new StudyLevelsFragment());
				titles.add(dataDTO.getName());
			}
			addFragmentToTab();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Targets of the click listeners that the view binding class attaches to the two title-bar
	 * icons.
	 */
	@OnClick({R.id.tt_back_iv, R.id.tt_right_iv})
	public void onBindClick(View view) {
		switch (view.getId()) {
			case R.id.tt_back_iv:
				dealBack();
				break;
			case R.id.tt_right_iv:
				showShareDialog(re_type);
				break;
		}
	}

	private Dialog shareDialog;

	/**
	 * Title is the stored classify name plus the current screen title; the link is this type's
	 * host template with projectIdStr and projectNameStr replaced.
	 */
	private void showShareDialog(int type_first) {
		String titleStr = MMKVUtils.getInstance().getString("classify_name") + "：" + ttTitleTv.getText().toString();
		String textStr = type_first == 11? "速来！估分对答案，抢占先机，快来一起做题吧~":"超全题库，拔高必备。快来一起做题吧~";
		String urlStr = HostConfig.getInstance().getTkShareUrl(type_first).replace("projectIdStr", classifyId).replace("projectNameStr", MMKVUtils.getInstance().getString("classify_name"));

		// Type 8 also gets competitionIdStr replaced, but only when a competition id is stored.
		if (type_first == 8) {//易错题加上竞赛id
			String competitionId = MMKVUtils.getInstance().getString("examCompetitionId");
			if (!TextUtils.isEmpty(competitionId)) {
				urlStr = HostConfig.getInstance().getTkShareUrl(type_first).replace("projectIdStr", classifyId).replace("projectNameStr", MMKVUtils.getInstance().getString("classify_name")).replace("competitionIdStr", MMKVUtils.getInstance().getString("examCompetitionId"));
			}
		}
		// Copied into an effectively final local so the click callback can capture it.
		String finalUrlStr = urlStr;

		// Mode passed on is 1 for type 11 and 2 for every other type; type 11 also has its own
		// share text.
		int finalType_first = type_first == 11? 1:2;
		shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1, new DialogUtils.ViewHadClick() {
			@Override
			public void viewClick(int viewId) {
				// Each share link gets &fromScan=true appended.
				CommonUtils.getInstance().showShare(GatherNewActivity.this, viewId, titleStr, textStr, finalUrlStr + "&fromScan=true", finalType_first);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back key and title back icon both go through dealBack.
		dealBack();
	}

	/**
	 * For types 1, 2 and 8, back goes to the fragment last stored by refreshFragment instead of
	 * finishing, and finish while that field is null. Other types finish directly.
	 */
	private void dealBack() {
		if (re_type == 1) {//错题集
			if (wrongFragment != null) {
				wrongFragment.back();
			} else {
				finish();
			}
		} else if (re_type == 2) {//收藏
			if (collectFragment != null) {
				collectFragment.back();
			} else {
				finish();
			}
		} else if (re_type == 8) {
			if (errorProneFragment != null) {
				errorProneFragment.back();
			} else {
				finish();
			}
		} else {
			finish();
		}
	}
}
