/*
 * Click handler holding a quiz page and a rank title.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Tweets the rank's title with the app's link. */
public class TwitterShareClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;
	final String rankTitle;

	public TwitterShareClickListener(QuizPageFrag quizPageFrag, String rankTitle) {
		this.quizPageFrag = quizPageFrag;
		this.rankTitle = rankTitle;
	}

	public void onClick(View v) {
		// The message is the title, a space, then the link fetched with the key "twitter"; the
		// title is also passed on as its own argument.
		QuizPageFrag.shareOnTwitterFor(quizPageFrag, rankTitle,
				rankTitle + " " + QuizPageFrag.getShareLinkFor(quizPageFrag, "twitter"));
	}
}
