/*
 * Thin layer over Picasso for cab screens. It loads URLs into ImageViews, optionally resized,
 * blurred or with a placeholder, and delivers bitmaps to a listener when the caller has no view.
 * Most ImageView loads go through PicassoUtils. The listener loads build anonymous Targets that
 * add themselves to pendingTargets when created and remove themselves on success or failure, which
 * keeps them reachable while Picasso holds them only weakly.
 */
package com.zalritro.cars.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.appcommons.utils.BlurTransformation;
import com.zalritro.appcommons.utils.PicassoUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImageDownloadUtils {

    /**
     * Read once when the class loads, so the two-argument loadImage always uses the context
     * CabApplication returned at that moment.
     */
    private static Context context = CabApplication.getAppContext();

    /** Picasso holds targets weakly; the listener targets stay here until their load ends. */
    private static final Set<Target> pendingTargets = Collections.synchronizedSet(new HashSet<Target>());

    public static void loadImage(String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {

        // Null or empty URLs are skipped before reaching PicassoUtils.
        if (CabCommonUtils.isNullOrEmpty(imageUrl))
            return;
        PicassoUtils.newInstance().loadImage(context, imageUrl, imageView);

    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView, int width, int height) {
        // Only a null URL is skipped here; an empty URL still goes to PicassoUtils.
        if (imageUrl == null) return;
        PicassoUtils.newInstance().loadImage(context, imageUrl, imageView, width, height);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView, int width, int height, int placeHolder) {
        PicassoUtils.newInstance().loadImage(context, imageUrl, imageView, width, height, placeHolder);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView, BlurTransformation blurTransformation, int width, int height) {
        // Calls the global Picasso instance directly, resizing to width by height before the blur
        // transformation runs.
        Picasso.get()
                .load(imageUrl)
                .resize(width, height)
                .transform(blurTransformation)
                .into(imageView);
    }

    public static void loadImage(Context context, String imageUrl, final ImageDownloadListener imageDownloadListener) {
        Picasso.get()
                .load(imageUrl)
                .into(new Target() {
                    { pendingTargets.add(this); }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Removed before the listener is called, so the target is released even if
                        // a listener callback throws.
                        pendingTargets.remove(this);
                        imageDownloadListener.onBitmapObtained(bitmap);
                        // Wraps the bitmap using the app's resources. The listener always receives
                        // the bitmap first and then the drawable.
                        BitmapDrawable drawable = new BitmapDrawable(CabApplication.getAppContext().getResources(), bitmap);
                        imageDownloadListener.onDrawableObtained(drawable);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        pendingTargets.remove(this);
                        imageDownloadListener.onFailure(errorDrawable);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    public static void loadImage(Context context, String imageUrl, int width, int height, final ImageDownloadListener imageDownloadListener) {
        Picasso.get()
                .load(imageUrl)
                .resize(width, height)
                .into(new Target() {
                    { pendingTargets.add(this); }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        pendingTargets.remove(this);
                        imageDownloadListener.onBitmapObtained(bitmap);
                        BitmapDrawable drawable = new BitmapDrawable(CabApplication.getAppContext().getResources(), bitmap);
                        imageDownloadListener.onDrawableObtained(drawable);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        pendingTargets.remove(this);
                        imageDownloadListener.onFailure(errorDrawable);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // Unlike the variant above, this one forwards the placeholder, so
                        // onDrawableObtained can fire twice: first with the placeholder, which may
                        // be null, and then with the loaded image.
                        imageDownloadListener.onDrawableObtained(placeHolderDrawable);
                    }
                });
    }

    /**
     * Callbacks for loads that have no ImageView. Success calls onBitmapObtained and then
     * onDrawableObtained; failure calls only onFailure.
     */
    public interface ImageDownloadListener {
        void onBitmapObtained(Bitmap bitmap);

        void onDrawableObtained(Drawable drawable);

        void onFailure(Drawable errorDrawable);
    }

    /**
     * An instance method, unlike the rest; the same placeholder resource is also shown when
     * loading fails.
     */
    public void loadImage(Context context, String imageUrl, ImageView imageView,int placeholder) {
        Picasso.get()
                .load(imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
