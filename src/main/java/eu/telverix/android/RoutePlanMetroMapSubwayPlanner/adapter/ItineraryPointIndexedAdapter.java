/*
 * The constructor walks the points once and opens a new section wherever the first letter changes,
 * keeping the letter and its first position in two parallel lists. The SectionIndexer methods map
 * sections and positions to each other through those lists. Points sorted by name give one section
 * per letter.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.ItineraryPoint;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists itinerary points by name, indexed by their first letters (accents aside) for fast scrolling.
 */
public class ItineraryPointIndexedAdapter extends ArrayAdapter<ItineraryPoint> implements SectionIndexer {

	private final List<String> sections = new ArrayList<String>();
	private final List<Integer> sectionPositions = new ArrayList<Integer>();

	public ItineraryPointIndexedAdapter(Context context, List<ItineraryPoint> points) {
		super(context, android.R.layout.simple_list_item_1, points);
		for (int i = 0; i < points.size(); i++) {
			// NFD splits "É" into "E" plus a combining accent, so the first char is "E"; each name
			// must be non-empty for substring(0, 1).
			String letter = Normalizer.normalize(points.get(i).getName(), Normalizer.Form.NFD).substring(0, 1).toUpperCase();
			if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
				sections.add(letter);
				sectionPositions.add(i);
			}
		}
	}

	@Override
	public Object[] getSections() {
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		// A section past the end maps to the last section's start: with positions [0, 5, 9],
		// section 7 gives 9.
		return sections.isEmpty() ? 0 : sectionPositions.get(Math.min(section, sections.size() - 1));
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = 0;
		// Scans for the last section starting at or before the position: with positions [0, 5, 9],
		// position 6 gives section 1.
		while (section + 1 < sectionPositions.size() && sectionPositions.get(section + 1) <= position) {
			section++;
		}
		return section;
	}
}
