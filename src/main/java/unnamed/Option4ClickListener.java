package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Option 4 chosen: marks it and shows the answer a moment later. */
public class Option4ClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;

	public Option4ClickListener(QuizPageFrag quizPageFrag) {
		this.quizPageFrag = quizPageFrag;
	}

	public void onClick(View v) {
		if (QuizPageFrag.isQuizAvailableFor(quizPageFrag) && !QuizPageFrag.isAnswered(quizPageFrag)) {
			QuizPageFrag.setAnswered(quizPageFrag, true);
			v.setSelected(true);
			QuizPageFrag.delayAnswer(quizPageFrag, 4);
		}
	}
}
