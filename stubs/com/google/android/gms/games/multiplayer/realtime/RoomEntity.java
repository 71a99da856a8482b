/*
 * Stand-in for Google Play services' Games API type RoomEntity, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import java.util.ArrayList;

public class RoomEntity {
	public RoomEntity(int versionCode, String id, String creatorId, long creationTimestamp, int status,
			String description, int variant, Bundle autoMatchCriteria, ArrayList<ParticipantEntity> participants,
			int autoMatchWaitEstimate) {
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
