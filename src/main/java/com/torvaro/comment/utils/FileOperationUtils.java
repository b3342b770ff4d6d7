/*
 * Works with files on disk for the download screens: copies an asset out to a folder, lists the
 * files directly in a folder, opens one in another app through a content URI, deletes files and
 * folders recursively, and reports sizes as text. Folder sizes and free space both pass through
 * getFormatSize, so every size string shares its units and rounding. All methods are static, keep
 * no state and run on the calling thread.
 */
package com.torvaro.comment.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StatFs;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.torvaro.comment.define.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File helpers for downloads: copy, list, open, delete and sizes.
 */
public class FileOperationUtils {

    /**
     * copyAssetsToDst tells it the result exactly once: onFailed with the exception message, or
     * onSuccess after both streams are closed.
     */
    public interface CopyListener {
        void onSuccess();

        void onFailed(String error);
    }

    /**
     * Copies the asset file to dstDir/assetName. Runs on the calling thread.
     */
    public static void copyAssetsToDst(Context context, String assetName, String dstDir, CopyListener listener) {
        File dir = new File(dstDir);
        // The result is ignored: if the folder can't be made, opening the output stream throws and
        // the listener gets onFailed.
        dir.mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, assetName))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // A null message is passed as the text "null"; a file partly written before the
            // failure is left in place.
            if (listener != null) {
                listener.onFailed(String.valueOf(e.getMessage()));
            }
            return;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * The files directly in dir; empty when it doesn't exist.
     */
    public static List<FileBean> getFilesAllMsg(String dir) {
        List<FileBean> list = new ArrayList<>();
        // listFiles gives null when the path is missing or is not a folder, so both give an empty
        // list; sub-folders are skipped, not walked.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(new FileBean(file.getName(), file.length()));
                }
            }
        }
        return list;
    }

    /**
     * Opens the file in another app, shared through the app's FileProvider.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // The authority has to match a FileProvider declared in the manifest, and the file has to
        // lie under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".JSharefileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the receiving app open the content URI; NEW_TASK is needed when the
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // Null for a plain file or a missing path, so the recursion stops there; children go first
        // because a folder is only deleted once it is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Bytes as text: 1536 -> "1.50KB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until below it or at TB: 1536 becomes 1.5 with i = 1, so "1.50KB"; plain
        // bytes get no decimals, so 1023 gives "1023B".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(i == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /**
     * Size of the file, or of everything in the folder, as text.
     */
    public static String getFileOrFilesSize(String path) {
        return getFormatSize(getSize(new File(path)));
    }

    private static long getSize(File file) {
        // A missing path has no children and a length of 0, so it counts as 0 bytes.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * Free space on the storage that holds the app's download folders, as text.
     */
    public static String availSize(Context context) {
        File root = new File(Constants.ROOT_FILEPATH);
        root.mkdirs();
        return getFormatSize(new StatFs(root.getPath()).getAvailableBytes());
    }
}
