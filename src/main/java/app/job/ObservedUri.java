/*
 * Value pairing a Uri with an int of flags, compared and hashed on both fields so it can serve as
 * a set element or map key.
 */
package app.job;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class ObservedUri {
    private final Uri uri;
    private final int flags;

    public ObservedUri(@NonNull Uri uri, int flags) {
        // Checked at runtime too, since @NonNull is only an annotation and does not stop a null
        // argument.
        if (uri == null) {
            throw new IllegalArgumentException("URI must not be null.");
        }
        this.uri = uri;
        this.flags = flags;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObservedUri)) {
            return false;
        }
        ObservedUri that = (ObservedUri) other;
        return this.flags == that.flags && this.uri.equals(that.uri);
    }
    public int getFlags() {
        return this.flags;
    }

    public Uri getUri() {
        return this.uri;
    }

    @Override
    public int hashCode() {
        // XOR mixes the flag bits into the URI hash; equal objects share both URI and flags, so
        // they always hash alike, as equals requires.
        return this.uri.hashCode() ^ this.flags;
    }

}
