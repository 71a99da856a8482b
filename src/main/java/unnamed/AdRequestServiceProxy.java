/*
 * Binder client whose b method sends an fi parcel to the remote object as transaction 1 under the
 * interface token, and reads an optional fk back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.fi;
import com.google.android.gms.internal.fk;
import com.google.android.gms.internal.fm;

public class AdRequestServiceProxy implements fm {
    private IBinder remote;

    public AdRequestServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public fk b(fi adsParcel) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.request.IAdRequestService");
            // A leading int flag marks presence: 1 is followed by the parcel's contents, and 0
            // alone stands for null.
            if (adsParcel != null) {
                data.writeInt(1);
                adsParcel.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            // The reply uses the same flag scheme: nonzero means an fk follows and is read by
            // fk.CREATOR.i, and zero returns null.
            return reply.readInt() != 0 ? fk.CREATOR.i(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
