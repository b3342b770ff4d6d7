/*
 * Checks that the built layout resources load under Robolectric. The guide layout must give the
 * widget classes the code casts its views to. Every layout under src/main/res/layout must inflate
 * with no labelled TextView showing text that the start of its own id name matches.
 */
package com.zk.wangxiao;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources aapt builds from src/main/res load in Robolectric, with the view types the code casts to. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void guideLayoutInflatesWithTheBoundViewTypes() {
        Application app = RuntimeEnvironment.getApplication();
        // A null root is enough here, because only the classes of the views found by id are
        // checked.
        View root = LayoutInflater.from(app).inflate(R.layout.activity_guide, null);
        assertTrue(root.findViewById(R.id.vp) instanceof androidx.viewpager.widget.ViewPager);
        assertTrue(root.findViewById(R.id.tips_rl) instanceof android.widget.RelativeLayout);
    }

    /** No label shows its own view id ("tv", "submit", "this_week"...) in place of a word. */
    @Test
    public void noViewShowsItsIdAsItsLabel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        // The files are listed from disk relative to the working directory. Each name without .xml
        // is then looked up as a field of R.layout by reflection, which throws for a file with no
        // matching resource.
        for (String file : new java.io.File("src/main/res/layout").list()) {
            String layout = file.replace(".xml", "");
            // Each layout gets a fresh FrameLayout parent, so layouts whose root is a merge tag
            // can still be inflated with attachToRoot true.
            FrameLayout parent = new FrameLayout(app);
            LayoutInflater.from(app).inflate(R.layout.class.getField(layout).getInt(null), parent, true);
            noIdLabels(parent, layout);
        }
    }

    private static void noIdLabels(View v, String layout) {
        if (v instanceof TextView && v.getId() != View.NO_ID) {
            String text = ((TextView) v).getText().toString();
            // Fails when the text is non-empty and the id's entry name starts with it, e.g. id
            // this_week showing "this_week" or "this". Empty text always passes.
            assertFalse(layout + " shows \"" + text + "\"", !text.isEmpty() && v.getResources().getResourceEntryName(v.getId()).startsWith(text));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                noIdLabels(((ViewGroup) v).getChildAt(i), layout);
            }
        }
    }
}
