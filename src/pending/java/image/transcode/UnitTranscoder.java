package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.RequestOptions;

import engine.Resource;

/**
 * A transcoder that does nothing.
 *
 * @param <Z> any type
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every type parameter, because transcode never touches Z values.
     */
    private static final UnitTranscoder<?> instance = new UnitTranscoder<>();

    /**
     * Get the UnitTranscoder instance cast to any type.
     */
    public static <Z> ResourceTranscoder<Z, Z> get() {
        return (ResourceTranscoder<Z, Z>) instance;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull RequestOptions options) {
        // Returns the very same resource object, so ownership stays with the caller.
        return toTranscode;
    }
}
