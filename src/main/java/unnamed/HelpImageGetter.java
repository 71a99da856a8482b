package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Html;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpListFragment;

/**
 * Gives the drawables of the help texts' images, whose source is the drawable's resource id.
 */
public class HelpImageGetter implements Html.ImageGetter {

	final HelpListFragment helpFragment;

	public HelpImageGetter(HelpListFragment helpFragment, Object unused) {
		this.helpFragment = helpFragment;
	}

	public Drawable getDrawable(String source) {
		Drawable drawable = helpFragment.getResources().getDrawable(Integer.parseInt(source));
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
