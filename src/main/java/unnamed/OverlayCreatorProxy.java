/*
 * Binder client whose a method writes the binder of a d wrapper under the overlay creator token,
 * sends it as transaction 1, and returns the binder from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.internal.dt;

public class OverlayCreatorProxy implements dt {
    private IBinder remote;

    public OverlayCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder a(d surfaceWrapper) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
            // A null wrapper becomes a null binder in the request.
            if (surfaceWrapper != null) {
                binder = surfaceWrapper.asBinder();
            }
            data.writeStrongBinder(binder);
            this.remote.transact(1, data, reply, 0);
            // readException rethrows an exception reported by the remote side instead of returning
            // its binder.
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
