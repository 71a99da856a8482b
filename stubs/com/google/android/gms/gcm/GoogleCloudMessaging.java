/*
 * Stand-in for Google Play services' GCM type GoogleCloudMessaging, a service not rebuilt here:
 * only the members the client files in unnamed/ call.
 */
package com.google.android.gms.gcm;

import android.content.Intent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GoogleCloudMessaging {
	public final BlockingQueue<Intent> b = new LinkedBlockingQueue<Intent>();
}
