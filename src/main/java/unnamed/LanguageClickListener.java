/*
 * On click, starts the system's locale settings activity with Settings.ACTION_LOCALE_SETTINGS from
 * the shortcuts fragment. startActivity throws ActivityNotFoundException if no activity handles
 * that action.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.ShortcutsFragment;

public class LanguageClickListener implements View.OnClickListener {

	final ShortcutsFragment shortcutsFragment;

	public LanguageClickListener(ShortcutsFragment shortcutsFragment) {
		this.shortcutsFragment = shortcutsFragment;
	}

	public void onClick(View v) {
		// the app follows the phone's language
		shortcutsFragment.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
	}
}
