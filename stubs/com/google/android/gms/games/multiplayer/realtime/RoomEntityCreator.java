/*
 * Stand-in for Google Play services' Games API type RoomEntityCreator, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public abstract class RoomEntityCreator implements Parcelable.Creator {
	public RoomEntity co(Parcel parcel) {
		return null;
	}

	@Override
	public Object[] newArray(int size) {
		return new RoomEntity[size];
	}
}
