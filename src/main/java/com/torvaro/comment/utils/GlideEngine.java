/*
 * Loads images with Glide into ImageViews for the app and for PictureSelector, which calls it
 * through the ImageEngine interface. Every load first goes through with(), which returns null for
 * a null context or a destroyed Activity; the load is then skipped without any callback. One
 * shared instance comes from getInstance. The preview load decodes to a Bitmap itself so it can
 * choose between the plain view and the subsampling view for long images.
 */
package com.torvaro.comment.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loading for the app, also used as PictureSelector's image engine. Loads for a
 * missing context or a destroyed screen are skipped, as Glide would throw.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Holder class: the instance is created on the first getInstance call, and the JVM's class
     * initialisation makes that happen once.
     */
    private static final class SingleHolder {
        static GlideEngine mInstance = new GlideEngine();
    }

    public static GlideEngine getInstance() {
        return SingleHolder.mInstance;
    }

    private RequestManager with(Context context) {
        // Glide.with throws for an Activity that is already destroyed, which a load started from a
        // late callback can hit.
        if (context == null || context instanceof Activity && ((Activity) context).isDestroyed()) {
            return null;
        }
        return Glide.with(context);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(url).into(imageView);
        }
    }

    /**
     * placeholder shows while loading and when the load fails.
     */
    public void loadImage(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            // The same drawable serves as placeholder and error image, so a failed load keeps
            // showing it.
            rm.load(url).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    public void loadDrawable(Context context, @DrawableRes int resId, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(resId).into(imageView);
        }
    }

    public void loadAsGifImage(Context context, @DrawableRes int resId, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.asGif().load(resId).into(imageView);
        }
    }

    /**
     * For files rewritten under the same path, such as the signature.
     */
    public void loadImageNoCache(Context context, String path, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            // Skipping both caches makes Glide read the file again on each call, so a file
            // rewritten under the same path shows its new content.
            rm.load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }
    }

    /**
     * Preview of a long image: it goes into longImageView, any other into imageView.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        RequestManager rm = with(context);
        if (rm == null) {
            return;
        }
        // Decoded as a Bitmap rather than straight into a view, so its width and height can be
        // checked before a view is picked.
        rm.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The loading state is hidden on failure too, so the indicator never stays up;
                // neither view is changed.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Without a longImageView every image goes to imageView; otherwise
                // MediaUtils.isLongImg decides from the pixel size.
                boolean isLong = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setVisibility(View.VISIBLE);
                    // Center-crop as the minimum scale makes the image fill the view at its
                    // smallest zoom.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setImageBitmap(resource);
                }
            }

            // Nothing is done when Glide clears the request; the views keep the last bitmap.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            // Folder covers are decoded at 180×180 and grid thumbnails at 200×200, cropped to
            // fill, so list items hold only small bitmaps.
            rm.asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
