package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Option 4 chosen: marks it and shows the answer a moment later. */
public class Option4ClickListener extends Option1ClickListener {

	public Option4ClickListener(QuizPageFrag quizPageFrag) {
		super(quizPageFrag, 4);
	}
}
