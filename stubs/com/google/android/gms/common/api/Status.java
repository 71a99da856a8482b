/*
 * Stand-in for Google Play services' common API type Status, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.common.api;

public final class Status implements Result {
	public static final Status Jv = new Status(0);

	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	// Jv, the status the callers give on success, has code 0.
	public boolean isSuccess() {
		return statusCode == 0;
	}

	public boolean isCanceled() {
		return false;
	}

	@Override
	public Status getStatus() {
		return this;
	}
}
