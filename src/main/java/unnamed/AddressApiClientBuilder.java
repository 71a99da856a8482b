/*
 * Api$b factory that builds the lm client for the Address API from the arguments the client
 * framework supplies. The context is checked to be an Activity through o.b before it is cast, and
 * null options are replaced with a default Address$AddressOptions, whose theme is passed on with
 * the account name from clientSettings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api$b;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.identity.intents.Address$AddressOptions;

public final class AddressApiClientBuilder implements
		Api$b<com.google.android.gms.internal.lm, Address$AddressOptions> {

	

	@Override
	public com.google.android.gms.internal.lm a(Context context, Looper looper,
			ClientSettings clientSettings, Address$AddressOptions options,
			GoogleApiClient$ConnectionCallbacks connectionCallbacks,
			GoogleApiClient$OnConnectionFailedListener onConnectionFailedListener) {
		// The Activity test runs before the (Activity) cast in the return statement.
		com.google.android.gms.common.internal.o.b(context instanceof Activity,
				"An Activity must be used for Address APIs");
		// Without this default, reading options.theme below would throw NullPointerException.
		if (options == null) {
			options = new Address$AddressOptions();
		}

		return new com.google.android.gms.internal.lm(
				(Activity) context,
				looper,
				connectionCallbacks,
				onConnectionFailedListener,
				clientSettings.getAccountName(), options.theme);
	}

	@Override
	public int getPriority() {
		// Integer.MAX_VALUE is the largest value getPriority can return.
		return Integer.MAX_VALUE;
	}
}
