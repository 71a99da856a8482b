/*
 * Stand-in for Google Play services' Games API type ParticipantEntity, whose CREATOR is the client
 * files' ParticipantEntityParcelCreator, a service not rebuilt here: only the members the client
 * files in unnamed/ call.
 */
package com.google.android.gms.games.multiplayer;

import android.net.Uri;
import android.os.Parcelable;
import com.google.android.gms.games.PlayerEntity;
import unnamed.ParticipantEntityParcelCreator;

public class ParticipantEntity {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<ParticipantEntity> CREATOR = new ParticipantEntityParcelCreator();

	public ParticipantEntity(int versionCode, String id, String displayName, Uri iconUri, Uri hiResUri,
			int status, String clientStatus, boolean connectedToRoom, PlayerEntity player, int capabilities,
			Object result, String iconUrl, String hiResUrl) {
	}

	public static boolean a(Integer version) {
		return false;
	}

	public static boolean b(String className) {
		return false;
	}

	public static Integer d() {
		return null;
	}
}
