/*
 * Forwards the clicked drawer row's position unchanged to RoutePlan.selectOptionFor, so the order
 * of the rows decides which option is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {

	final RoutePlan routePlan;

	public DrawerItemClickListener(RoutePlan routePlan) {
		this.routePlan = routePlan;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RoutePlan.selectOptionFor(routePlan, position);
	}
}
