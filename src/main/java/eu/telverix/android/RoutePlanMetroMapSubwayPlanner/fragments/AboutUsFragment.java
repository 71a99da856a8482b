/*
 * Inflates the about page, listens for taps on its two links and clears the options menu. A tap
 * adds the matching page fragment on top, in the same container, with a back-stack entry, so back
 * returns to this page.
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

/**
 * About the app, with the privacy policy and the terms of service one tap away.
 */
public class AboutUsFragment extends AbstractFragmentsBase implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.about_us, container, false);
		rootView.findViewById(R.id.about_privacy_policy).setOnClickListener(this);
		rootView.findViewById(R.id.about_terms_of_service).setOnClickListener(this);
		// With no options menu declared, the activity does not call this fragment's
		// onCreateOptionsMenu.
		setHasOptionsMenu(false);
		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		Log.d("Route Plan", "about us fragment: onCreateOptionsMenu");
		menu.clear();
	}

	/**
	 * Opens the privacy policy or the terms of service over this page.
	 */
	@Override
	public void onClick(View v) {
		AbstractFragmentsBase page;
		String tag;
		// Only these two views get this listener, so any id other than the privacy link means the
		// terms page.
		if (v.getId() == R.id.about_privacy_policy) {
			page = new PrivacyPolicyFragment();
			tag = "AboutUsFragment.PRIVACY_POLICY";
		} else {
			page = new TermsOfServiceFragment();
			tag = "AboutUsFragment.TERMS_OF_SERVICE";
		}
		// getId() is the id of the container this fragment sits in, so the page is added over it
		// rather than replacing it; the tag names both the fragment and its back-stack entry.
		getFragmentManager().beginTransaction().add(getId(), page, tag).addToBackStack(tag).commit();
	}
}
