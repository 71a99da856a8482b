/*
 * Lets ArrayAdapter create or reuse each drawer_list_item row, then puts the option's title
 * resource and left icon on it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.Option;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;

/**
 * The options of the navigation drawer, each shown with its icon and title.
 */
public class OptionsAdapter extends ArrayAdapter<Option> {

	final RoutePlan routePlan;

	public OptionsAdapter(RoutePlan routePlan, Context context, Option[] options) {
		super(context, R.layout.drawer_list_item, options);
		this.routePlan = routePlan;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires drawer_list_item to be a single TextView, which ArrayAdapter's
		// layout-only constructor also needs.
		TextView row = (TextView) super.getView(position, convertView, parent);
		Option option = getItem(position);
		row.setText(option.titleId);
		// The zeros leave the top, right and bottom without a drawable.
		row.setCompoundDrawablesWithIntrinsicBounds(option.iconId, 0, 0, 0);
		return row;
	}
}
