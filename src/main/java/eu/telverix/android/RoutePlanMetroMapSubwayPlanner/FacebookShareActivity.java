package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares a quiz score for Facebook without Facebook's SDK: the rank, the score, the description and the
 * app's link go to a chooser of the apps that share text (Facebook's among them); then this screen closes.
 */
public class FacebookShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String caption = intent.getStringExtra("FacebookShareActivity.CAPTION");

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, caption);
		share.putExtra(Intent.EXTRA_TEXT, intent.getStringExtra("FacebookShareActivity.NAME") + "\n"
				+ intent.getStringExtra("FacebookShareActivity.TEXT") + "\n"
				+ intent.getStringExtra("FacebookShareActivity.DESCRIPTION") + "\n"
				+ intent.getStringExtra("FacebookShareActivity.LINK"));
		startActivity(Intent.createChooser(share, caption));
		finish();
	}
}
