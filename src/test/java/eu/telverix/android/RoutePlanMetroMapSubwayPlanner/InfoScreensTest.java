/*
 * Robolectric tests that start the app through AppRunner, choose drawer options, and check
 * fragments by tag along with titles and texts. Each test follows a user's path: choose an option,
 * find the fragment by its tag, check what it shows, tap further, then go back or close.
 * AppRunner.fragment runs the main looper before each lookup, so a fragment committed by the
 * previous click can be found. The helpers at the end compare visible texts and the intro dialog's
 * page state.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpListFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.LineOptionsFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.LoopViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pages that the drawer opens over the map: lines, help, more info, about. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	@Test
	public void theLinesOpenAPagerAtTheChosenLine() throws Exception {
		RoutePlan activity = AppRunner.start();
		AppRunner.chooseOption(activity, R.string.menu_lines);
		Fragment options = AppRunner.fragment(activity, "RoutePlan.MORE_INFO_METRO");
		assertEquals("Lines", activity.getSupportActionBar().getTitle().toString());
		ListView list = (ListView) options.getView().findViewById(R.id.line_list);
		// The line list shows exactly four entries.
		assertEquals(4, list.getAdapter().getCount());

		// Tapping row 1 opens the pager at index 1, which the title check then names as Metro 4.
		list.performItemClick(null, 1, 1);
		Fragment pager = AppRunner.fragment(activity, LineOptionsFragment.LINE_FRAG);
		LoopViewPager viewPager = (LoopViewPager) pager.getView().findViewById(R.id.line_viewpager);
		assertEquals(1, viewPager.getCurrentItem());
		assertEquals("Metro 4", activity.getSupportActionBar().getTitle().toString());
		// Idling lets the pager create its pages before one is fetched from its adapter.
		AppRunner.idle();
		// the shown page is the plan of line 4
		Fragment page = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 1);
		// The page at position 1 carries the line name under LineFragment.NAME.
		assertEquals("4", page.getArguments().getString(LineFragment.NAME));

		// Up removes the line pager but keeps the line list, whose title returns; back then leaves
		// the list for the map with the app title.
		activity.onSupportNavigateUp();
		AppRunner.idle();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag(LineOptionsFragment.LINE_FRAG));
		assertEquals("Lines", activity.getSupportActionBar().getTitle().toString());
		assertTrue(options.isVisible());
		activity.onBackPressed();
		AppRunner.idle();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("RoutePlan.MORE_INFO_METRO"));
		assertEquals("Route Plan", activity.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void theHelpListFormatsItsTextsAndOpensTheIntro() throws Exception {
		RoutePlan activity = AppRunner.start();
		AppRunner.chooseOption(activity, R.string.menu_help);
		HelpListFragment help = (HelpListFragment) AppRunner.fragment(activity, "RoutePlan.HELP_TAG");
		assertEquals("Help", activity.getSupportActionBar().getTitle().toString());
		// Expanding group 0 creates its child views, which the lookups below need once the looper
		// has idled.
		help.listView.expandGroup(0);
		AppRunner.idle();
		Spanned intro = (Spanned) ((TextView) help.getView().findViewById(R.id.helpIntro)).getText();
		assertTrue(intro.toString(), intro.toString().startsWith("The map shows"));
		// The intro text carries two inline icons, the first made from ic_address_search, and one
		// bold span that covers exactly "map".
		ImageSpan[] images = intro.getSpans(0, intro.length(), ImageSpan.class);
		assertEquals(2, images.length);
		assertEquals(R.drawable.ic_address_search, shadowOf(images[0].getDrawable()).getCreatedFromResId());
		StyleSpan[] bold = intro.getSpans(0, intro.length(), StyleSpan.class);
		assertEquals(1, bold.length);
		assertEquals("map", intro.subSequence(intro.getSpanStart(bold[0]), intro.getSpanEnd(bold[0])).toString());

		// one group open at a time
		help.listView.expandGroup(4);
		AppRunner.idle();
		assertFalse(help.listView.isGroupExpanded(0));
		assertTrue(help.listView.isGroupExpanded(4));
		Spanned shortcuts = (Spanned) ((TextView) help.getView().findViewById(R.id.helpShortcuts)).getText();
		ImageSpan icon = shortcuts.getSpans(0, shortcuts.length(), ImageSpan.class)[0];
		assertEquals(R.drawable.ic_action_overflow_help, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Group 0 is reopened so its open_intro_slide view exists to be clicked.
		help.listView.expandGroup(0);
		AppRunner.idle();

		// The intro opens as a fragment tagged "helpDialog", starting on its first page.
		help.getView().findViewById(R.id.open_intro_slide).performClick();
		HelpFragment intro4 = (HelpFragment) AppRunner.fragment(activity, "helpDialog");
		View dialog = intro4.getView();
		assertShownPage(dialog, 0);
		// Next then previous should move one page each way; assertShownPage checks both the page
		// visibility and the indicator dots.
		dialog.findViewById(R.id.nextButton).performClick();
		AppRunner.idle();
		assertShownPage(dialog, 1);
		dialog.findViewById(R.id.prevButton).performClick();
		AppRunner.idle();
		assertShownPage(dialog, 0);
		// Opened from the help list, closing the intro opens no shortcuts.
		closeIntro(activity);
		assertNull(AppRunner.fragment(activity, RoutePlan.SHORTCUTS_TAG));

		// the intro shown with its shortcuts flag opens the shortcuts when it closes
		activity.showHelpDialog(true);
		closeIntro(activity);
		assertTrue(AppRunner.fragment(activity, RoutePlan.SHORTCUTS_TAG).isVisible());
	}

	@Test
	public void moreInfoAboutAndItsPagesShowTheirTexts() throws Exception {
		RoutePlan activity = AppRunner.start();
		AppRunner.chooseOption(activity, R.string.menu_more_info);
		// More info shows its text; choosing About then replaces it, so the more-info fragment is
		// gone.
		assertTrue(shows(AppRunner.fragment(activity, RoutePlan.MORE_INFO_TAG), R.string.more_info_text));

		AppRunner.chooseOption(activity, R.string.menu_about);
		assertNull(AppRunner.fragment(activity, RoutePlan.MORE_INFO_TAG));
		Fragment about = AppRunner.fragment(activity, "RoutePlan.ABOUT_TAG");
		assertEquals("About", activity.getSupportActionBar().getTitle().toString());
		assertTrue(shows(about, R.string.about_us_text));
		// The privacy policy opens as its own fragment. Back returns to About, and terms of
		// service then opens without the privacy page.
		about.getView().findViewById(R.id.about_privacy_policy).performClick();
		assertTrue(shows(AppRunner.fragment(activity, "AboutUsFragment.PRIVACY_POLICY"), R.string.privacy_policy_text));
		activity.onBackPressed();
		about.getView().findViewById(R.id.about_terms_of_service).performClick();
		assertNull(AppRunner.fragment(activity, "AboutUsFragment.PRIVACY_POLICY"));
		assertTrue(shows(AppRunner.fragment(activity, "AboutUsFragment.TERMS_OF_SERVICE"), R.string.terms_of_service_text));
	}

	/** Whether the page is on screen with that text. */
	private static boolean shows(Fragment page, int text) {
		// True only if the page is visible and some TextView in its view tree equals the resource
		// string exactly.
		return page.isVisible() && shows(page.getView(), page.getString(text));
	}

	private static boolean shows(View view, String text) {
		// A TextView matches only on exact equality; other views are searched depth-first through
		// their children.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().equals(text);
		}
		// The instanceof test in the loop condition makes a view that is neither a TextView nor a
		// ViewGroup end at false.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	private static void closeIntro(RoutePlan activity) {
		AppRunner.fragment(activity, "helpDialog").getView().findViewById(R.id.close_button).performClick();
		// Advancing the looper clock one second lets the close animation finish and remove the
		// fragment before the null check.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the fade-out
		assertNull(AppRunner.fragment(activity, "helpDialog"));
	}

	private static void assertShownPage(View dialog, int page) {
		// The intro's four page layouts, in order.
		int[] pages = { R.id.helpLayout1, R.id.helpLayout2, R.id.helpLayout3, R.id.helpLayout4 };
		ViewGroup dots = (ViewGroup) dialog.findViewById(R.id.indicatorGroup);
		for (int i = 0; i < 4; i++) {
			// A page is visible, and its dot uses the selected drawable, exactly when its index is
			// the expected one. For page 1, only helpLayout2 is visible and only dot 1 is
			// selected.
			assertEquals(i == page, dialog.findViewById(pages[i]).getVisibility() == View.VISIBLE);
			assertEquals(i == page ? R.drawable.circular_selected_indicator : R.drawable.circular_indicator,
					shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
	}
}
