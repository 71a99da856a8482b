/*
 * Decodes the picture for the given rank in doInBackground, off the UI thread. onPostExecute,
 * which runs on the UI thread, then sets it on the result_image view inside the quiz page's root
 * view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.QuizPageFrag;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedConstants;

/** Puts the rank's picture on the result page, decoded off the main thread. */
public class RankPictureTask extends AsyncTask<Void, Void, Bitmap> {

	final QuizPageFrag quizPageFrag;
	final int rank;

	public RankPictureTask(QuizPageFrag quizPageFrag, int rank) {
		this.quizPageFrag = quizPageFrag;
		this.rank = rank;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		// rank indexes QUIZ_IMAGES directly, so it must lie within that array's bounds.
		return BitmapFactory.decodeResource(quizPageFrag.getResources(), SharedConstants.QUIZ_IMAGES[rank]);
	}

	@Override
	protected void onPostExecute(Bitmap picture) {
		((ImageView) QuizPageFrag.getRootView(quizPageFrag).findViewById(R.id.result_image)).setImageBitmap(picture);
	}
}
