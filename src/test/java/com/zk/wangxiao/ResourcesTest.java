package com.zk.wangxiao;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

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
        View root = LayoutInflater.from(app).inflate(R.layout.activity_guide, null);
        assertTrue(root.findViewById(R.id.vp) instanceof androidx.viewpager.widget.ViewPager);
        assertTrue(root.findViewById(R.id.tips_rl) instanceof android.widget.RelativeLayout);
    }
}
