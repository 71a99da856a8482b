/*
 * When the fade-out ends, dismisses the help dialog and, if its arguments set
 * SHOW_SHORTCUTS_ON_CLOSE, opens the shortcuts.
 */
package unnamed;

import android.view.animation.Animation;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment;

public class FadeOutAnimationListener implements Animation.AnimationListener {

	final HelpFragment helpFragment;

	public FadeOutAnimationListener(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// The activity is read before dismissing because afterwards the fragment may be detached,
		// and getActivity() could then return null.
		RoutePlan routePlan = (RoutePlan) helpFragment.getActivity();
		helpFragment.dismissAllowingStateLoss();
		if (routePlan != null && helpFragment.getArguments() != null
				&& helpFragment.getArguments().getBoolean(HelpFragment.SHOW_SHORTCUTS_ON_CLOSE)) {
			routePlan.showShortcuts(true);
		}
	}
}
