/*
 * Exposes one permission name as a compile-time string constant, namespaced under this package.
 */
package com.zalritro.base;

public final class Manifest {
	public final static class permission {
		public final static String C2D_MESSAGE = "com.zalritro.base.permission.C2D_MESSAGE";
	}
}
