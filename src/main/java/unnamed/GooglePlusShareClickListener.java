/*
 * As with the e-mail share, subject and body are fixed when the listener is built and handed
 * unchanged to QuizPageFrag.shareOnGooglePlusFor on each click.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Shares the rank and the score on Google+. */
public class GooglePlusShareClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;
	final String subject;
	final String body;

	public GooglePlusShareClickListener(QuizPageFrag quizPageFrag, String subject, String body) {
		this.quizPageFrag = quizPageFrag;
		this.subject = subject;
		this.body = body;
	}

	public void onClick(View v) {
		QuizPageFrag.shareOnGooglePlusFor(quizPageFrag, subject, body);
	}
}
