// Stand-in for Firebase JobDispatcher's job (com.firebase.jobdispatcher.Job), which no package
// registry serves. The app's job interfaces (app/job) name it only as a parameter type.
package com.firebase.jobdispatcher;

public final class Job {
}
