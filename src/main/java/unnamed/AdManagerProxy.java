/*
 * Binder proxy for a remote object behind the IAdManagerCreator interface token. Its one method
 * writes the arguments into a Parcel in a fixed order, runs transaction code 1 synchronously,
 * rethrows any exception the remote side reported, and returns the binder from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class AdManagerProxy implements com.google.android.gms.internal.be {
	private IBinder remote;

	public AdManagerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public IBinder a(com.google.android.gms.dynamic.d wrappedContext, com.google.android.gms.internal.ay adSizeParcel,
			String adUnitId, com.google.android.gms.internal.ct mediationAdapterCreator, int clientVersion)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdManagerCreator");
			data.writeStrongBinder(wrappedContext != null ? wrappedContext.asBinder() : null);
			// A presence flag of 1 or 0 comes before the parcelable so the reader knows whether to
			// unpack one, and the write order must match the remote read order.
			if (adSizeParcel != null) {
				data.writeInt(1);
				adSizeParcel.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			data.writeString(adUnitId);
			data.writeStrongBinder(mediationAdapterCreator != null ? mediationAdapterCreator.asBinder() : null);
			data.writeInt(clientVersion);
			this.remote.transact(1, data, reply, 0);
			reply.readException();
			return reply.readStrongBinder();
		} finally {
			// Both parcels go back to the pool in finally, even when transact or readException
			// throws.
			reply.recycle();
			data.recycle();
		}
	}
}
