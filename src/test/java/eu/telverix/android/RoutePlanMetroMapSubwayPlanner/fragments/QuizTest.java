/*
 * Tests the quiz screen under Robolectric. Each run builds a bare FragmentActivity, adds a
 * QuizFragment, taps its start button, then answers pager pages by clicking option views while
 * advancing the paused main looper's clock. The clock drives the quiz timer, and every answer is
 * shown one looper second after its click. play() runs a whole ten-question quiz, answering the
 * first rightAnswers correctly. The tests then read the score, the timer, the result page, the
 * stored high score and the share intents. The helpers find the pager by its tag and the shown
 * page by matching its INDEX argument to the ViewPager's current item.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.FacebookShareActivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.Managers;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.QuizManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Option view ids in answer order, so an answer number n (1 to 4) maps to OPTIONS[n - 1].
	 */
	private static final int[] OPTIONS = { R.id.quiz_opt_1, R.id.quiz_opt_2, R.id.quiz_opt_3, R.id.quiz_opt_4 };

	private FragmentActivity activity;
	private QuizFragment quiz;

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each test starts from a fresh Managers state rather than the
		// scores or emptied question table of an earlier test.
		Managers.reset();
		// Runnable::run makes AsyncTask work run on the calling thread, so question loads finish
		// within the click or looper idle that starts them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void aRightAndAWrongAnswer() {
		startQuiz();
		QuizPageFrag page = currentPage();
		int right = QuizPageFrag.getQuestion(page).getAnswer();
		// Three seconds pass before answering, so the frozen timer must read at least 3.
		idle(3);
		click(page, right);
		// right % 4 + 1 picks the next option cyclically and never equals right: 1→2, 2→3, 3→4,
		// 4→1.
		click(page, right % 4 + 1); // a second choice before the answer shows is ignored
		idle(1);
		assertEquals(1, pager().getScore());
		assertShown(page, R.id.quiz_right_answer, true);
		assertShown(page, R.id.quiz_wrong_answer, false);
		assertShown(page, R.id.quiz_opt_1, false);
		// The right-answer panel must repeat the text of the option that was right.
		assertEquals(text(page, OPTIONS[right - 1]), text(page, R.id.right_answer));
		// The explanation is looked up by resource name: a question with id 7 reads the string
		// quiz_7_explanation.
		assertEquals(activity.getString(activity.getResources().getIdentifier(
				"quiz_" + QuizPageFrag.getQuestion(page).getId() + "_explanation", "string", activity.getPackageName())),
				text(page, R.id.quiz_explanation));
		assertEquals("Next question", ((TextView) activity.findViewById(R.id.button_quiz_next)).getText().toString());
		// the time stops while the answer is read
		int time = pager().getTimer();
		assertTrue(time >= 3);
		// Five more seconds pass while the answer is shown, yet the timer must not move.
		idle(5);
		assertEquals(time, pager().getTimer());

		next();
		page = currentPage();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_quiz_next).getVisibility());
		idle(2);
		// Once the next question shows, the timer runs again from where it stopped.
		assertTrue(pager().getTimer() >= time + 2);
		assertEquals("Score: 1", text(page, R.id.quiz_counter));
		right = QuizPageFrag.getQuestion(page).getAnswer();
		// Same cyclic shift as above, so this click is always a wrong answer.
		int wrong = right % 4 + 1;
		click(page, wrong);
		idle(1);
		assertEquals(1, pager().getScore());
		assertShown(page, R.id.quiz_wrong_answer, true);
		assertShown(page, R.id.quiz_right_answer, false);
		assertEquals(text(page, OPTIONS[right - 1]), text(page, R.id.wrong_answer));
		// The supposed-answer field shows the option the player clicked, and the wrong-answer
		// field shows the correct one.
		assertEquals(text(page, OPTIONS[wrong - 1]), text(page, R.id.supposed_answer));
		assertFalse(quiz.isDoneQuiz());
	}

	@Test
	public void theResultGivesThePercentageAndTheRank() {
		// Pairs of {right answers, index into ranks}. The percentage shown is right answers × 10,
		// so 9 right reads "90%" with rank "Metro fan". The bounds tested are 5 for Tourist, 6 and
		// 8 for Commuter, 9 and 10.
		int[][] rightAnswersAndRank = { { 5, 0 }, { 6, 1 }, { 8, 1 }, { 9, 2 }, { 10, 3 } };
		String[] ranks = { "Tourist", "Commuter", "Metro fan", "Metro expert" };
		for (int[] expected : rightAnswersAndRank) {
			play(expected[0], 1);
			QuizPageFrag result = currentPage();
			assertTrue(quiz.isDoneQuiz());
			assertTrue(text(result, R.id.result_success_label).startsWith("You answered " + expected[0] * 10 + "% right in "));
			assertEquals(ranks[expected[1]], text(result, R.id.result_rank));
			assertNotNull(((ImageView) result.getView().findViewById(R.id.result_image)).getDrawable());
		}
	}

	@Test
	public void aHighScoreIsKeptOnlyWhenBetterAndEachQuizIsCounted() {
		SharedPreferenceManager preferences = SharedPreferenceManager.getInstance(RuntimeEnvironment.getApplication());
		// Each question takes secondsPerQuestion plus one second, so this quiz lasts about 40
		// seconds. Its time becomes the reference for the later plays.
		play(6, 3);
		int time = preferences.getHighScoreTime();
		assertEquals(6, preferences.getHighScore());
		play(5, 1); // lower score, faster
		assertEquals(6, preferences.getHighScore());
		assertEquals(time, preferences.getHighScoreTime());
		play(6, 5); // same score, slower
		assertEquals(time, preferences.getHighScoreTime());
		play(6, 1); // same score, faster
		// An equal score with a faster time replaces the stored time.
		assertTrue(preferences.getHighScoreTime() < time);
		play(7, 5); // higher score, slower
		assertEquals(7, preferences.getHighScore());
		// All five plays are counted, whether or not they set a high score.
		assertEquals(5, preferences.getQuizCount());

		startQuiz();
		assertShown(quiz, R.id.high_score_container, true);
		// The best score is shown as a percentage: 7 right reads "70%".
		assertTrue(((TextView) quiz.getView().findViewById(R.id.rank_score_text)).getText().toString()
				.startsWith("Your best score: 70% right in "));
	}

	@Test
	public void theScoreIsShared() {
		play(10, 1);
		View result = currentPage().getView();
		result.findViewById(R.id.button_share_facebook).performClick();
		// Each share button starts an activity. getNextStartedActivity consumes it, so every
		// button's intent is read just after its click.
		Intent facebook = shadowOf(activity).getNextStartedActivity();
		assertEquals("I am a Paris metro expert!", facebook.getStringExtra("FacebookShareActivity.NAME"));
		// FacebookShareActivity is started by hand with the intent the button sent, and it hands
		// on a chooser whose wrapped intent carries the text.
		Intent chooser = shadowOf(Robolectric.buildActivity(FacebookShareActivity.class, facebook).setup().get())
				.getNextStartedActivity();
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("I am a Paris metro expert!\nYou answered 100% right in "));
		assertTrue(text, text.endsWith("details?id=eu.telverix.android.RoutePlanMetroMapSubwayPlanner"));

		result.findViewById(R.id.button_share_twitter).performClick();
		Intent twitter = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.twitter.android", twitter.getPackage());
		assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).startsWith("I am a Paris metro expert! https://"));

		result.findViewById(R.id.button_share_google_plus).performClick();
		Intent googlePlus = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.google.android.apps.plus", googlePlus.getPackage());
		assertTrue(googlePlus.getStringExtra(Intent.EXTRA_TEXT).contains("100%"));

		result.findViewById(R.id.button_share_email).performClick();
		// The email share is a chooser, so the mail intent is unwrapped from EXTRA_INTENT.
		Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:", email.getDataString());
		assertEquals("My score at the Route Plan quiz", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void withoutQuestionsThePageSaysSo() {
		// With every question deleted, starting the quiz must end in the load-failure toast.
		QuizManager.getInstance(RuntimeEnvironment.getApplication()).getDao().deleteAll();
		startQuiz();
		assertEquals("The question could not be loaded.", ShadowToast.getTextOfLatestToast());
	}

	private void play(int rightAnswers, int secondsPerQuestion) {
		startQuiz();
		for (int i = 0; i < 10; i++) {
			QuizPageFrag page = currentPage();
			int right = QuizPageFrag.getQuestion(page).getAnswer();
			idle(secondsPerQuestion);
			// The first rightAnswers questions are answered right and the rest wrong.
			click(page, i < rightAnswers ? right : right % 4 + 1);
			idle(1);
			next();
		}
		// After the tenth next(), one more second lets the result page settle before it is read.
		idle(1);
	}

	private void startQuiz() {
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		quiz = new QuizFragment();
		// commitNow adds the fragment synchronously, so getView() is already non-null on the next
		// line.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quiz).commitNow();
		quiz.getView().findViewById(R.id.button_start_quiz).performClick();
		// Runs the work that the start click posted, so the pager and its first page exist when
		// the test reads them.
		shadowOf(getMainLooper()).idle();
	}

	private QuizViewPagerFragment pager() {
		// The tag must equal the one QuizFragment gives the pager, or this returns null.
		return (QuizViewPagerFragment) quiz.getChildFragmentManager().findFragmentByTag(
				"eu.telverix.android.RoutePlanMetroMapSubwayPlanner.QuizzFragment.QUIZ_VIEW_PAGER");
	}

	private QuizPageFrag currentPage() {
		int current = ((ViewPager) pager().getView().findViewById(R.id.quiz_view_pager)).getCurrentItem();
		for (Fragment page : pager().getChildFragmentManager().getFragments()) {
			// The ViewPager keeps neighbouring pages alive too, so the page is chosen by its INDEX
			// argument, not by its position in the list. Null entries can appear in a support
			// FragmentManager's list and are skipped.
			if (page != null && page.getArguments().getInt(QuizPageFrag.INDEX) == current) {
				return (QuizPageFrag) page;
			}
		}
		// An AssertionError fails the test at once instead of returning null.
		throw new AssertionError("no page " + current);
	}

	private void click(QuizPageFrag page, int option) {
		page.getView().findViewById(OPTIONS[option - 1]).performClick();
	}

	private void next() {
		activity.findViewById(R.id.button_quiz_next).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private void idle(int seconds) {
		// idleFor moves the looper clock forward and runs every task due in that time, which is
		// how the quiz timer advances.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String text(Fragment fragment, int id) {
		return ((TextView) fragment.getView().findViewById(id)).getText().toString();
	}

	private static void assertShown(Fragment fragment, int id, boolean shown) {
		assertEquals(shown, fragment.getView().findViewById(id).getVisibility() == View.VISIBLE);
	}
}
