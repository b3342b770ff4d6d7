package com.torvaro.comment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen jumps, and the activity manager (getAppManager) that keeps the opened screens in order.
 * Screens are added but never removed by their owners, so destroyed ones are dropped on every
 * call and currentActivity() only returns a live screen.
 */
public class ActivityUtils {

    private final List<Activity> activityStack = new ArrayList<>();

    private static final class SingleHolder {
        static ActivityUtils mInstance = new ActivityUtils();
    }

    public static ActivityUtils getAppManager() {
        return SingleHolder.mInstance;
    }

    /**
     * bundle (may be null) goes into the intent as its extras.
     */
    public static void jumpToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void prune() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).isDestroyed()) {
                activityStack.remove(i);
            }
        }
    }

    public void addActivity(Activity activity) {
        prune();
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * The last opened screen still alive, or null.
     */
    public Activity currentActivity() {
        prune();
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * Takes the screen off the list without finishing it.
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
        prune();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        prune();
    }

    /**
     * Finishes every open screen of the class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
        prune();
    }

    public void exitAll() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
