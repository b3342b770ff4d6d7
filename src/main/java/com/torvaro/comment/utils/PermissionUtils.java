/*
 * Requests Android permissions and calls the caller back only when all of them are granted.
 * getPermissions swaps MANAGE_EXTERNAL_STORAGE for the storage read and write permissions below
 * Android 11, and calls back at once if everything is already granted; otherwise, for a
 * FragmentActivity, it adds a PermissionFragment. That fragment asks once, in onResume: the
 * runtime dialog first, then the all-files settings page, and finish checks again, calls back or
 * shows a toast, and removes itself. A context that is not a FragmentActivity gets nothing.
 */
package com.torvaro.comment.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions and runs the callback once all are granted (at once when they already
 * are). MANAGE_EXTERNAL_STORAGE is the "all files access" settings page from Android 11 on, and
 * the read/write storage permissions before it. The asking is done by a small fragment without a
 * view, added to the screen, so callers need no result handling.
 */
public class PermissionUtils {

    /**
     * Called at most once per request, and only with every permission granted; a denial gets no
     * call.
     */
    public interface PermissionCallback {
        void granted();
    }

    private static final class SingleHolder {
        static PermissionUtils mInstance = new PermissionUtils();
    }

    public static PermissionUtils getInstance() {
        return SingleHolder.mInstance;
    }

    public void getPermissions(Context context, PermissionCallback callback, String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // Below Android 11 the special permission doesn't exist, so the expanded list never
            // holds it there and Environment.isExternalStorageManager, added in Android 11, is not
            // reached.
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                list.add(permission);
            }
        }
        if (isGranted(context, list)) {
            callback.granted();
        } else if (context instanceof FragmentActivity) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = list;
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitAllowingStateLoss();
        }
    }

    private static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        // All-files access is granted on a settings page rather than by the runtime dialog, so it
        // is read from Environment instead of checkSelfPermission.
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static class PermissionFragment extends Fragment {

        List<String> permissions;
        PermissionCallback callback;
        private boolean requested;

        /**
         * Registered as field initialisers because registerForActivityResult must be called before
         * the fragment is created; the runtime result itself is ignored, as finish checks every
         * permission again.
         */
        private final ActivityResultLauncher<String[]> runtimeLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> askManageStorage());
        private final ActivityResultLauncher<Intent> settingsLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> finish());

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system: the callback is gone, so there is nothing to ask for.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // requested keeps the requests from being shown again when the fragment resumes after
            // the dialog or the settings page closes.
            if (requested || permissions == null) {
                return;
            }
            requested = true;
            List<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && !isGranted(requireContext(), permission)) {
                    runtime.add(permission);
                }
            }
            if (runtime.isEmpty()) {
                askManageStorage();
            } else {
                runtimeLauncher.launch(runtime.toArray(new String[0]));
            }
        }

        private void askManageStorage() {
            // contains is checked first, so below Android 11, where the list never holds it,
            // isExternalStorageManager is not called.
            if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && !Environment.isExternalStorageManager()) {
                // The page for this package is tried first, then the general list, for devices
                // that have only one of them; launch throws when no activity handles the intent.
                Intent[] intents = {new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())),
                        new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)};
                for (Intent intent : intents) {
                    try {
                        settingsLauncher.launch(intent);
                        return;
                    } catch (Exception ignored) {
                        // No such settings page here: try the next one.
                    }
                }
            }
            // Reached with nothing to ask for in settings, or when neither page could be opened.
            finish();
        }

        private void finish() {
            // Checks the whole list again, so a permission denied in the dialog leads to a toast
            // and no callback.
            if (isGranted(requireContext(), permissions)) {
                callback.granted();
            } else {
                Toast.makeText(requireContext(), "权限未开启，无法使用该功能", Toast.LENGTH_SHORT).show();
            }
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
