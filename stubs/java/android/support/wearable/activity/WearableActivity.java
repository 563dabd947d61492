// Stand-in for the old wearable support library's WearableActivity (android.support.wearable.
// activity.WearableActivity), which no package registry serves: a plain Activity, with no
// ambient mode.
package android.support.wearable.activity;

import android.app.Activity;

public class WearableActivity extends Activity {
}
