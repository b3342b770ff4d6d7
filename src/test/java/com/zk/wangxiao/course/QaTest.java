/*
 * Drives the Q&A screens under Robolectric: the home Q&A tab with its paging, subject filter,
 * my-questions page and project change, plus the ask screen, course and class Q&A lists, search
 * with saved history, and question details. setUp stores project 101 (初级会计) in MMKV and logs in as
 * one member before each test, so every screen reads that project and acts as that member.
 * Questions are seeded by posting straight to the backend with the member's token. Uploads are
 * checked by fetching the URLs the app stored and comparing what they serve. Page fragments are
 * reached through ViewPager2's "f" plus position tags once waitUntil sees them.
 */
package com.zk.wangxiao.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.R;
import com.zk.wangxiao.course.bean.QaDetailsBean;
import com.zk.wangxiao.course.bean.QaListBean;
import com.zk.wangxiao.home.ChooseProjectActivity;
import com.zk.wangxiao.home.HomeQaFragment;
import com.zk.wangxiao.my.FeedbackActivity;
import com.zk.wangxiao.my.QaSubmitActivity;
import com.zk.wangxiao.view.ShowBigImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class QaTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        consent();
        // classify_id and classify_name are the current project the Q&A screens read; one test
        // later switches classify_id to 102.
        MMKVUtils.getInstance().put("classify_id", "101");
        MMKVUtils.getInstance().put("classify_name", "初级会计");
        loginAs("13800000001");
    }

    /** Asks through the backend the way QaSubmitActivity's request 44 does. */
    private static void ask(String content, String subjectId) throws Exception {
        // A question with no picture sends the picture field as an empty string.
        ask(content, subjectId, "");
    }

    private static void ask(String content, String subjectId, String picture) throws Exception {
        // The JSON body is built by concatenation, so content, subjectId and picture must not
        // contain quotes or backslashes. The response is closed without being read.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/apis/coursera/questions/create")
                .addHeader("xtoken", DBManager.getToken(app()))
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"content\":\"" + content + "\",\"subjectId\":\"" + subjectId + "\",\"type\":\"1\",\"picture\":\"" + picture + "\"}")).build()).execute().close();
    }

    private static BaseQuickAdapter<?, ?> adapterOf(View root) {
        // The question lists used here keep their rows in a RecyclerView with id rv backed by a
        // BaseQuickAdapter; the cast fails for any other adapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.rv)).getAdapter();
    }

    private static String title(BaseQuickAdapter<?, ?> a, int i) {
        // i counts from 0 in adapter order, and each item is a QaListBean.DataDTO.DataDTO1.
        return ((QaListBean.DataDTO.DataDTO1) a.getData().get(i)).getTitle();
    }

    /** Taps the grid's add slot (camera and all-files access granted) and returns files named by their text from the gallery. */
    private static void pick(Activity a, RecyclerView grid, String... texts) throws Exception {
        // Grants what the picker checks before it opens: the camera permission, an external
        // directory and all-files access.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir(app().getFilesDir().getPath() + "/ext");
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000000L);   // the picker's double-tap guard reads the paused clock
        // While nothing is picked, position 0 of the grid is the add slot.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_pic_tv));
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The picker allows nine pictures.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        List<LocalMedia> picked = new ArrayList<>();
        for (String text : texts) {
            LocalMedia m = new LocalMedia();
            // Each file holds its own name's UTF-8 bytes, so served() can match uploads back to
            // the names.
            m.setRealPath(Files.write(new File(app().getCacheDir(), text + ".jpg").toPath(), text.getBytes("UTF-8")).toString());
            picked.add(m);
        }
        // Calls the picker's result listener directly, as the gallery would after a choice.
        PictureSelectionConfig.listener.onResult(picked);
    }

    /** What the uploaded pictures' URLs serve. */
    private static HashSet<String> served(List<?> urls) throws Exception {
        HashSet<String> got = new HashSet<>();
        for (Object url : urls) {
            // Collects into a set, so order does not matter and identical contents collapse. Each
            // URL is fetched without the token.
            got.add(new OkHttpClient().newCall(new Request.Builder().url((String) url).build()).execute().body().string());
        }
        return got;
    }

    private static <T extends Activity> T start(Intent i, Class<T> c) {
        // Fails clearly when no activity was started or a different one was, then runs that intent
        // through setup().
        assertNotNull(i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void qaTabPagesFiltersChangesProjectAndAsks() throws Exception {
        // Eleven questions in subject 1011 and one in 1012 make twelve, more than the first page
        // of ten, so loading more must add rows.
        for (int i = 0; i < 11; i++) {
            ask("实务问题" + i, "1011");
        }
        ask("经济法问题", "1012");
        // MainActivity's Q&A page (new HomeQaFragment()), hosted alone
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment qa = new HomeQaFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, qa).commitNow();
        waitUntil(() -> qa.getChildFragmentManager().findFragmentByTag("f0") != null);
        View featured = qa.getChildFragmentManager().findFragmentByTag("f0").getView();
        waitUntil(() -> adapterOf(featured).getData().size() == 10);
        // The last question asked is listed first.
        assertEquals("经济法问题", title(adapterOf(featured), 0));
        adapterOf(featured).getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> adapterOf(featured).getData().size() > 10);

        // subject filter drawer: 全部 + the project's two subjects
        click(qa.getView().findViewById(R.id.sx_tv));
        RecyclerView dr = qa.getView().findViewById(R.id.dr_rv);
        // The drawer lists 全部 followed by project 101's two subjects. Choosing position 2 leaves
        // fewer than ten rows, all in 经济法基础.
        waitUntil(() -> dr.getAdapter().getItemCount() == 3);
        BaseQuickAdapter<?, ?> screen = (BaseQuickAdapter<?, ?>) dr.getAdapter();
        screen.getOnItemClickListener().onItemClick(screen, dr, 2);
        waitUntil(() -> adapterOf(featured).getData().size() < 10);
        for (Object q : adapterOf(featured).getData()) {
            assertEquals("经济法基础", ((QaListBean.DataDTO.DataDTO1) q).getSubjectName());
        }

        // my questions
        ((ViewPager2) qa.getView().findViewById(R.id.vp2)).setCurrentItem(1, false);
        waitUntil(() -> qa.getChildFragmentManager().findFragmentByTag("f1") != null
                && qa.getChildFragmentManager().findFragmentByTag("f1").getView() != null);
        View mine = qa.getChildFragmentManager().findFragmentByTag("f1").getView();
        waitUntil(() -> adapterOf(mine).getData().size() > 0);
        for (Object q : adapterOf(mine).getData()) {
            // The my-questions page holds only rows flagged myQuestion 1.
            assertEquals(1, (int) ((QaListBean.DataDTO.DataDTO1) q).getMyQuestion());
        }

        // ask: QaSubmitActivity with the chosen project's subjects
        click(qa.getView().findViewById(R.id.to_ask_tv));
        QaSubmitActivity submit = start(shadowOf(main).getNextStartedActivity(), QaSubmitActivity.class);
        TagFlowLayout subjects = submit.findViewById(R.id.subject_ft);
        // The ask screen shows the two subjects of the current project.
        waitUntil(() -> subjects.getChildCount() == 2);

        // change the project
        click(qa.getView().findViewById(R.id.select_tv));
        Intent choose = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseProjectActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(0, choose.getIntExtra("type", -1));
        // The result carries no data, so the tab must read the new project from MMKV. Project
        // 102's drawer has two items, 全部 and one subject.
        MMKVUtils.getInstance().put("classify_id", "102");
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, null);
        waitUntil(() -> dr.getAdapter().getItemCount() == 2);
    }

    @Test
    public void qaTabKeepsItsTwoPagesWhenItsViewIsRebuilt() {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment qa = new HomeQaFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, qa).commitNow();
        waitUntil(() -> qa.getChildFragmentManager().findFragmentByTag("f0") != null);
        // Detaching and re-attaching destroys and rebuilds the fragment's view while keeping the
        // fragment, so the tabs are created again and must number exactly two.
        main.getSupportFragmentManager().beginTransaction().detach(qa).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(qa).commitNow();
        assertEquals(2, ((TabLayout) qa.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void submitRefusesEmptyThenAsksAndShowsInMyQuestions() throws Exception {
        QaSubmitActivity a = Robolectric.buildActivity(QaSubmitActivity.class,
                new Intent(app(), QaSubmitActivity.class)).setup().get();
        TagFlowLayout types = a.findViewById(R.id.type_ft), subjects = a.findViewById(R.id.subject_ft);
        // The screen loads two types and two subjects, with one type chosen by default.
        waitUntil(() -> types.getChildCount() == 2 && subjects.getChildCount() == 2);
        assertEquals(1, types.getSelectedList().size());
        assertEquals("初级会计", ((TextView) a.findViewById(R.id.project_tv)).getText().toString());
        // Empty content is refused with a toast, and the screen stays open.
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et)).setText("借贷记账法的规则？");
        click(subjects.getChildAt(1));
        // Two pictures plus the add slot make three cells.
        pick(a, a.findViewById(R.id.rv), "图一", "图二");
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(a.findViewById(R.id.submit_tv));
        // Submitting uploads the pictures, sends the question and finishes the screen.
        waitUntil(() -> a.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // a is the context, so the started intent is read from a's shadow.
        CourseQaActivity.actionStart(a, "", "101", "初级会计");
        CourseQaActivity course = start(shadowOf(a).getNextStartedActivity(), CourseQaActivity.class);
        waitUntil(() -> course.getSupportFragmentManager().findFragmentByTag("f0") != null
                && course.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        View mine = course.getSupportFragmentManager().findFragmentByTag("f0").getView();
        waitUntil(() -> adapterOf(mine).getData().size() > 0);
        assertEquals("借贷记账法的规则？", title(adapterOf(mine), 0));
        // tv_wen, which opens the ask screen, shows on the course list.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_wen).getVisibility());
    
        // the question's details from its row
        BaseQuickAdapter<?, ?> rows = adapterOf(mine);
        // Calls the row click listener directly for position 0, the question just asked.
        rows.getOnItemClickListener().onItemClick(rows, mine, 0);
        QaDetailsActivity d = start(shadowOf(course).getNextStartedActivity(), QaDetailsActivity.class);
        waitUntil(() -> "借贷记账法的规则？".equals(((TextView) d.findViewById(R.id.q_tv)).getText().toString()));
        List<?> pictures = ((BaseQuickAdapter<?, ?>) ((RecyclerView) d.findViewById(R.id.q_rv)).getAdapter()).getData();
        // The details' picture list holds URLs, and fetching them returns both files' contents.
        assertEquals(new HashSet<>(Arrays.asList("图一", "图二")), served(pictures));
        assertEquals(View.VISIBLE, d.findViewById(R.id.zw_ll).getVisibility());

        // search it, with the saved history
        click(mine.findViewById(R.id.search_rl));
        QaSearchActivity search = start(shadowOf(course).getNextStartedActivity(), QaSearchActivity.class);
        EditText box = search.findViewById(R.id.search_et);
        box.setText("借贷");
        // IME_ACTION_SEARCH runs the search and saves 借贷 as the first history entry.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.search_rv);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("借贷", AppUtils.getInstance().getSearchHistory().get(0));
        click(mine.findViewById(R.id.search_rl));
        QaSearchActivity again = start(shadowOf(course).getNextStartedActivity(), QaSearchActivity.class);
        // A second search screen shows the one saved term. del_iv asks for confirmation, and ok_tv
        // clears the history and hides the flow.
        assertEquals(1, ((TagFlowLayout) again.findViewById(R.id.search_history_flow)).getChildCount());
        click(again.findViewById(R.id.del_iv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        assertTrue(AppUtils.getInstance().getSearchHistory().isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.search_history_flow).getVisibility());
    }

    @Test
    public void searchWithNoMatchClearsTheEarlierResults() throws Exception {
        ask("借贷记账法的规则？", "1011");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QaSearchActivity.actionStart(from, "", 4, "101");
        QaSearchActivity search = start(shadowOf(from).getNextStartedActivity(), QaSearchActivity.class);
        EditText box = search.findViewById(R.id.search_et);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.search_rv)).getAdapter();
        box.setText("借贷");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !found.getData().isEmpty());
        // A keyword with no match must empty the adapter rather than leave the 借贷 results showing.
        box.setText("没有这个问题");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> found.getData().isEmpty());
    }

    @Test
    public void detailsShowPicturesRepliesFollowsUpAndCloses() throws Exception {
        // The picture URL is only shown and opened here, never fetched.
        ask("图片问题", "1011", "http://pic.example/a.png");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String id = null;
        // Looks the question up by keyword through the list endpoint to learn its id.
        okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/apis/coursera/questions/list")
                .addHeader("xtoken", DBManager.getToken(app())).post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"type\":1,\"keyword\":\"图片问题\"}")).build()).execute();
        id = com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        QaDetailsActivity.actionStart(from, id, "");
        QaDetailsActivity d = start(shadowOf(from).getNextStartedActivity(), QaDetailsActivity.class);
        RecyclerView pics = d.findViewById(R.id.q_rv);
        waitUntil(() -> pics.getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> pa = (BaseQuickAdapter<?, ?>) pics.getAdapter();
        // Tapping the picture opens the full-size viewer.
        pa.getOnItemClickListener().onItemClick(pa, pics, 0);
        assertEquals(ShowBigImageActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // An empty reply is refused with the same toast as an empty question.
        click(d.findViewById(R.id.submit_btn));
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et)).setText("还有一个问题");
        pick(d, d.findViewById(R.id.check_rv), "回复图");
        File picture = new File(app().getCacheDir(), "回复图.jpg");
        assertTrue(picture.delete());   // a picture that cannot be sent stops the reply with a message
        click(d.findViewById(R.id.submit_btn));
        waitUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // With the file written back, the next attempt uploads it and shows a confirmation dialog,
        // and ok_tv sends the reply.
        Files.write(picture.toPath(), "回复图".getBytes("UTF-8"));
        click(d.findViewById(R.id.submit_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        RecyclerView answers = d.findViewById(R.id.rv);
        waitUntil(() -> answers.getAdapter().getItemCount() == 1);
        QaDetailsBean.DataDTO.AnswerListDTO reply = (QaDetailsBean.DataDTO.AnswerListDTO) ((BaseQuickAdapter<?, ?>) answers.getAdapter()).getData().get(0);
        // The reply's picture URL serves the file's text.
        assertEquals(new HashSet<>(Arrays.asList("回复图")), served(Arrays.asList(reply.getPicture())));

        click(d.findViewById(R.id.follow_q_ll));
        Intent follow = shadowOf(d).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), follow.getComponent().getClassName());
        // Following up opens feedback with type 3 and the question's id.
        assertEquals(3, follow.getIntExtra("type", 0));
        assertEquals(id, follow.getStringExtra("id"));

        // close_this_tv ends the conversation and finishes the screen.
        click(d.findViewById(R.id.close_this_tv));
        waitUntil(d::isFinishing);
        assertEquals("会话已结束！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classQaInEnterCourseListsProjectQuestionsAndAsksForTheClass() {
        // EnterCourseActivity's Q&A tab (CourseQaEnterCourseFragment.newInstance(studentId, projectId, projectName)), hosted alone
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // studentId s1 and project 101 become the kid and projectId extras of the ask screen.
        Fragment tab = com.zk.wangxiao.study.CourseQaEnterCourseFragment.newInstance("s1", "101", "初级会计");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> tab.getChildFragmentManager().findFragmentByTag("f0") != null
                && tab.getChildFragmentManager().findFragmentByTag("f0").getView() != null);
        View course = tab.getChildFragmentManager().findFragmentByTag("f0").getView();
        waitUntil(() -> adapterOf(course).getData().size() > 0);
        // Unlike the home tab, the class list also shows the search bar.
        assertEquals(View.VISIBLE, course.findViewById(R.id.search_rl).getVisibility());
        click(course.findViewById(R.id.tv_wen));
        Intent ask = shadowOf(host).getNextStartedActivity();
        assertEquals(QaSubmitActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("s1", ask.getStringExtra("kid"));
        assertEquals("101", ask.getStringExtra("projectId"));
    }
}
