/*
 * The score is not stored: it is read on each click from the result_success_label text in the
 * page's root view, so it reflects whatever that label shows then. The rank is fixed at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;

/** Shares the score shown on the result page, with the rank, on Facebook. */
public class FacebookShareClickListener implements View.OnClickListener {

	final QuizPageFrag quizPageFrag;
	final int rank;

	public FacebookShareClickListener(QuizPageFrag quizPageFrag, int rank) {
		this.quizPageFrag = quizPageFrag;
		this.rank = rank;
	}

	public void onClick(View v) {
		TextView score = (TextView) QuizPageFrag.getRootView(quizPageFrag).findViewById(R.id.result_success_label);
		QuizPageFrag.shareOnFacebookFor(quizPageFrag, score.getText().toString(), rank);
	}
}
