package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

/**
 * Values the screens share.
 */
public class SharedConstants {

	/** The quiz ranks' names, from the lowest rank (index 0) to the highest (3). */
	public static final int[] QUIZ_RANK_LABELS = { R.string.quiz_rank_label_0, R.string.quiz_rank_label_1,
			R.string.quiz_rank_label_2, R.string.quiz_rank_label_3 };

	/** The quiz ranks' pictures, in the same order. */
	public static final int[] QUIZ_IMAGES = { R.drawable.quiz_rank_0, R.drawable.quiz_rank_1,
			R.drawable.quiz_rank_2, R.drawable.quiz_rank_3 };
}
