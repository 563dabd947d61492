// Stand-in for Truecaller's error (com.truecaller.android.sdk.TrueError), which no package
// registry serves: a numeric error type.
package com.truecaller.android.sdk;

public class TrueError {

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "TrueError(" + errorType + ")";
    }
}
