/*
 * Converts a Drawable resource to bytes by delegating on the drawable's runtime class. A
 * BitmapDrawable's bitmap is wrapped in a new BitmapResource backed by the pool and encoded by the
 * bitmap transcoder. A GifDrawable resource is reinterpreted and encoded by the GIF transcoder.
 * Any other drawable gives null.
 */
package image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pool.BitmapPool;

import bitmap.BitmapResource;

import gif.GifDrawable;

import options.RequestOptions;

import engine.Resource;

/**
 * A {@code ResourceTranscoder} that converts {@code BitmapDrawable}s to bytes using the provided {@code
 * ResourceTranscoder} for {@code Bitmap}s.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    /**
     * Only used to wrap bitmaps taken out of a BitmapDrawable, so the bitmap transcoder receives a
     * pool-backed resource.
     */
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;

        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull RequestOptions options) {
        Drawable drawable = toTranscode.get();
        // In this case only the inner bitmap goes on, in a newly obtained BitmapResource; the
        // original Drawable resource is not passed to the bitmap transcoder.
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                            bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The instanceof check above guarantees that get() on the reinterpreted resource
            // yields a GifDrawable.
            return gifTranscoder.transcode(asGifResource(toTranscode), options);
        }
        // Neither a bitmap nor a GIF drawable: nothing to transcode.
        return null;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static Resource<GifDrawable> asGifResource(@NonNull Resource<Drawable> toConvert) {
        // Going through the raw Resource type is needed, because Java does not allow a direct cast
        // from Resource<Drawable> to Resource<GifDrawable>. Only the static type changes; the
        // object is the same.
        return (Resource<GifDrawable>) (Resource) toConvert;
    }
}
