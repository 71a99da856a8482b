/*
 * Checks QuizManager and the run counters of SharedPreferenceManager on a fresh database. One test
 * draws every question once, marking each answered, then draws again with all answered and expects
 * every status back at 0. Another counts the distinct questions getUnansweredQuestions gives, and
 * the last follows the first-use time over two runs.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Question;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizManagerTest {

	@Before
	public void setUp() throws Exception {
		Managers.reset();
	}

	@Test
	public void questionsAreDrawnUnansweredThenAllResetOnceAnswered() {
		QuizManager quiz = QuizManager.getInstance(RuntimeEnvironment.getApplication());
		int count = quiz.findAll().size();
		assertTrue(count >= 12);
		Set<Long> drawn = new HashSet<Long>();
		for (int i = 0; i < count; i++) {
			Question question = quiz.getRandomQuestion();
			// Set.add returns false for an id already present, so a question drawn twice before
			// all are answered fails here.
			assertTrue(drawn.add(question.getId()));
			quiz.setAnswered(question);
			// each question has its texts
			String prefix = "quiz_" + question.getId() + "_";
			for (String suffix : new String[] { "question", "opt1", "opt4", "explanation" }) {
				// getIdentifier returns 0 when no string resource has that name, for example
				// quiz_7_opt1 for a question whose id is 7.
				assertTrue(RuntimeEnvironment.getApplication().getResources().getIdentifier(prefix + suffix, "string",
						RuntimeEnvironment.getApplication().getPackageName()) != 0);
			}
		}
		// This draw happens with every question answered. The loop below then expects all statuses
		// to be 0, so drawing at that point must have reset them.
		assertNotNull(quiz.getRandomQuestion());
		int unanswered = 0;
		for (Question question : quiz.findAll()) {
			unanswered += question.getStatus() == 0 ? 1 : 0;
		}
		assertEquals(count, unanswered);
	}

	@Test
	public void unansweredQuestionsAreDrawnAfterARandomOneAndNeverMoreThanThereAre() {
		QuizManager quiz = QuizManager.getInstance(RuntimeEnvironment.getApplication());
		int count = quiz.findAll().size();
		quiz.getRandomQuestion();
		assertEquals(5, new HashSet<Question>(quiz.getUnansweredQuestions(5)).size());
		// Asking for count + 1 still gives exactly count distinct questions, so the result never
		// holds more than exist.
		assertEquals(count, new HashSet<Question>(quiz.getUnansweredQuestions(count + 1)).size());
	}

	@Test
	public void theFirstRunRecordsTheFirstUseTime() {
		SharedPreferenceManager preferences = SharedPreferenceManager.getInstance(RuntimeEnvironment.getApplication());
		// Before any run the first-use time is 0. The first increment sets it and the second
		// leaves it as it was.
		assertEquals(0, preferences.getFirstUseTime());
		preferences.incrementRunCount();
		long firstUse = preferences.getFirstUseTime();
		assertTrue(firstUse > 0);
		preferences.incrementRunCount();
		assertEquals(2, preferences.getRunCount());
		assertEquals(firstUse, preferences.getFirstUseTime());
	}
}
