/*
 * Fills outValue with a resource's value for the given density, following references when
 * resolveRefs is true.
 */
package compat;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class ResourceValueCompat {
	public static void loadValueForDensity(@NonNull Resources res, int id, int density, @NonNull TypedValue outValue, boolean resolveRefs){
		res.getValueForDensity(id, density, outValue, resolveRefs);
	}
}
