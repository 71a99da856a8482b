/*
 * Stand-in for Google Play services' Cast API type Cast, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.BaseImplementation$a;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.internal.ij;

public final class Cast {
	public static final class CastApi {
		public static PendingResult sendMessage(GoogleApiClient client, String namespace, String message) {
			return null;
		}
	}

	public abstract static class a<R> extends BaseImplementation$a<R, ij> {
		public a() {
			super(null);
		}

		protected abstract void a(ij client);
	}
}
