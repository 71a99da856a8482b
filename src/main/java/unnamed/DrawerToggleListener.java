/*
 * Extends the drawer toggle so that opening the drawer hides the keyboard, and both opening and
 * closing rebuild the options menu through supportInvalidateOptionsMenu. syncState and
 * setDrawerIndicatorEnabled also set the action bar's home indicator.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;

public class DrawerToggleListener extends ActionBarDrawerToggle {

	final RoutePlan routePlan;

	public DrawerToggleListener(RoutePlan routePlan, Activity activity, DrawerLayout drawerLayout,
			int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.routePlan = routePlan;
	}

	public void onDrawerOpened(View drawerView) {
		// super runs first so the toggle's own state is updated before the menu is invalidated.
		super.onDrawerOpened(drawerView);
		routePlan.hideKeyboard();
		routePlan.supportInvalidateOptionsMenu();
	}

	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		routePlan.supportInvalidateOptionsMenu();
	}

	// the support-v4 toggle cannot reach AppCompat's action bar: its drawer icon is shown there by hand

	public void syncState() {
		super.syncState();
		showDrawerIcon(isDrawerIndicatorEnabled());
	}

	public void setDrawerIndicatorEnabled(boolean enable) {
		super.setDrawerIndicatorEnabled(enable);
		showDrawerIcon(enable);
	}

	private void showDrawerIcon(boolean shown) {
		// Passing 0 to setHomeAsUpIndicator restores the theme's default up indicator, so turning
		// the drawer indicator off brings back the plain up arrow.
		routePlan.getSupportActionBar().setHomeAsUpIndicator(shown ? R.drawable.ic_drawer : 0);
	}
}
