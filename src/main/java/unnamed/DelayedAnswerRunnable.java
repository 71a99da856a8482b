/*
 * The chosen option is captured when the runnable is created, but the question is read only when
 * it runs. The explanation text is looked up by the question's id and the key "explanation", then
 * shown with the correct answer.
 */
package unnamed;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Question;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Shows the answer to the page's question, with its explanation, for the option chosen. */
public class DelayedAnswerRunnable implements Runnable {

	final QuizPageFrag quizPageFrag;
	final int selectedOption;

	public DelayedAnswerRunnable(QuizPageFrag quizPageFrag, int selectedOption) {
		this.quizPageFrag = quizPageFrag;
		this.selectedOption = selectedOption;
	}

	public void run() {
		Question question = QuizPageFrag.getQuestion(quizPageFrag);
		QuizPageFrag.showAnswerScreenFor(quizPageFrag,
				QuizPageFrag.getQuizStringFor(quizPageFrag, question.getId(), "explanation"),
				selectedOption, question.getAnswer());
	}
}
