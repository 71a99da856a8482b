/*
 * ArrayAdapter inflates or recycles the line_options_item row. Its text is then overwritten with
 * the line's label, and the line's big icon is set as the left compound drawable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.ResourceRoutePlanUtils;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineOptionsFragment;

import java.util.List;

/**
 * The list of the main lines: each row is the line's icon and name.
 */
public class LineListAdapter extends ArrayAdapter<Line> {

	final LineOptionsFragment lineOptionsFragment;

	public LineListAdapter(LineOptionsFragment lineOptionsFragment, Context context, List<Line> lines) {
		super(context, R.layout.line_options_item, lines);
		this.lineOptionsFragment = lineOptionsFragment;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The row layout must be a single TextView, or the cast fails. The text set below replaces
		// the toString() text ArrayAdapter puts in.
		TextView row = (TextView) super.getView(position, convertView, parent);
		Line line = getItem(position);
		row.setText(line.getLineLabel(getContext()));
		// Set on every call, recycled rows included, so a reused row never keeps an earlier line's
		// icon.
		row.setCompoundDrawablesWithIntrinsicBounds(
				ResourceRoutePlanUtils.getBigIconResource(getContext(), line), 0, 0, 0);
		return row;
	}
}
