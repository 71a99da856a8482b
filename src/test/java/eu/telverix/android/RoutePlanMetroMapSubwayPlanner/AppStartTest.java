package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.MapSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.search.RouteSearchManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the splash screen until the map's data is loaded, the drawer, the map. Run alone
 * (`mvn test -Dtest=AppStartTest`), it is the way to start the app here: it saves the first screen
 * as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class AppStartTest {

	@Test
	public void startsOnTheMapWithTheDrawerAndTheRouteGraph() throws Exception {
		RoutePlan activity = AppRunner.start();
		assertFalse(activity.isFinishing()); // a fresh build has not expired

		MapSearchFragment map = AppRunner.map(activity);
		assertTrue(map.isVisible());
		assertTrue(activity.getSupportActionBar().isShowing());
		assertFalse(RouteSearchManager.getInstance().getVertices().isEmpty());

		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		assertEquals(activity.getResources().obtainTypedArray(R.array.navigation_drawer_options).length(),
				drawer.getAdapter().getCount());
		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		drawerLayout.openDrawer(drawer, false);
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		drawerLayout.closeDrawer(drawer, false);
		AppRunner.idle();

		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		FileOutputStream out = new FileOutputStream("target/first-screen.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
