/*
 * Parcelable creator that rebuilds a SearchResult through its Parcel constructor and allocates
 * typed SearchResult arrays; the untyped createFromParcel and newArray delegate to the typed
 * fromParcel and createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.SearchResult;

public final class SearchResultCreator implements Parcelable.Creator
{

    public SearchResultCreator()
    {
    }

    public Object createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    public Object[] newArray(int i)
    {
        return createArray(i);
    }

    public SearchResult fromParcel(Parcel parcel)
    {
        return new SearchResult(parcel);
    }

    public SearchResult[] createArray(int i)
    {
        return new SearchResult[i];
    }
}
