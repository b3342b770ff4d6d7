/*
 * Helpers for Robolectric tests of the home tab. Before each test the login is cleared, project
 * 101 is stored as the chosen exam and newClick is reset. A test then builds MainActivity, waits
 * for HomeNewFragment and moves vp2 to a sub-page, waiting until that page's fragment has a view.
 * Lists are driven by calling the BaseQuickAdapter listeners directly and then idling the main
 * looper, so that posted work runs before the assertions. Reflection reaches private fields, and
 * api and points query the backend over OkHttp with the stored token to check state on the server
 * side.
 */
package com.zk.wangxiao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.AppTest;
import com.zk.wangxiao.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the home-tab tests. */
public abstract class HomeTabTest extends AppTest {

    /**
     * Runs before each test. The values must be in MMKV before main() builds the activity for them
     * to be there when it is created.
     */
    @Before
    public void project101() {
        DBManager.delLogin(app());
        project("101", "初级会计");
        MMKVUtils.getInstance().put("newClick", "0");
    }

    /**
     * Writes the id and the name together, so the stored pair always describes one project.
     */
    static void project(String id, String name) {
        MMKVUtils.getInstance().put("classify_id", id);
        MMKVUtils.getInstance().put("classify_name", name);
    }

    static MainActivity main() {
        // setup() takes the activity through create, start, resume and visible in one call.
        return org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static HomeNewFragment home(MainActivity m) {
        // The fragment is looked up again after the wait because the waitUntil condition only
        // reports that it exists.
        waitUntil(() -> child(m.getSupportFragmentManager(), HomeNewFragment.class) != null);
        return child(m.getSupportFragmentManager(), HomeNewFragment.class);
    }

    /** A sub-tab of the home tab, selected the way the tab row selects it. */
    static <T extends Fragment> T page(HomeNewFragment h, int i, Class<T> c) {
        // Passing false switches the page without smooth scrolling. The wait below then needs both
        // the fragment and its view, because a ViewPager2 page can be added before its view is
        // created.
        h.vp2.setCurrentItem(i, false);
        waitUntil(() -> child(h.getChildFragmentManager(), c) != null && child(h.getChildFragmentManager(), c).getView() != null);
        return child(h.getChildFragmentManager(), c);
    }

    /**
     * Returns the first direct child of fm that is an instance of c, subclasses included, or null
     * when there is none. Fragments nested deeper are not searched.
     */
    static <T> T child(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        return null;
    }

    /** A private field of a screen or adapter (listeners and lists the code keeps to itself). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        // Walks from the runtime class up to Object and returns the first field found with that
        // name, so a field in a subclass hides one of the same name in a superclass. If no class
        // has it, an AssertionError is thrown.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // the superclass may hold it
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    static void set(Object o, String name, Object value) throws Exception {
        // Looks only at the object's own class, so a field declared in a superclass throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** Asserts the screen the activity started last and returns its intent. */
    static Intent started(Activity a, String screen) {
        Intent i = nextStarted(a);
        assertNotNull("nothing started, expected " + screen, i);
        // The regex strips everything up to the last dot: "com.zk.wangxiao.my.SettingsActivity"
        // becomes "SettingsActivity", which is then compared with screen.
        assertEquals(screen, i.getComponent().getClassName().replaceAll(".*\\.", ""));
        return i;
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    static int size(RecyclerView rv) {
        // Gives -1 while no adapter is set, which keeps "not bound yet" apart from a bound but
        // empty list (0). Any adapter that is set must be a BaseQuickAdapter.
        return rv.getAdapter() == null ? -1 : adapter(rv).getData().size();
    }

    /** Taps row i of a list the way its item listener receives it. */
    static void tap(RecyclerView rv, int i) {
        // Uses the raw type so the listener can be called without matching the adapter's generics.
        // A list with no item listener fails here with a NullPointerException.
        BaseQuickAdapter a = adapter(rv);
        a.getOnItemClickListener().onItemClick(a, rv, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a child button of row i. */
    static void tapChild(RecyclerView rv, int i, int viewId) {
        BaseQuickAdapter a = adapter(rv);
        // A detached View that only carries the id, because the child listener tells the buttons
        // apart by view id.
        View v = new View(rv.getContext());
        v.setId(viewId);
        a.getOnItemChildClickListener().onItemChildClick(a, v, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Gives "" when no toast has been shown, so callers can compare strings without a null
        // check.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    static void idleFor(int seconds) {
        // Moves the paused main-looper clock forward and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Every TextView shown under the view. */
    static List<TextView> texts(View v) {
        // Depth-first, starting with v itself. Visibility is not checked, so hidden TextViews are
        // collected too.
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** True when a text under the view contains the words with a highlight colour span on them. */
    static boolean highlighted(View v, String words) {
        for (TextView t : texts(v)) {
            CharSequence s = t.getText();
            // Requires a Spanned text that contains the words and has at least one
            // ForegroundColorSpan anywhere in it. The span does not have to lie over the words.
            if (s instanceof Spanned && s.toString().contains(words)
                    && ((Spanned) s).getSpans(0, s.length(), ForegroundColorSpan.class).length > 0) {
                return true;
            }
        }
        return false;
    }

    /** Calls the stand-in backend as the logged-in user (GET without a body). */
    static JsonObject api(String path, String body) throws Exception {
        // Builds the URL as server.url() + "/apis/" + path and sends the logged-in token in the
        // xtoken header.
        Request.Builder b = new Request.Builder().url(server.url() + "/apis/" + path).header("xtoken", DBManager.getToken(app()));
        // A null body gives a GET. Any other body, "{}" included, is sent as a JSON POST.
        Request req = body == null ? b.build() : b.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body)).build();
        // The whole reply must be a JSON object, or getAsJsonObject throws.
        return JsonParser.parseString(new OkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
    }

    static int points() throws Exception {
        // Posts "{}" and reads data.scoreResidue as an int.
        return api("coursera/integral/user", "{}").getAsJsonObject("data").get("scoreResidue").getAsInt();
    }

    static void visible(View v) {
        // Only VISIBLE passes; both INVISIBLE and GONE fail.
        assertEquals(View.VISIBLE, v.getVisibility());
    }

}
