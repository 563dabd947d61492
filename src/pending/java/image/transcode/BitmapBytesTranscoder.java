/*
 * Encodes a Bitmap resource into a byte-array resource with Bitmap.compress, using the format and
 * quality given to the constructor. It releases the input resource once the bytes are written.
 */
package image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bytes.ByteArrayResource;

import java.io.ByteArrayOutputStream;

import options.RequestOptions;

import engine.Resource;

/**
 * An {@link image.transcode.ResourceTranscoder} that converts {@link android.graphics.Bitmap Bitmaps} into byte arrays using
 * {@link Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)} with {@link
 * android.graphics.Bitmap.CompressFormat#JPEG} and quality 100 by default.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull RequestOptions options) {
        // Compression must finish before recycle, because compress reads the bitmap's pixels. The
        // input is recycled even though it came from the caller, so the caller must not use it
        // afterward.
        Bitmap bitmap = toTranscode.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, os);
        toTranscode.recycle();
        // The output wraps a fresh array from the in-memory stream, independent of the recycled
        // bitmap.
        return new ByteArrayResource(os.toByteArray());
    }
}
