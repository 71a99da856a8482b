package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Covers the screen while the app prepares the lines of the map; RoutePlan.setTaskDone ends it.
 */
public class SplashScreen extends Fragment {

	private boolean taskDone = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.splash_screen, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (taskDone) {
			close();
		}
	}

	/**
	 * Closes the splash screen once the task it waits for is done.
	 */
	public void setTaskDone(boolean done) {
		taskDone = done;
		if (taskDone && isResumed()) {
			close();
		}
	}

	private void close() {
		((RoutePlan) getActivity()).setActionBarVisibility(true);
		getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
	}
}
