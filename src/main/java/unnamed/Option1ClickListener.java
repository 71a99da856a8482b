package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Option 1 chosen (or, through the other option listeners, option 2 to 4): marks it and shows the answer a moment later. */
public class Option1ClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;
	final int option;

	public Option1ClickListener(QuizPageFrag quizPageFrag) {
		this(quizPageFrag, 1);
	}

	Option1ClickListener(QuizPageFrag quizPageFrag, int option) {
		this.quizPageFrag = quizPageFrag;
		this.option = option;
	}

	public void onClick(View v) {
		if (QuizPageFrag.isQuizAvailableFor(quizPageFrag) && !QuizPageFrag.isAnswered(quizPageFrag)) {
			QuizPageFrag.setAnswered(quizPageFrag, true);
			v.setSelected(true);
			QuizPageFrag.delayAnswer(quizPageFrag, option);
		}
	}
}
