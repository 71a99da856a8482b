package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Option 2 chosen: marks it and shows the answer a moment later. */
public class Option2ClickListener extends Option1ClickListener {

	public Option2ClickListener(QuizPageFrag quizPageFrag) {
		super(quizPageFrag, 2);
	}
}
