/*
 * Tests the lines screens on a bare FragmentActivity with freshly reset managers. It covers
 * LineOptionsFragment's list and the LoopViewPager it opens, LineFragment's plan page, and
 * RatpPlanFragment's network plan. show adds fragments with commitNow, so their views exist as
 * soon as it returns. LineFragment is set up only through its NAME, TYPE and IS_SELECTED
 * arguments, which showLine fills. Plan pages are checked by reading back the HTML last loaded
 * into their WebView, from which planUrl pulls the image source.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.LineManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.Managers;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.util.SharedPreferenceManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.MetroType;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LinesTest {

	private FragmentActivity activity;

	@Before
	public void setUp() throws Exception {
		Managers.reset();
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	}

	private <F extends Fragment> F show(F fragment) {
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return fragment;
	}

	private LoopViewPager openPagerAt(ListView list, int position) {
		list.performItemClick(null, position, position);
		// The click only schedules the pager's transaction; running pending transactions makes the
		// fragment tagged LINE_FRAG findable at once.
		activity.getSupportFragmentManager().executePendingTransactions();
		Fragment pager = activity.getSupportFragmentManager().findFragmentByTag(LineOptionsFragment.LINE_FRAG);
		return (LoopViewPager) pager.getView().findViewById(R.id.line_viewpager);
	}

	private LineFragment showLine(String name, MetroType type, boolean selected) {
		Bundle args = new Bundle();
		args.putString(LineFragment.NAME, name);
		args.putInt(LineFragment.TYPE, type.getCode());
		args.putBoolean(LineFragment.IS_SELECTED, selected);
		LineFragment fragment = new LineFragment();
		fragment.setArguments(args);
		return show(fragment);
	}

	private static WebView webView(Fragment fragment) {
		// The plan's WebView is the first child of the map container.
		return (WebView) ((ViewGroup) fragment.getView().findViewById(R.id.map_container)).getChildAt(0);
	}

	/** The image that the plan's page shows. */
	private static String planUrl(WebView webView) {
		String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
		// 24 is the length of the searched prefix, so start lands on the first character of the
		// src value. With <img id="id_image" src="plan-2.png"> the result is plan-2.png, cut at
		// the next double quote.
		int start = html.indexOf("<img id=\"id_image\" src=\"") + 24;
		return html.substring(start, html.indexOf('"', start));
	}

	@Test
	public void theListHoldsTheMainLinesAndThePagerFollowsIt() {
		// a branch of RER A is no main line
		LineManager.getInstance(activity).insert(new Line(12L, "A", MetroType.RER.getCode(), 11L, null, null, null));
		LineOptionsFragment options = show(new LineOptionsFragment());
		ListView list = (ListView) options.getView().findViewById(R.id.line_list);
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			labels.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		// Only main lines are listed, so the inserted branch adds no row.
		assertEquals("[Metro 1, Metro 4, RER A, Tram T3a]", labels.toString());

		LoopViewPager viewPager = openPagerAt(list, 2);
		// Row 2 opens the pager at page 2, and the activity title follows the page shown.
		assertEquals(2, viewPager.getCurrentItem());
		assertEquals("RER A", activity.getTitle().toString());
		FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) viewPager.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < pages.getCount(); i++) {
			Bundle args = pages.getItem(i).getArguments();
			// Each page is written as name:type code, with a star on the selected page. The
			// expected list shows codes 0, 1 and 2 for metro, RER and tram, and only the clicked
			// RER A page selected.
			names.add(args.getString(LineFragment.NAME) + ":" + args.getInt(LineFragment.TYPE)
					+ (args.getBoolean(LineFragment.IS_SELECTED) ? "*" : ""));
		}
		assertEquals("[1:0, 4:0, A:1*, 3a:2]", names.toString());
		viewPager.setCurrentItem(3);
		assertEquals("Tram T3a", activity.getTitle().toString());

		// opened again, the pager has the same pages
		activity.getSupportFragmentManager().popBackStackImmediate();
		// After the pager is popped, opening it from row 0 gives four pages again, with none added
		// by the first opening.
		viewPager = openPagerAt(list, 0);
		assertEquals(4, viewPager.getAdapter().getCount());
		assertEquals("Metro 1", activity.getTitle().toString());
	}

	@Test
	public void thePlansAreTheBundledSvgsElseAPng() throws Exception {
		for (Line line : LineManager.getInstance(activity).getAllLinesExceptBus()) {
			LineFragment fragment = showLine(line.getName(), line.getTransportType(), false);
			// Every non-bus line from the manager must show its SVG under lines/.
			assertEquals("lines/plan-" + line.getName() + ".svg", planUrl(webView(fragment)));
		}
		// A metro line named 2 gets plan-2.png, with no lines/ folder and no SVG.
		assertEquals("plan-2.png", planUrl(webView(showLine("2", MetroType.METRO, false))));

		// the selected page shows its progress until its plan is loaded
		LineFragment selected = showLine("A", MetroType.RER, true);
		Dialog progress = ShadowDialog.getLatestDialog();
		// A selected page shows a progress dialog at once. The test calls onPageFinished on the
		// page's WebViewClient itself, which must close the dialog.
		assertTrue(progress.isShowing());
		WebView web = webView(selected);
		shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/");
		assertFalse(progress.isShowing());

		// lines that run outside Paris tell when only the stations inside Paris are offered
		SharedPreferenceManager.getInstance(activity).setIntramuralStationsOnly(true);
		// With only intramural stations offered, the RER A page shows its intra_muros notice and
		// the Metro 1 page hides it.
		assertEquals(View.VISIBLE, showLine("A", MetroType.RER, false).getView().findViewById(R.id.intra_muros).getVisibility());
		assertEquals(View.GONE, showLine("1", MetroType.METRO, false).getView().findViewById(R.id.intra_muros).getVisibility());

		// the network plan
		RatpPlanFragment ratp = new RatpPlanFragment();
		// refreshHtml is called before the fragment is shown, and the page it loads must then
		// reference plan-ratp.svg.
		ratp.refreshHtml();
		WebView plan = (WebView) show(ratp).getView().findViewById(R.id.webview);
		assertTrue(shadowOf(plan).getLastLoadDataWithBaseURL().data.contains("<img src=\"plan-ratp.svg\">"));
		// Opening the asset throws an IOException if plan-ratp.svg is not bundled, so this checks
		// that the referenced file exists.
		activity.getAssets().open("plan-ratp.svg").close();
	}
}
