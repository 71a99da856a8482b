package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizFragment;

/** Starts the quiz from its intro screen; a quiz played allows the ad when the quiz is left. */
public class IntroStartListener implements View.OnClickListener {

	final QuizFragment quizFragment;

	public IntroStartListener(QuizFragment quizFragment) {
		this.quizFragment = quizFragment;
	}

	public void onClick(View v) {
		QuizFragment.setAdAllowed(quizFragment, true);
		QuizFragment.startQuizPagerFor(quizFragment);
	}
}
