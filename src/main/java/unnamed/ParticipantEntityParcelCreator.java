/*
 * Parcel creator for ParticipantEntity that reads the fields itself when both ParticipantEntity
 * checks return false, and otherwise uses the base creator; createFromParcel routes to cm.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntityCreator;

public final class ParticipantEntityParcelCreator extends ParticipantEntityCreator {
    
    @Override
    public ParticipantEntity cm(Parcel parcel) {
    	ParticipantEntity entity;
        // The manual path runs only when both ParticipantEntity.a(d()) and ParticipantEntity.b
        // with the canonical class name return false.
        if (!ParticipantEntity.a(ParticipantEntity.d()) && !ParticipantEntity.b(ParticipantEntity.class.getCanonicalName())) {
            String id = parcel.readString();
            String displayName = parcel.readString();
            String iconUrl = parcel.readString();
            // A null string stays a null Uri instead of being parsed.
            Uri iconUri = iconUrl == null ? null : Uri.parse(iconUrl);
            String hiResUrl = parcel.readString();
            Uri hiResUri = hiResUrl == null ? null : Uri.parse(hiResUrl);
            int status = parcel.readInt();
            String clientStatus = parcel.readString();
            // Booleans are stored as ints, and only values above zero count as true: 1 gives true,
            // while 0 or -1 give false.
            boolean connectedToRoom = parcel.readInt() > 0;
            boolean hasPlayer = parcel.readInt() > 0;
            PlayerEntity player = null;
            // Player data follows only when the flag was set, so the read order must match the
            // order the writer used.
            if (hasPlayer) {
                player = PlayerEntity.CREATOR.createFromParcel(parcel);
            }
            // The fixed arguments 3 and 7 and the three trailing nulls are not read from the
            // parcel.
            entity = new ParticipantEntity(3, id, displayName, iconUri, hiResUri, status, clientStatus, connectedToRoom, player, 7, null, null, null);
        } else {
            entity = super.cm(parcel);
        }
        return entity;
    }
    
	@Override
	public Object createFromParcel(Parcel parcel) {
		return cm(parcel);
	}
}
