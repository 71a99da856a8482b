/*
 * Binder client whose b method sends the binder of a d wrapper to the remote object as transaction
 * 1 and returns the binder that the remote side writes back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.internal.ej;

public class InAppPurchaseManagerProxy implements ej {
    private IBinder remote;

    public InAppPurchaseManagerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public IBinder b(d activityWrapper) throws RemoteException {
        IBinder iBinder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
            // A null wrapper is sent as a null binder rather than rejected.
            if (activityWrapper != null) {
                iBinder = activityWrapper.asBinder();
            }
            data.writeStrongBinder(iBinder);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            // Runs in finally, so both parcels are released even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }
}
