/*
 * Answers the quiz exit dialog: confirming resets the quiz fragment found under the quiz tag to
 * its intro screen and pops the back stack, while cancelling does nothing.
 */
package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomAlert;

/**
 * Leaves the quiz when the user confirms it.
 */
public class QuizExitListener implements CustomAlert.OnClickListener {

	final RoutePlan routePlan;

	public QuizExitListener(RoutePlan routePlan) {
		this.routePlan = routePlan;
	}

	public void okClicked() {
		QuizFragment quiz = (QuizFragment) routePlan.getSupportFragmentManager().findFragmentByTag("RoutePlan.QUIZ_TAG");
		// If no fragment is found under that tag, only the back stack is popped.
		if (quiz != null) {
			quiz.showIntroScreen();
		}
		routePlan.getSupportFragmentManager().popBackStack();
	}

	public void cancelClicked() {
	}
}
