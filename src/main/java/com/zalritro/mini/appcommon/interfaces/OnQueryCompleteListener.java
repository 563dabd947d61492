/*
 * Reports a query's outcome: a Responsible list and request id on success, or a message and
 * request code on failure.
 */
package com.zalritro.mini.appcommon.interfaces;

import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.List;

public interface OnQueryCompleteListener {
	
	public void onTaskSuccess(List<Responsible> responsibleList,
			int requestId);

	public void onTaskError(String errorMessage, int requestCode);

}
