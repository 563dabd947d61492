/*
 * Turns a GIF drawable resource into a byte-array resource from the drawable's buffer, via
 * ByteBufferUtil.toBytes.
 */
package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bytes.ByteArrayResource;

import java.nio.ByteBuffer;

import gif.GifDrawable;

import util.ByteBufferUtil;

import options.RequestOptions;

import engine.Resource;

public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull RequestOptions options) {
        GifDrawable gifData = toTranscode.get();
        // The bytes come from the drawable's stored buffer, not from re-encoding its frames. The
        // input resource is not recycled here.
        ByteBuffer byteBuffer = gifData.getBuffer();
        byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);
        return new ByteArrayResource(bytes);
    }
}
