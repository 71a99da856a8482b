/*
 * Parcel creator for RoomEntity that reads the room fields directly when both RoomEntity.a(d())
 * and RoomEntity.b with the canonical name return false, and otherwise uses the base creator;
 * createFromParcel routes to co.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntityCreator;

import java.util.ArrayList;

public final class RoomEntityParcelCreator extends RoomEntityCreator {
    
    @Override
    public RoomEntity co(Parcel parcel) {
    	RoomEntity room;
        if (!RoomEntity.a(RoomEntity.d()) && !RoomEntity.b(RoomEntity.class.getCanonicalName())) {
            String id = parcel.readString();
            String creatorId = parcel.readString();
            long creationTimestamp = parcel.readLong();
            int status = parcel.readInt();
            String description = parcel.readString();
            int variant = parcel.readInt();
            Bundle autoMatchCriteria = parcel.readBundle();
            // The count comes before the participant list. A count of 0 yields an empty list, and
            // a negative count makes the ArrayList constructor throw IllegalArgumentException.
            int participantCount = parcel.readInt();
            ArrayList<ParticipantEntity> participants = new ArrayList<ParticipantEntity>(participantCount);
            
            for (int i = 0; i < participantCount; i++) {
                // Each participant is read with ParticipantEntity.CREATOR, so each one's layout
                // must follow directly after the previous one in the parcel.
                participants.add(ParticipantEntity.CREATOR.createFromParcel(parcel));
            }
            
            // The fixed values 2 and -1 are not read from the parcel.
            room = new RoomEntity(2, id, creatorId, creationTimestamp, status, description, variant, autoMatchCriteria, participants, -1);
        } else {
            room = super.co(parcel);
        }
        return room;
    }
    
	@Override
	public Object createFromParcel(Parcel parcel) {
		return co(parcel);
	}
}
