/*
 * Opens the line pager on click, passing the number of lines and the clicked position. The
 * position is taken as an index into LineOptionsFragment.getLines(), so the rows must keep that
 * list's order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineOptionsFragment;

public class LineItemClickListener implements AdapterView.OnItemClickListener {

	final LineOptionsFragment lineOptionsFragment;

	public LineItemClickListener(LineOptionsFragment lineOptionsFragment) {
		this.lineOptionsFragment = lineOptionsFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LineOptionsFragment.showLineViewPagerFor(lineOptionsFragment, LineOptionsFragment.getLines().size(), position);
	}
}
