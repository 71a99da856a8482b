/*
 * Stand-in for Google Play services' obfuscated common API type BaseImplementation$a (an API call
 * on a client A giving a result R), a service not rebuilt here: only the members the client files
 * in unnamed/ call.
 */
package com.google.android.gms.common.api;

import android.os.RemoteException;
import com.google.android.gms.drive.internal.q;
import com.google.android.gms.internal.lm;

/*
 * The client files extend it raw, so their a(client) overrides are matched against erased
 * signatures: it offers one a(...) for each client that they override it for.
 */
public abstract class BaseImplementation$a<R, A> implements BaseImplementation$b<R> {
	protected BaseImplementation$a(Api$c<A> key) {
	}

	protected abstract R c(Status status);

	@Override
	public void b(R result) {
	}

	protected void a(BaseImplementation$CallbackHandler<R> handler) {
	}

	protected void a(q driveClient) throws RemoteException {
	}

	protected void a(lm addressClient) {
	}
}
