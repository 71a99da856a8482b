package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.RoutePlan;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Goes from the quiz's result back to the quiz's start page, to play again. */
public class ResultHomeClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;

	public ResultHomeClickListener(QuizPageFrag quizPageFrag) {
		this.quizPageFrag = quizPageFrag;
	}

	public void onClick(View v) {
		((RoutePlan) quizPageFrag.getActivity()).showQuizPage();
	}
}
