package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizViewPagerFragment;

/** Goes on to the next question, or to the result after the last one. */
public class NextQuestionClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;

	public NextQuestionClickListener(QuizPageFrag quizPageFrag) {
		this.quizPageFrag = quizPageFrag;
	}

	public void onClick(View v) {
		((QuizViewPagerFragment) quizPageFrag.getParentFragment()).showNextPage();
	}
}
