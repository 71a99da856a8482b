package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: a fragment may set the activity's title when it is resumed.
 */
public abstract class AbstractFragmentsBase extends Fragment {

	/**
	 * Resumes the fragment and shows the given string as the activity's title.
	 */
	public void onResume(int titleId) {
		super.onResume();
		if (getActivity() != null) {
			getActivity().setTitle(getString(titleId));
		}
	}
}
