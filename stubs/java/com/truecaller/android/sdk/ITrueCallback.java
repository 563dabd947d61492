// Stand-in for Truecaller's sign-in callback (com.truecaller.android.sdk.ITrueCallback), which
// no package registry serves: the profile on success, the error otherwise.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccesProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);
}
