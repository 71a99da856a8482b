/*
 * Binder proxy for a remote IAdapterCreator. Each method writes the interface token and an adapter
 * class name, runs a synchronous transaction (code 1 for x, code 2 for y), rethrows any remote
 * exception and then reads the reply: x wraps the returned binder through cu$a.m, and y reads an
 * int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cu$a;

public class AdapterCreatorProxy implements com.google.android.gms.internal.ct {
	private IBinder remote;

	public AdapterCreatorProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public com.google.android.gms.internal.cu x(String adapterClassName) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
			data.writeString(adapterClassName);

			this.remote.transact(1, data, reply, 0);
			reply.readException();
			return cu$a.m(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean y(String adapterClassName) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
			data.writeString(adapterClassName);
			this.remote.transact(2, data, reply, 0);
			reply.readException();
			// Any nonzero int counts as true: a reply of 1 or -1 gives true, and 0 gives false.
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
