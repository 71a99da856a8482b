/*
 * Stand-in for Google Play services' Games API type ParticipantEntityCreator, a service not
 * rebuilt here: only the members the client files in unnamed/ call.
 */
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public abstract class ParticipantEntityCreator implements Parcelable.Creator {
	public ParticipantEntity cm(Parcel parcel) {
		return null;
	}

	@Override
	public Object[] newArray(int size) {
		return new ParticipantEntity[size];
	}
}
