// Stand-in for Firebase JobDispatcher's retry strategy (com.firebase.jobdispatcher.
// RetryStrategy), which no package registry serves. The app's job interfaces (app/job) name it
// only as a return type.
package com.firebase.jobdispatcher;

public final class RetryStrategy {
}
