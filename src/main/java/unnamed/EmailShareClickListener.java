/*
 * The subject and body are fixed at construction and passed unchanged to
 * QuizPageFrag.shareByEmailFor on each click.
 */
package unnamed;

import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Sends the rank and the score by e-mail. */
public class EmailShareClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;
	final String subject;
	final String body;

	public EmailShareClickListener(QuizPageFrag quizPageFrag, String subject, String body) {
		this.quizPageFrag = quizPageFrag;
		this.subject = subject;
		this.body = body;
	}

	public void onClick(View v) {
		QuizPageFrag.shareByEmailFor(quizPageFrag, subject, body);
	}
}
