/*
 * Binder proxy whose bD call sends only the IGservicesValueService interface token with
 * transaction code 1, rethrows any remote exception and decodes the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class GservicesValueProxy implements com.google.android.gms.internal.ch {

	private IBinder remote;

	public GservicesValueProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public Bundle bD() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.ads.internal.gservice.IGservicesValueService");

			this.remote.transact(1, data, reply, 0);
			reply.readException();
			// A leading int of 0 means no Bundle follows and yields null; any other value means a
			// Bundle follows.
			return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
