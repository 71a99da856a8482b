package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

/**
 * The quiz being played: ten question pages, then the result page. It counts the seconds while a question
 * waits for its answer, and the right answers.
 */
public class QuizViewPagerFragment extends Fragment implements ViewPager.OnPageChangeListener, Runnable {

	static final int QUESTION_COUNT = 10;

	private final Handler handler = new Handler();
	private final QuizPageFrag[] pages = new QuizPageFrag[QUESTION_COUNT + 1];
	private ViewPager viewPager;
	private int timer = 0;
	private int score = 0;
	private boolean timerRunning = true;
	private boolean doneQuiz = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// a new quiz: the questions of an unfinished one may come again
		QuizPageFrag.answeredIds.clear();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.quiz_view_pager, container, false);
		viewPager = (ViewPager) view.findViewById(R.id.quiz_view_pager);
		viewPager.setAdapter(new QuizPagerAdapter(getChildFragmentManager()));
		viewPager.addOnPageChangeListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		handler.postDelayed(this, 1000);
	}

	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(this);
	}

	/** One second more on the open question; its page shows the time and the score. */
	public void run() {
		if (timerRunning) {
			timer++;
			QuizPageFrag page = pages[viewPager.getCurrentItem()];
			if (page != null && page.getView() != null) {
				page.updateTimerAndScore();
			}
		}
		handler.postDelayed(this, 1000);
	}

	public void onPageSelected(int position) {
		getView().findViewById(R.id.button_quiz_next).setVisibility(View.INVISIBLE);
		timerRunning = position < QUESTION_COUNT;
		if (position == QUESTION_COUNT && !doneQuiz) {
			doneQuiz = true;
			pages[position].showResultScreen();
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void showNextPage() {
		viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}

	/** The seconds the questions took so far. */
	public int getTimer() {
		return timer;
	}

	public int getScore() {
		return score;
	}

	public void incrementScore() {
		score++;
	}

	/** The time stops while the answer is read. */
	public void onAnswerShown() {
		timerRunning = false;
	}

	public boolean isDoneQuiz() {
		return doneQuiz;
	}

	private class QuizPagerAdapter extends FragmentPagerAdapter {

		QuizPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle arguments = new Bundle();
			arguments.putInt(QuizPageFrag.INDEX, position);
			pages[position] = new QuizPageFrag();
			pages[position].setArguments(arguments);
			return pages[position];
		}

		@Override
		public int getCount() {
			return pages.length;
		}
	}
}
