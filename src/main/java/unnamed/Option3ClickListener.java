package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Option 3 chosen: marks it and shows the answer a moment later. */
public class Option3ClickListener extends Option1ClickListener {

	public Option3ClickListener(QuizPageFrag quizPageFrag) {
		super(quizPageFrag, 3);
	}
}
