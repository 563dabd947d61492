/*
 * Forwards the auto-cancel flag, so that starting the animator cancels others running on the same
 * target and properties.
 */
package compat;

import android.animation.ObjectAnimator;

import androidx.annotation.NonNull;

public class ObjectAnimatorCompat {
	public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
		objectAnimator.setAutoCancel(cancel);
	}
}
