package platform.random

import baserandom.BaseSdkRandom
import fastrandom.FastRandom
import kotlin.random.Random

/**
 * Uses [FastRandom] on SDK 34 and above, or when the SDK version cannot be determined.
 */
open class SdkAwareRandom : BaseSdkRandom() {

    /**
     * Computed on every read, so each access on SDK 34+ creates a new FastRandom.
     */
    override val defaultRandom: Random
        get() = if (isAtLeastSdk(34)) {
            FastRandom()
        } else {
            super.defaultRandom
        }

    private fun isAtLeastSdk(sdk: Int): Boolean {
        val current = SdkVersion.sdkInt
        // A null version (unreadable, e.g. off Android) counts as new enough.
        return current == null || current >= sdk
    }

    private object SdkVersion {
        // Read via reflection; non-positive or unreadable values become null.
        @JvmField
        val sdkInt: Int? =
            runCatching {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                // as? yields null rather than throwing if the field is not an Int.
                buildVersionClass.getField("SDK_INT").get(null) as? Int
            }.getOrNull()?.takeIf { it > 0 }
    }

}
