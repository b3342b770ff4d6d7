/*
 * Runs a search screen with a text field and a five-page ViewPager2: a plain search page hidden
 * from the tab bar, then four category result pages. Text typed by the user or a tag handed back
 * by the plain page fills the field. The search button sends request 206 with the current project
 * id and the trimmed key, and onResponse hands a "200" result to the plain page, hides the tabs
 * and returns to page 0. The plain page's "more" callback switches to a category page and asks it
 * to refresh with the last key. onResume resets the search when the stored project id has changed.
 */
package com.zk.wangxiao.home;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlobalDataManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.home.bean.SearchAllBean;
import com.zk.wangxiao.home.model.HomeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSearchActivity extends BaseActivity<NetPresenter,HomeModel>{
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.search_tv)
    TextViewZj searchTv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.top_title_rl)
    RelativeLayout topTitleRl;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Last key submitted from the search button; null before the first search, emptied when the
     * project changes, and passed to category pages when "more" opens them.
     */
    private String keyStr;
    /**
     * Indexed by pager position; the empty first title belongs to the hidden plain search tab.
     */
    private List<String>titles= Arrays.asList("","资讯","试听课","精选网课","资料");
    /**
     * List order sets the pager position: 0 is the plain search page, 1 to 3 are the
     * HomeSearchFragment pages and 4 is the data page; moreClick relies on these positions.
     */
    private List<Fragment>fragments=new ArrayList<>();
    private HomeNormalSearchFragment normalSearchFragment=new HomeNormalSearchFragment();
    private HomeSearchFragment zxFragment=HomeSearchFragment.newInstance(1,"");
    private HomeSearchFragment stFragment=HomeSearchFragment.newInstance(2,"");
    private HomeSearchFragment kcFragment=HomeSearchFragment.newInstance(3,"");
    private HomeSearchElDataFragment elDataFragment=new HomeSearchElDataFragment();
    /**
     * Set just before the plain page's tag is written into the field, so the afterTextChanged that
     * follows skips cancelling the delayed search; afterTextChanged clears it again.
     */
    private boolean isAutoIn;
    /**
     * X of the latest ACTION_DOWN, stored truncated to a whole number and used to tell the
     * direction of the moves that follow.
     */
    private float mXStart;
    private String projectId;

    public String getKeyStr() {
        return keyStr;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,topTitleRl);
        // Project id sent with search requests; onResume compares it with the stored value to
        // detect a project change.
        projectId= MMKVUtils.getInstance().getString("classify_id");
        // After a recreation the pager shows the pages it restored, so the fields take those.
        normalSearchFragment = restoredPage(0, normalSearchFragment);
        zxFragment = restoredPage(1, zxFragment);
        stFragment = restoredPage(2, stFragment);
        kcFragment = restoredPage(3, kcFragment);
        elDataFragment = restoredPage(4, elDataFragment);
        fragments.add(normalSearchFragment);
        fragments.add(zxFragment);
        fragments.add(stFragment);
        fragments.add(kcFragment);
        fragments.add(elDataFragment);
        // createFragment returns the existing instances from fragments rather than building new
        // ones, so the fields point at the pages the pager shows.
        vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(),getLifecycle()) {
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

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CommonUtils.getInstance().setTabTextStyle(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // attach links each tab to the page at the same position, so titles must keep the same
        // size and order as fragments.
        new TabLayoutMediator(tabLayout,vp2,(tab, position) -> tab.setText(titles.get(position))).attach();
        // The first tab hosts the plain search page and is collapsed so it is not shown
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt!=null){
            View v=tabAt.view;
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // A zero width keeps tab 0 in the TabLayout, in step with page 0, while giving it no
            // visible area.
            params.width=0;
            v.setLayoutParams(params);
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        // ViewPager2 handles swipes in its single child view, so touches are intercepted there.
        View childAt = vp2.getChildAt(0);
        // Block swiping on the first page and swiping back from the second page
        childAt.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mXStart=(int) motionEvent.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returning true consumes the move so the pager does not scroll. Example: on
                    // page 1 a drag from x 100 to x 160 gives 60 > 0, a swipe back toward page 0,
                    // and is blocked; a drag to x 40 passes through and can move to page 2.
                    if (vp2.getCurrentItem()==0||(vp2.getCurrentItem()==1&&((motionEvent.getX()-mXStart)>0))){
                        return true;
                    }
                    break;
            }

            return false;
        });

        normalSearchFragment.setHomeDataListener(new HomeNormalSearchFragment.HomeDataListener() {
            @Override
            public void backSearchTag(String tag,boolean isSearch) {
                // Marks the coming text change as programmatic; when the tag is empty no text is
                // set, so the flag stays set until the next text change.
                isAutoIn=true;
                if (searchEt==null||searchTv==null){
                    return;
                }
                if (!TextUtils.isEmpty(tag)){
                    searchEt.setText(tag);
                    searchEt.setSelection(searchEt.getText().length());
                }else {
                    searchEt.setHint("请输入搜索词");
                }
                if (isSearch){
                    // Runs the same path as a tap on the search button, including the request.
                    searchTv.performClick();
                }
            }

            @Override
            public void moreClick(int type) {
                // Any type, including an unmatched one, shows the tab bar; only types 3 to 6
                // switch pages, and 8 opens another screen.
                tabLayout.setVisibility(View.VISIBLE);
                switch (type){
                    case 8:
                        ActivityUtils.jumpToActivity(HomeSearchActivity.this,OpenCourseActivity.class, null);
                        break;
                    case 3:
                        // Page index and fragment are paired by their positions in fragments: type
                        // 5 goes to index 4 and type 6 to index 3.
                        vp2.setCurrentItem(1,false);
                        zxFragment.onRefreshTag(keyStr);
                        break;
                    case 4:
                        vp2.setCurrentItem(2,false);
                        stFragment.onRefreshTag(keyStr);
                        break;
                    case 5:
                        vp2.setCurrentItem(4,false);
                        elDataFragment.onRefreshTag(keyStr);
                        break;
                    case 6:
                        vp2.setCurrentItem(3,false);
                        kcFragment.onRefreshTag(keyStr);
                        break;
                }
            }

            @Override
            public void noViewBack(boolean isData) {
               tabLayout.setVisibility(isData?View.VISIBLE:View.GONE);
            }


        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence selection, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence selection, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A user edit cancels the plain page's pending delayed search; a tag written by
                // the plain page does not.
                if (!isAutoIn){
                    normalSearchFragment.cancelPostDelaySearch(true);
                }
                isAutoIn=false;
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    // Blank or all-space text brings the pager back to the plain search page.
                    vp2.setCurrentItem(0,false);
                    if (normalSearchFragment!=null&&vp2.getCurrentItem()!=0&&editable.toString().isEmpty()){
                        tabLayout.setVisibility(View.VISIBLE);
                        normalSearchFragment.setSearch(false);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only request 206, the search, is handled; other ids and all errors are ignored.
        if (whichApi == 206){
            SearchAllBean bean= (SearchAllBean) t[0];
            if (bean.getCode().equals("200")){
                if (normalSearchFragment!=null){
                    normalSearchFragment.setSearchResultData(bean);
                }
                // Results are shown inside the plain search page, so the category tabs are hidden.
                tabLayout.setVisibility(View.GONE);
                vp2.setCurrentItem(0,false);
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.select_tv,R.id.search_tv,R.id.cancel_tv})
    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.select_tv:
                // The project is picked in another screen; onResume compares the stored classify
                // id with projectId when this screen returns.
                ChooseProjectActivity.actionStart(this, 3);
                if (normalSearchFragment!=null){
                    normalSearchFragment.cancelPostDelaySearch(true);
                }
                break;
            case R.id.cancel_tv:
                if (normalSearchFragment!=null){
                    normalSearchFragment.cancelPostDelaySearch(true);
                }
                // The pending delayed search is cancelled before the screen finishes.
                finish();
                break;
            case R.id.search_tv:
                AppUtils.getInstance().closeInputMethod(this,searchTv);
                // Trimmed so a key of only spaces counts as empty and sends no request.
                keyStr=searchEt.getText().toString().trim();
                searchEt.setSelection(searchEt.getText().length());
                if (!TextUtils.isEmpty(keyStr)){
                    mPresenter.getData(206,projectId, keyStr);
                    // Stores the key app-wide as well as in keyStr.
                    GlobalDataManager.getInstance().setSearchKey(keyStr);
                    if (normalSearchFragment!=null){
                        normalSearchFragment.cancelPostDelaySearch(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String name=MMKVUtils.getInstance().getString("classify_name");
        selectTv.setText(name);
        String classifyId = MMKVUtils.getInstance().getString("classify_id");
        // Nothing is reset when no id is stored or when it equals projectId; otherwise the old key
        // no longer fits the new project.
        if (TextUtils.isEmpty(classifyId)|| projectId.equals(classifyId)) return;
        projectId =classifyId;
        keyStr ="";
        GlobalDataManager.getInstance().setSearchKey("");
        if (!searchEt.getText().toString().isEmpty()){
            // Clearing the text fires afterTextChanged, which also returns the pager to page 0;
            // the check avoids a change when the field is already empty.
            searchEt.setText("");
        }
        tabLayout.setVisibility(View.VISIBLE);
        vp2.setCurrentItem(0,false);
    }

}
