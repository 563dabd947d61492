/*
 * A Task subclass whose execute override has an empty body, so calling it has no effect.
 */
package com.zalritro.commonnetworking.implementation.volley;

import com.zalritro.commonnetworking.commons.Task;

public class VolleyTask extends Task {

	@Override
	public void execute() {
	}

}
