/*
 * Holds one favorite entry of any itinerary-point kind (reference id, name, type, timestamp and
 * itinerary point id), plus a list of other entries grouped under it. The list is created empty in
 * the constructor and has no setter, so entries are added through the list getRelatedFavorites
 * returns.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Wrapper for displaying multiple types of Favorite in one favorite list
 */
public class FavoriteVO {
	long referenceId;
	String name;
	ItineraryPointType type;
	Date lastUpdatedTimestamp;
	long itineraryPointId;
	
	/**
	 * Starts empty for each instance and is never replaced, so it is not null after construction.
	 */
	List<FavoriteVO> relatedFavorites;
	
	public FavoriteVO(long referenceId, String name, ItineraryPointType type, Date lastUpdatedTimestamp, long itineraryPointId) {
		super();
		this.referenceId = referenceId;
		this.name = name;
		this.type = type;
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
		this.itineraryPointId = itineraryPointId;
		
		this.relatedFavorites = new LinkedList<FavoriteVO>();
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ItineraryPointType getType() {
		return type;
	}
	public void setType(ItineraryPointType type) {
		this.type = type;
	}
	public Date getLastUpdatedTimestamp() {
		return lastUpdatedTimestamp;
	}
	public void setLastUpdatedTimestamp(Date lastUpdatedTimestamp) {
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
	}
	public long getReferenceId() {
		return referenceId;
	}
	public void setReferenceId(long referenceId) {
		this.referenceId = referenceId;
	}
	
	
	/**
	 * Returns the live list rather than a copy, so adding to it changes this entry.
	 */
	public List<FavoriteVO> getRelatedFavorites() {
		return relatedFavorites;
	}
	public long getItineraryPointId() {
		return itineraryPointId;
	}
	public void setItineraryPointId(long itineraryPointId) {
		this.itineraryPointId = itineraryPointId;
	}
	@Override
	public String toString() {
		// Example: reference id 7, name "Home", two related entries, point id 3 and type STATION
		// give "7.) Home (2) (3) (STATION)".
		return getReferenceId() + ".) " + getName() + " (" + getRelatedFavorites().size() + ") (" + getItineraryPointId() + ") (" + getType() + ")";
	}
}
