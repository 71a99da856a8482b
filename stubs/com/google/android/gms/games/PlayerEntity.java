/*
 * Stand-in for Google Play services' Games API type PlayerEntity, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerEntity {
	public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
		@Override
		public PlayerEntity createFromParcel(Parcel parcel) {
			return null;
		}

		@Override
		public PlayerEntity[] newArray(int size) {
			return new PlayerEntity[size];
		}
	};
}
