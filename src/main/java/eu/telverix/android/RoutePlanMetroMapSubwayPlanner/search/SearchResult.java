/*
 * Carries one found address between Android components by writing it to a parcel as latitude,
 * longitude and text. The parcel constructor and writeToParcel must read and write these three
 * values in the same order.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.osmdroid.util.GeoPoint;

import unnamed.SearchResultCreator;

/**
 * An address found by a search: its coordinates and its text.
 */
public class SearchResult implements Parcelable {

	public static final Parcelable.Creator<SearchResult> CREATOR = new SearchResultCreator();

	public GeoPoint geoPoint;
	public String addressText;

	public SearchResult(GeoPoint geoPoint, String addressText) {
		this.geoPoint = geoPoint;
		this.addressText = addressText;
	}

	public SearchResult(Parcel parcel) {
		// Java evaluates arguments left to right, so the first double read is the latitude and the
		// second the longitude, matching the order in writeToParcel.
		this(new GeoPoint(parcel.readDouble(), parcel.readDouble()), parcel.readString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(geoPoint.getLatitude());
		dest.writeDouble(geoPoint.getLongitude());
		dest.writeString(addressText);
	}
}
