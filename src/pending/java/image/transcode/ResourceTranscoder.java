package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.RequestOptions;

import engine.Resource;

/**
 * An interface for transforming one type of resource into another.
 *
 * @param <Z> The type of the input resource.
 * @param <R> The type of the output resource.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Transcodes a resource from one type to another and returns the transcoded resource, or {@code null} if the input
     * resource could not be transcoded.
     *
     * @param toTranscode The resource to transcode.
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull RequestOptions options);
}
