package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Leaves the finished quiz, as the back key does. */
public class ResultHomeClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;

	public ResultHomeClickListener(QuizPageFrag quizPageFrag) {
		this.quizPageFrag = quizPageFrag;
	}

	public void onClick(View v) {
		quizPageFrag.getActivity().onBackPressed();
	}
}
