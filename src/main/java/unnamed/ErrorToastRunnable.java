/*
 * Shows the message fixed at construction as a long toast. It takes the quiz page's activity as
 * context at the moment run is called.
 */
package unnamed;

import android.widget.Toast;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Shows a quiz error as a toast. */
public class ErrorToastRunnable implements Runnable {

	final QuizPageFrag quizPageFrag;
	final String message;

	public ErrorToastRunnable(QuizPageFrag quizPageFrag, String message) {
		this.quizPageFrag = quizPageFrag;
		this.message = message;
	}

	public void run() {
		Toast.makeText(quizPageFrag.getActivity(), message, Toast.LENGTH_LONG).show();
	}
}
