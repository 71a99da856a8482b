/*
 * Hosts the quiz: an intro screen showing the stored high score, then a child quiz pager, with a
 * full-screen ad when the fragment pauses. onCreate picks one of two ad managers from a boolean
 * resource and prepares an ad. onViewCreated shows the intro, whose start button gets an
 * IntroStartListener holding this fragment; startQuizPagerFor hides the intro and places the pager
 * in the child container under a fixed tag. isDoneQuiz looks the pager up by that same tag, so the
 * two strings must stay identical. The flags set through skipAd, setIsPlayAgain and setAdAllowed
 * decide in onPause whether the ad appears.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.AdMobAdSystemManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.AdSystemManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.AmazonAdSystemManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.FormatUtil;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;

import unnamed.IntroStartListener;

public class QuizFragment extends AbstractFragmentsBase
 {

	private View quizContainer;

	private SharedPreferenceManager preferenceManager;
	/**
	 * Once set by setIsPlayAgain it is never reset here, so every later pause of this instance
	 * needs adAllowed for an ad.
	 */
	private boolean playAgain = false;
	private AdSystemManager adSystemManager;
	private boolean adAllowed = false;
	private boolean skippedAd = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getResources().getBoolean(R.bool.use_amazon_ads_instead_of_admob)) {
			adSystemManager = new AmazonAdSystemManager(getActivity());
		}
		else {
			adSystemManager = new AdMobAdSystemManager(getActivity());
		}
		// The ad is prepared once per fragment creation, before any onPause that may show it.
		adSystemManager.prepareAd();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setHasOptionsMenu(false);
		preferenceManager = SharedPreferenceManager.getInstance(getActivity());
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.activity_quiz_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		quizContainer = view.findViewById(R.id.quizContainer);
		showIntroScreen();

	}

	@Override
	public void onPause() {
		super.onPause();
		// The ad is shown unless skipAd was called since the last pause. Resetting skippedAd
		// afterwards means a skip covers a single pause only.
		if(!skippedAd && adSystemManager != null && shouldShowAd()) {
			adSystemManager.showFullScreenAd();
		}
		skippedAd = false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		Log.d("Route Plan", "quiz fragment: onCreateOptionsMenu");
		menu.clear();
	}

	public void showIntroScreen() {
		Button startQuizButton = (Button) getView().findViewById(R.id.button_start_quiz);
		startQuizButton.setOnClickListener(new IntroStartListener(this));

		int highScore = preferenceManager.getHighScore();
		String highScoreTime = FormatUtil.formatFullTimeShortHand(getActivity(),preferenceManager.getHighScoreTime());
		// highScore counts correct answers out of ten, so 7 becomes 7 / 10.0 * 100 = 70 percent.
		// The high-score container is made visible only when a score above 0 is stored.
		if (highScore > 0) {
			((TextView) getView().findViewById(R.id.rank_score_text)).setText(
					getString(R.string.you_achieved,
							Integer.toString((int) (highScore / 10.0F * 100f)),
							highScoreTime)
			);
			getView().findViewById(R.id.high_score_container).setVisibility(View.VISIBLE);
		}

		//hide the ad container by default
		getView().findViewById(R.id.ad_container).setVisibility(View.GONE);
	}


	public boolean isDoneQuiz() {
		QuizViewPagerFragment quizViewPagerFragment = (QuizViewPagerFragment) getChildFragmentManager().findFragmentByTag(
				"eu.telverix.android.RoutePlanMetroMapSubwayPlanner.QuizzFragment.QUIZ_VIEW_PAGER");
		boolean isDone;
		// If no pager fragment is found under the tag, because the quiz was never started or was
		// removed, the quiz counts as done.
		if (quizViewPagerFragment != null) {
			isDone = quizViewPagerFragment.isDoneQuiz();
		} else {
			isDone = true;
			Log.d("Route Plan", "quizpagerfrag is null");
		}

		return isDone;
	}


	private void startQuizPager() {
		// The intro is hidden and the ad container shown only once the pager is placed, reversing
		// what showIntroScreen set up.
		quizContainer.setVisibility(View.GONE);
		FragmentManager fm = getChildFragmentManager();
		QuizViewPagerFragment quizViewPagerFragment = new QuizViewPagerFragment();
		
		fm.beginTransaction().replace(R.id.quiz_view_pager_container, quizViewPagerFragment, 
				"eu.telverix.android.RoutePlanMetroMapSubwayPlanner.QuizzFragment.QUIZ_VIEW_PAGER").commit();
		
		getView().findViewById(R.id.ad_container).setVisibility(View.VISIBLE);
	}

	public void skipAd() {
		skippedAd = true;
	}

	public void setIsPlayAgain() {
		playAgain = true;
	}

	public static boolean setAdAllowed(QuizFragment quizFragment, boolean adAllowed) {
		return quizFragment.adAllowed = adAllowed;
	}

	public static void startQuizPagerFor(QuizFragment quizFragment) {
		quizFragment.startQuizPager();
	}

	/**
	 * Equivalent to !playAgain || adAllowed: a first run always allows the ad, and a replay allows
	 * it only when adAllowed was set to true.
	 */
	private boolean shouldShowAd() {
		return (playAgain && adAllowed) || !playAgain;
	}
}
