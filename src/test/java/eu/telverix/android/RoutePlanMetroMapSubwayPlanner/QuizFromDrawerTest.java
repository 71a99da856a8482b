/*
 * Drives the quiz through RoutePlan under Robolectric. startQuiz opens the quiz from the drawer
 * and presses start. One test answers all ten questions and then checks the result page, its four
 * share buttons and the way home. The other checks the confirm dialog that back raises in the
 * middle of a quiz. The main looper only moves when idle or AppRunner.idle is called, so clicks
 * see new pages and dialogs only after those calls. nextStarted takes the started intents one at a
 * time, so the share clicks and their checks must stay paired in order.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.CustomAlert;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The quiz as the drawer opens it: played to its result, and left on back. */
@RunWith(RobolectricTestRunner.class)
public class QuizFromDrawerTest {

	/**
	 * The tag AppRunner.fragment looks the quiz up by, to tell whether the same quiz, a new one or
	 * none is present.
	 */
	private static final String QUIZ_TAG = "RoutePlan.QUIZ_TAG";
	/**
	 * The four answer buttons in order, so an answer numbered 1 to 4 maps to OPTIONS[answer - 1].
	 */
	private static final int[] OPTIONS = { R.id.quiz_opt_1, R.id.quiz_opt_2, R.id.quiz_opt_3, R.id.quiz_opt_4 };

	private RoutePlan activity;

	@Test
	public void aQuizPlayedToItsResultIsKeptAndPlayedAgain() throws Exception {
		activity = AppRunner.start();
		QuizFragment quiz = startQuiz();
		for (int i = 0; i < 10; i++) {
			QuizPageFrag page = currentPage(quiz);
			// The correct option of the shown question, counted from 1.
			int right = QuizPageFrag.getQuestion(page).getAnswer();
			// Advances the paused main looper by two seconds, so work posted with a delay up to
			// then runs before the answer is clicked.
			idle(2);
			// The first nine questions get the right option. The tenth gets right % 4 + 1, which
			// always differs from right (4 gives 1, 2 gives 3), so the score is 9 of 10: the 90%
			// and the high score of 9 checked below.
			page.getView().findViewById(OPTIONS[(i < 9 ? right : right % 4 + 1) - 1]).performClick();
			idle(1);
			activity.findViewById(R.id.button_quiz_next).performClick();
			idle(0);
		}
		View result = currentPage(quiz).getView();
		assertTrue(quiz.isDoneQuiz());
		assertTrue(text(result, R.id.result_success_label).startsWith("You answered 90% right in "));
		assertEquals("Metro fan", text(result, R.id.result_rank));
		SharedPreferenceManager preferences = SharedPreferenceManager.getInstance(activity);
		// The result is stored as a best score of 9 and one quiz played.
		assertEquals(9, preferences.getHighScore());
		assertEquals(1, preferences.getQuizCount());

		// the shares
		result.findViewById(R.id.button_share_facebook).performClick();
		// Each nextStarted call takes the next intent from the shadow's queue, so the order of
		// these clicks decides which intent each check sees.
		assertEquals(FacebookShareActivity.class.getName(), nextStarted().getComponent().getClassName());
		result.findViewById(R.id.button_share_twitter).performClick();
		assertEquals(Intent.ACTION_SEND, nextStarted().getAction());
		result.findViewById(R.id.button_share_google_plus).performClick();
		assertEquals(Intent.ACTION_SEND, nextStarted().getAction());
		result.findViewById(R.id.button_share_email).performClick();
		// The e-mail share starts a wrapper intent; the SENDTO action is on the intent carried
		// under EXTRA_INTENT.
		assertEquals(Intent.ACTION_SENDTO, ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// home: the quiz's start page again, with the high score; the ad asked for when the quiz is left never fills
		result.findViewById(R.id.button_result_home).performClick();
		AppRunner.idle();
		QuizFragment again = (QuizFragment) AppRunner.fragment(activity, QUIZ_TAG);
		// Home replaces the played quiz with a new fragment instance, which shows the high score
		// block and the start button again.
		assertNotSame(quiz, again);
		assertEquals(View.VISIBLE, again.getView().findViewById(R.id.high_score_container).getVisibility());
		assertTrue(text(again.getView(), R.id.rank_score_text).startsWith("Your best score: 90% right in "));
		assertEquals(View.VISIBLE, again.getView().findViewById(R.id.button_start_quiz).getVisibility());
		assertEquals("Quiz", activity.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void backDuringAQuizAsksBeforeLeavingIt() throws Exception {
		activity = AppRunner.start();
		QuizFragment quiz = startQuiz();
		activity.onBackPressed();
		// The confirm dialog is the last dialog Robolectric saw shown, and its title is read from
		// its content view.
		CustomAlert alert = (CustomAlert) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.quiz_exit), text(alert.findViewById(android.R.id.content), R.id.alert_title));
		alert.findViewById(R.id.alert_cancel).performClick();
		AppRunner.idle();
		// Cancel keeps the very same unfinished quiz and closes the dialog.
		assertSame(quiz, AppRunner.fragment(activity, QUIZ_TAG));
		assertTrue(!quiz.isDoneQuiz() && !alert.isShowing());

		activity.onBackPressed();
		alert = (CustomAlert) ShadowDialog.getLatestDialog();
		alert.findViewById(R.id.alert_ok).performClick();
		AppRunner.idle();
		// Confirming removes the quiz fragment altogether, and the title goes back to the app's.
		assertNull(AppRunner.fragment(activity, QUIZ_TAG));
		assertEquals("Route Plan", activity.getSupportActionBar().getTitle().toString());
	}

	private QuizFragment startQuiz() {
		AppRunner.chooseOption(activity, R.string.menu_quiz);
		QuizFragment quiz = (QuizFragment) AppRunner.fragment(activity, QUIZ_TAG);
		quiz.getView().findViewById(R.id.button_start_quiz).performClick();
		AppRunner.idle();
		return quiz;
	}

	private static QuizPageFrag currentPage(QuizFragment quiz) {
		// The pager is a child fragment of the quiz, found by its fixed tag; its own child
		// fragments are the question pages.
		Fragment pager = quiz.getChildFragmentManager().findFragmentByTag(
				"eu.telverix.android.RoutePlanMetroMapSubwayPlanner.QuizzFragment.QUIZ_VIEW_PAGER");
		int current = ((ViewPager) pager.getView().findViewById(R.id.quiz_view_pager)).getCurrentItem();
		// Pages are matched by their INDEX argument against the pager's current item, and null
		// slots in the fragment list are skipped. If none matches, the test fails and names the
		// missing index.
		for (Fragment page : pager.getChildFragmentManager().getFragments()) {
			if (page != null && page.getArguments().getInt(QuizPageFrag.INDEX) == current) {
				return (QuizPageFrag) page;
			}
		}
		throw new AssertionError("no page " + current);
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Runs the main-looper tasks due within the given seconds; 0 runs only those already due.
	 */
	private static void idle(int seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
