/*
 * One page of the quiz pager: either a random question with four option buttons or, at index
 * QUESTION_COUNT, the result screen with the rank, the high score and the share buttons. It relies
 * on its parent being a QuizViewPagerFragment for the timer, the score, answer notification and
 * score increments, and on the activity layout holding the next button and the ad container.
 * delayAnswer posts a DelayedAnswerRunnable one second later, and only once answered is true;
 * showAnswerScreenFor then reveals the right or wrong panel and the next button. The static
 * answeredIds set is shared by all pages, so pages in one run skip questions already drawn. The
 * static ...For helpers let listener and runnable classes reach private members.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper.AnalyticsEventCategory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.FacebookShareActivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Question;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.QuizManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.FormatUtil;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedConstants;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashSet;

import unnamed.Option1ClickListener;
import unnamed.EmailShareClickListener;
import unnamed.RankPictureTask;
import unnamed.NextQuestionClickListener;
import unnamed.ErrorToastRunnable;
import unnamed.Option2ClickListener;
import unnamed.Option3ClickListener;
import unnamed.Option4ClickListener;
import unnamed.DelayedAnswerRunnable;
import unnamed.ResultHomeClickListener;
import unnamed.FacebookShareClickListener;
import unnamed.TwitterShareClickListener;
import unnamed.GooglePlusShareClickListener;

public class QuizPageFrag extends Fragment {

	public static final String INDEX = "QuizPageFrag.INDEX";
	/**
	 * Static, so it is shared by every page and outlives single pages; only showResultScreen
	 * clears it.
	 */
	protected static HashSet<Long> answeredIds = new HashSet<Long>();
	private QuizManager quizManager;
	private Question currentQuestion;
	private TextView timerView = null;
	private View rootView = null;
	/**
	 * Guards showAnswerScreen so that the answer panel, the parent notification and any score
	 * increment happen at most once per page.
	 */
	private boolean answerShown = false;
	private int pageIndex;

	private Button option1Button;
	private Button option2Button;
	private Button option3Button;
	private Button option4Button;

	/**
	 * Changed only from outside through setAnswered; showAnswerDelayed does nothing while it is
	 * false.
	 */
	private boolean answered = false;
	private boolean newHighScore = false;

	private SharedPreferenceManager preferenceManager;

	public QuizPageFrag() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(false);
		quizManager = QuizManager.getInstance(getActivity());
		preferenceManager = SharedPreferenceManager.getInstance(getActivity());

		pageIndex = getArguments().getInt(INDEX);

		// With QUESTION_COUNT equal to N, pages 0 to N-1 are questions and page N is the result
		// screen. Only the layout is inflated here; showResultScreen fills it in when called.
		if (pageIndex == QuizViewPagerFragment.QUESTION_COUNT) {
			// result screen
			rootView = inflater.inflate(R.layout.result,
					container, false);
		} else { // Question select
			rootView = inflater.inflate(
					R.layout.activity_quiz_page_detail, container, false);
			// Populate question
			loadQuestion();
		}

		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		Log.d("Route Plan", "quiz page fragment: onCreateOptionsMenu");
		menu.clear();
	}

	/**
	 * Assumes the parent fragment is a QuizViewPagerFragment. timerView stays null until
	 * loadQuestion assigns it, so before that and on the result page only the parent's timer is
	 * read.
	 */
	public void updateTimer() {
		QuizViewPagerFragment quizViewPagerFragment = ((QuizViewPagerFragment) getParentFragment());
		int currentTime = quizViewPagerFragment.getTimer();
		if (timerView != null) {
			timerView.setText(FormatUtil.formatTimeCanonical(currentTime));
		}

	}

	private void loadQuestion() {
		// Redraws while the drawn question has already been used on an earlier page. A null from
		// the manager ends the loop and leads to the error toast below.
		do {
			currentQuestion = quizManager.getRandomQuestion();
		} while (currentQuestion != null
				&& answeredIds.contains(currentQuestion.getId()));

		// Records the question both in the manager and in the shared set, so later pages of the
		// run skip it.
		if (currentQuestion != null) {
			quizManager.setAnswered(currentQuestion);
			answeredIds.add(currentQuestion.getId());
		}

		if (currentQuestion == null) {
			Log.v("Route Plan", "Couldn't get random question");
			showErrorMessage(getString(R.string.error_message_cant_retrieve_question));
		} else {
			Log.d("Route Plan", "generating quiz#" + currentQuestion.getId()
					+ " page");
			ViewGroup rootView = (ViewGroup) QuizPageFrag.this.rootView;

			// This runs before timerView is assigned, so its inner updateTimer writes nothing. The
			// explicit updateTimer after the assignment is what fills the timer.
			updateTimerAndScore();
			timerView = (TextView) rootView.findViewById(R.id.quiz_timer);
			updateTimer();

			((TextView) rootView.findViewById(R.id.quiz_question))
					.setText(getQuizString(currentQuestion.getId(), "question"));

			// The next button belongs to the activity layout, not this page, so each new question
			// hides it until showAnswerScreen shows it again.
			getActivity().findViewById(R.id.button_quiz_next).setVisibility(
					View.INVISIBLE);

			option1Button = (Button) rootView.findViewById(R.id.quiz_opt_1);
			option1Button
					.setText(getQuizString(currentQuestion.getId(), "opt1"));
			option1Button.setOnClickListener(new Option1ClickListener(this));

			option2Button = ((Button) rootView.findViewById(R.id.quiz_opt_2));
			option2Button
					.setText(getQuizString(currentQuestion.getId(), "opt2"));
			option2Button.setOnClickListener(new Option2ClickListener(this));

			option3Button = ((Button) rootView.findViewById(R.id.quiz_opt_3));
			option3Button
					.setText(getQuizString(currentQuestion.getId(), "opt3"));
			option3Button.setOnClickListener(new Option3ClickListener(this));

			option4Button = ((Button) rootView.findViewById(R.id.quiz_opt_4));
			option4Button
					.setText(getQuizString(currentQuestion.getId(), "opt4"));
			option4Button.setOnClickListener(new Option4ClickListener(this));

		}
	}

	/**
	 * Builds a string resource name from the id and the suffix: question 12 with "opt3" looks up
	 * quiz_12_opt3 in the package the marker id resolves to. A missing name makes getIdentifier
	 * return 0, and getString(0) then throws Resources.NotFoundException.
	 */
	private String getQuizString(Long quizId, String suffix) {
		String identifier = "quiz_" + quizId + "_" + suffix;
		int id = getResources().getIdentifier(identifier, "string",
				getResources().getResourcePackageName(R.id.used_for_package_name_retrieval));
		return getString(id);
	}

	private void showAnswerDelayed(int selectedOption) {
		if (answered) {
			// A Handler created here is tied to the calling thread's looper, so the runnable runs
			// 1000 ms later on that same thread.
			new Handler().postDelayed(new DelayedAnswerRunnable(this,
					selectedOption), 1000);
		}
	}

	public void showResultScreen() {
		Log.d("Route Plan", "initializing result screen");
		// Clearing the shared set here lets the next quiz run draw any question again.
		answeredIds.clear();

		int score = ((QuizViewPagerFragment) getParentFragment()).getScore();
		int timer = ((QuizViewPagerFragment) getParentFragment()).getTimer();

		try {
			final View adContainer = getActivity().findViewById(
					R.id.ad_container);
			adContainer.setVisibility(View.GONE);

			// The score is a count out of ten scaled to a percent: 8 correct gives 8 / 10.0 * 100
			// = 80.
			int percentageScore = (int) (score / 10.0F * 100f);
			((TextView) rootView.findViewById(R.id.result_success_label))
					.setText(getString(R.string.quiz_result_score, percentageScore,
							FormatUtil
									.formatFullTimeShortHand(getActivity(),timer)));

			// Ranks by percent: up to 50 gives 0, 51 to 80 gives 1, 81 to 90 gives 2, and above 90
			// gives 3. So 80 gives 1 and 91 gives 3. The rank then indexes the rank text, title,
			// share-link and image arrays.
			int rank = 0;
			if (percentageScore > 50) {
				if (percentageScore > 80) {
					if (percentageScore > 90) {
						rank = 3;
					} else {
						rank = 2;
					}
				} else {
					rank = 1;
				}
			}

			TextView resultRank = (TextView) rootView
					.findViewById(R.id.result_rank);
			resultRank.setTypeface(Typeface.createFromAsset(
					getActivity().getAssets(), "fonts/quizFont.otf"));
			resultRank.setText(getOptionResId(R.array.quizRankText, rank));

			int highScore = preferenceManager.getHighScore();
			int highScoreTime = preferenceManager.getHighScoreTime();

			// A new result wins if its score is higher, or equal with a shorter time. With a
			// stored 7 in 120, a new 7 in 100 replaces it, but 7 in 130 does not.
			if ((highScore < score)
					|| (score == highScore && timer < highScoreTime)) {
				// new high score.
				newHighScore = true;
				Log.d("Route Plan", "record new high score");
				preferenceManager.setHighScore(score);
				preferenceManager.setHighScoreTime(timer);
			}

			Button resultHomeButton = (Button) rootView
					.findViewById(R.id.button_result_home);
			resultHomeButton.setOnClickListener(new ResultHomeClickListener(
					this));

			// share buttons
			ImageView shareFacebookButton = (ImageView) rootView
					.findViewById(R.id.button_share_facebook);
			shareFacebookButton
					.setOnClickListener(new FacebookShareClickListener(this,
							rank));

			int rankName = getOptionResId(R.array.quizRankTitles, rank);
			String rankTitle = getString(rankName);
			String body = rankTitle
					+ "\n"
					+ getString(R.string.share_score_quiz_more_body,
							percentageScore,
							FormatUtil
									.formatFullTimeShortHand(getActivity(),timer))
					+ "\n" + getString(R.string.share_qr_code);

			ImageView shareTwitterButton = (ImageView) rootView
					.findViewById(R.id.button_share_twitter);
			shareTwitterButton.setOnClickListener(new TwitterShareClickListener(
					this, rankTitle));

			ImageView shareGooglePlusButton = (ImageView) rootView
					.findViewById(R.id.button_share_google_plus);
			shareGooglePlusButton
					.setOnClickListener(new GooglePlusShareClickListener(this,
							rankTitle, body));

			// Looks up the label for the rank without keeping it.
			getString(SharedConstants.QUIZ_RANK_LABELS[rank]);

			String subject = getString(R.string.share_score_quiz_email);
			ImageView shareEmailButton = (ImageView) rootView
					.findViewById(R.id.button_share_email);
			shareEmailButton.setOnClickListener(new EmailShareClickListener(
					this, subject, body));

			// finally show the rank's picture
			new RankPictureTask(this, rank).execute();

			FragmentActivity activity = getActivity();
			// Guarded because the activity can be gone by this point, for example if the page was
			// detached.
			if (activity != null){
				SharedPreferenceManager manager = SharedPreferenceManager.getInstance(activity);
				manager.incrementQuizCount();
			}
		} catch (Exception e) {
			// Any failure while building the results ends in an error toast. The finally block
			// still reports the score to analytics, and getActivity() there must not be null.
			Log.e("Route Plan", "Couldn't show result screen", e);
			showErrorMessage(getString(R.string.error_message_cant_show_results));
		}finally{
			Context context = getActivity().getApplicationContext();
			AnalyticsHelper.raiseEvent(context, AnalyticsEventCategory.Quiz, "score", String.valueOf(score));
		}
	}

	/**
	 * Reads the resource id at position rank of a typed array, or 0 if there is none, and recycles
	 * the array as TypedArray requires after use.
	 */
	private int getOptionResId(int arrayResId, int rank) {
		TypedArray rankArray = getResources().obtainTypedArray(arrayResId);
		int resId = rankArray.getResourceId(rank, 0);
		rankArray.recycle();
		return resId;
	}

	private String getShareLink(String referrer) {
		return URLDecoder.decode("" + getString(R.string.share_link));
	}

	/**
	 * selectedOption and correctOption number the buttons 1 to 4. A value outside that range sets
	 * no text in the switches below.
	 */
	private void showAnswerScreen(String quizExplanation, int selectedOption,
			int correctOption) {
		Log.d("Route Plan", "initializing answer screen");
		if (!answerShown) {
			answerShown = true;

			((QuizViewPagerFragment) getParentFragment()).onAnswerShown();

			ViewGroup layout = (ViewGroup) QuizPageFrag.this.rootView;

			option1Button.setVisibility(View.GONE);
			option2Button.setVisibility(View.GONE);
			option3Button.setVisibility(View.GONE);
			option4Button.setVisibility(View.GONE);

			Button correctAnswer = null;
			Button selectedAnswer = null;
			// A right answer adds one to the parent's score and fills only the right-answer panel.
			// A wrong answer fills two buttons, one for the correct option and one for the chosen
			// option.
			if (selectedOption == correctOption) {
				// correct answer
				((QuizViewPagerFragment) getParentFragment()).incrementScore();
				layout.findViewById(R.id.quiz_right_answer).setVisibility(
						View.VISIBLE);
				selectedAnswer = ((Button) layout
						.findViewById(R.id.right_answer));
			} else {
				layout.findViewById(R.id.quiz_wrong_answer).setVisibility(
						View.VISIBLE);
				correctAnswer = (Button) layout
						.findViewById(R.id.wrong_answer);
				selectedAnswer = (Button) layout
						.findViewById(R.id.supposed_answer);
				switch (correctOption) {
				case 1:
					correctAnswer.setText(option1Button.getText());
					break;
				case 2:
					correctAnswer.setText(option2Button.getText());
					break;
				case 3:
					correctAnswer.setText(option3Button.getText());
					break;
				case 4:
					correctAnswer.setText(option4Button.getText());
					break;
				}
			}
			// selectedAnswer points to the right panel's button or to the wrong panel's
			// chosen-answer button, depending on the branch above.
			switch (selectedOption) {
			case 1:
				selectedAnswer.setText(option1Button.getText());
				break;
			case 2:
				selectedAnswer.setText(option2Button.getText());
				break;
			case 3:
				selectedAnswer.setText(option3Button.getText());
				break;
			case 4:
				selectedAnswer.setText(option4Button.getText());
			}

			// Called after incrementScore so that the counter shows the updated score.
			updateTimerAndScore();

			TextView quizExplanationText = ((TextView) layout
					.findViewById(R.id.quiz_explanation));
			quizExplanationText.setText(quizExplanation);
			quizExplanationText.setVisibility(View.VISIBLE);

			TextView nextQuestionButton = (TextView) getActivity()
					.findViewById(R.id.button_quiz_next);
			nextQuestionButton.setVisibility(View.VISIBLE);
			// On the last question page, index QUESTION_COUNT - 1, the next button leads to the
			// result page instead of another question.
			if (QuizPageFrag.this.pageIndex + 1 == QuizViewPagerFragment.QUESTION_COUNT) {
				nextQuestionButton.setText(R.string.button_quiz_view_result);
			} else {
				nextQuestionButton.setText(R.string.button_quiz_next_question);
			}
			nextQuestionButton
					.setOnClickListener(new NextQuestionClickListener(this));
		}
	}

	private void showErrorMessage(String message) {
		getActivity().runOnUiThread(new ErrorToastRunnable(this, message));
	}

	/**
	 * The counter text is set only when the score is above 0, so it keeps its layout text until
	 * the first right answer.
	 */
	public void updateTimerAndScore() {
		assert rootView != null;
		updateTimer();

		TextView counter = (TextView) rootView.findViewById(R.id.quiz_counter);
		QuizViewPagerFragment quizViewPagerFragment = ((QuizViewPagerFragment) QuizPageFrag.this
				.getParentFragment());
		int score = quizViewPagerFragment.getScore();
		if (counter != null && score > 0) {
			counter.setText(MessageFormat.format(getString(R.string.quiz_counter), score));
		}
	}

	/**
	 * rank selects the picture link, the preview image and the title from arrays indexed in
	 * parallel, so every array must have an entry for ranks 0 to 3.
	 */
	private void shareOnFacebook(String subject, int rank) {

		Intent intent = new Intent(getActivity(), FacebookShareActivity.class);

		String pictureLink = getString(getOptionResId(R.array.quizRankShareLinks, rank));
		int rankName = getOptionResId(R.array.quizRankTitles, rank);

		intent.putExtra("FacebookShareActivity.TEXT", subject);
		intent.putExtra("FacebookShareActivity.PICTURE", pictureLink);
		intent.putExtra("FacebookShareActivity.PICTURE_PREVIEW",
				SharedConstants.QUIZ_IMAGES[rank]);
		intent.putExtra("FacebookShareActivity.NAME", getString(rankName));

		intent.putExtra("FacebookShareActivity.CAPTION",
				getString(R.string.share_caption_more));
		intent.putExtra("FacebookShareActivity.DESCRIPTION",
				getString(R.string.share_desc_more));
		intent.putExtra("FacebookShareActivity.LINK", getString(R.string.share_link));
		startActivity(intent);
	}

	/**
	 * Sends plain text to one fixed app package. If no activity handles it,
	 * ActivityNotFoundException falls back to opening a web share URL with the URL-encoded body.
	 */
	private void shareOnTwitter(String subject, String body) {
		try {
			final String twitterPackageName = "com.twitter.android";
			Intent twitter = new Intent(
					android.content.Intent.ACTION_SEND);
			twitter.setType("text/plain");
			twitter.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			twitter.putExtra(android.content.Intent.EXTRA_TEXT, body);
			twitter.setPackage(twitterPackageName);
			startActivity(twitter);

			Log.v("Route Plan", "starting application : " + twitterPackageName);

		} catch (android.content.ActivityNotFoundException anfe) {
			// Twitter not installed
			String tweetText = "https://twitter.com/intent/tweet?text="
					+ URLEncoder.encode(body);

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tweetText)));
		}
	}

	/**
	 * Same fixed-package pattern. The browser fallback opens the share URL without adding the
	 * subject or the body.
	 */
	private void shareOnGooglePlus(String subject, String body) {
		try {

			final String googlePlusPackageName = "com.google.android.apps.plus";
			// Create the new Intent using the 'Send' action.
			Intent share = new Intent(
					Intent.ACTION_SEND);
			// Set the MIME type
			share.setType("text/plain");
			// Add the subject and text.
			share.putExtra(Intent.EXTRA_SUBJECT, subject);
			share.putExtra(Intent.EXTRA_TEXT, body);
			// Set the Google+ package to force the share action to Google+
			share.setPackage(googlePlusPackageName);
			Log.v("Route Plan", "starting application : " + googlePlusPackageName);

			// Start the share Intent
			startActivity(share);

		} catch (ActivityNotFoundException anfe) {
			// The Google+ app is not installed, so open the Google+ share URL
			// in the default browser.
			String url = "https://plus.google.com/share?url=";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

		}

	}

	private void shareByEmail(String subject, String body) {
		Log.v("Route Plan", "starting mailing app chooser");
		Intent mailto = new Intent(
				Intent.ACTION_SENDTO);
		// ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps.
		mailto.setData(Uri.parse("mailto:"));
		mailto.putExtra(Intent.EXTRA_SUBJECT, subject);
		mailto.putExtra(Intent.EXTRA_TEXT, body);
		Intent emailChooser = Intent.createChooser(mailto, getActivity().getString(R.string.send_email));
		startActivity(emailChooser);
	}

	private boolean isQuizAvailable() {
		Resources resources = getResources();
		// Shows an explanatory dialog and returns false when the boolean resource marks the quiz
		// as unavailable; otherwise it returns true with no dialog.
		if (!resources.getBoolean(R.bool.quiz_is_avaible)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.error_message);
			builder.setMessage(R.string.error_quiz_not_translate);
			builder.setNeutralButton(R.string.button_ok, null);
			builder.show();

			return false;
		} else {
			return true;
		}
	}

	/**
	 * The static helpers from here down only forward to private members or fields, so that classes
	 * outside this one can reach them.
	 */
	public static String getQuizStringFor(QuizPageFrag quizPageFrag, Long quizId, String suffix) {
		return quizPageFrag.getQuizString(quizId, suffix);
	}

	public static String getShareLinkFor(QuizPageFrag quizPageFrag, String referrer) {
		return quizPageFrag.getShareLink(referrer);
	}

	public static void delayAnswer(QuizPageFrag quizPageFrag, int selectedOption) {
		quizPageFrag.showAnswerDelayed(selectedOption);
	}

	public static void shareOnFacebookFor(QuizPageFrag quizPageFrag, String subject, int rank) {
		quizPageFrag.shareOnFacebook(subject, rank);
	}

	public static void showAnswerScreenFor(QuizPageFrag quizPageFrag, String quizExplanation, int selectedOption, int correctOption) {
		quizPageFrag.showAnswerScreen(quizExplanation, selectedOption, correctOption);
	}

	public static void shareOnTwitterFor(QuizPageFrag quizPageFrag, String subject, String body) {
		quizPageFrag.shareOnTwitter(subject, body);
	}

	public static Question getQuestion(QuizPageFrag quizPageFrag) {
		return quizPageFrag.currentQuestion;
	}

	public static boolean isAnswered(QuizPageFrag quizPageFrag) {
		return quizPageFrag.answered;
	}

	public static boolean setAnswered(QuizPageFrag quizPageFrag, boolean isAnswered) {
		return quizPageFrag.answered = isAnswered;
	}

	public static View getRootView(QuizPageFrag quizPageFrag) {
		return quizPageFrag.rootView;
	}

	public static void shareOnGooglePlusFor(QuizPageFrag quizPageFrag, String subject, String body) {
		quizPageFrag.shareOnGooglePlus(subject, body);
	}

	public static void shareByEmailFor(QuizPageFrag quizPageFrag, String subject, String body) {
		quizPageFrag.shareByEmail(subject, body);
	}

	public static boolean isQuizAvailableFor(QuizPageFrag quizPageFrag) {
		return quizPageFrag.isQuizAvailable();
	}
}
