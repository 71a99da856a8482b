/*
 * Shows the static privacy-policy layout with no options menu. It disables its own menu while
 * creating the view and clears any menu it receives. The base class onCreateView runs first, and
 * its return value is ignored.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

public class PrivacyPolicyFragment extends AbstractFragmentsBase {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.activity_privacy_policy, container, false);
		setHasOptionsMenu(false);
		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		Log.d("Route Plan", "privacy policy frag: onCreateOptionsMenu");
		menu.clear();
	}

}
