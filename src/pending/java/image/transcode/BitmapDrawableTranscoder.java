/*
 * Turns a Bitmap resource into a BitmapDrawable resource by handing it, with the stored Resources,
 * to BitmapDrawableResource.obtain.
 */
package image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bitmap.BitmapDrawableResource;

import util.Preconditions;

import options.RequestOptions;

import engine.Resource;

/**
 * An {@link image.transcode.ResourceTranscoder} that converts {@link android.graphics.Bitmap Bitmaps} into {@link
 * android.graphics.drawable.BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // A null Resources fails at construction rather than later during transcoding.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull RequestOptions options) {
        // The input resource is passed straight to obtain and is not recycled here.
        return BitmapDrawableResource.obtain(resources, toTranscode);
    }
}
