// Stand-in for Firebase JobDispatcher's trigger (com.firebase.jobdispatcher.JobTrigger), which no
// package registry serves. The app's job interfaces (app/job) name it only as a return type.
package com.firebase.jobdispatcher;

public abstract class JobTrigger {
}
