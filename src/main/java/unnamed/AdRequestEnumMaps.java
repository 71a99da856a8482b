/*
 * Lookup tables from enum ordinals to small case numbers, each array sized to its enum's constant
 * count: ErrorCode INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR and NO_FILL map to 1 through 4,
 * and Gender FEMALE, MALE and UNKNOWN map to 1 through 3.
 */
package unnamed;

import com.google.ads.AdRequest;

public class AdRequestEnumMaps {
    public static final int[] $SwitchMap$com$google$ads$AdRequest$ErrorCode = new int[AdRequest.ErrorCode.values().length];
    static final int[] $SwitchMap$com$google$ads$AdRequest$Gender;

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // only for that entry and leaves its slot 0 instead of failing class setup. For example, a
        // lookup at NETWORK_ERROR.ordinal() yields 3, and any slot never set yields 0.
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.INTERNAL_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.INVALID_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.NO_FILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$google$ads$AdRequest$Gender = new int[AdRequest.Gender.values().length];
        try {
            $SwitchMap$com$google$ads$AdRequest$Gender[AdRequest.Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$Gender[AdRequest.Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$Gender[AdRequest.Gender.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
