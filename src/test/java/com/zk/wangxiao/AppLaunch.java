package com.zk.wangxiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way a launcher does (StartActivity, the manifest's MAIN/LAUNCHER) against the stand-in backend,
 * follows the screens the app itself opens, and prints the screen it reaches with the texts it shows.
 * Run with: mvn -q test -Dtest=AppLaunch   (not part of the test suite: its name matches no test pattern)
 */
public class AppLaunch extends AppTest {

    @Test
    public void launch() {
        Activity screen = follow(Robolectric.buildActivity(StartActivity.class).setup().get());
        if (screen instanceof GuideActivity) {
            // A first launch: read the notice, agree, and start from the guide's last page, as a person would.
            show(screen);
            click(screen.findViewById(R.id.agree_tv));
            ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(2);
            waitUntil(() -> true);
            click(screen.findViewById(R.id.guide_btn_start));
            screen = follow(screen);
        }
        show(screen);
    }

    private static Activity follow(Activity screen) {
        for (int i = 0; i < 5; i++) {
            waitUntil(() -> true);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            try {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, next).setup();
                screen = ctl.get();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return screen;
    }

    private static void show(Activity screen) {
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
