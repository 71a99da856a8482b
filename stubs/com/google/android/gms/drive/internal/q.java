/*
 * Stand-in for Google Play services' obfuscated Drive client q, a service not rebuilt here: only
 * the members the client files in unnamed/ call.
 */
package com.google.android.gms.drive.internal;

import android.content.Context;
import android.os.Looper;

public interface q {
	Context getContext();

	Looper getLooper();

	Service hY();

	// The Drive service that hY() reaches.
	interface Service {
		void a(AddEventListenerRequest request, y listener, String tag, c callback);

		void a(RemoveEventListenerRequest request, y listener, String tag, c callback);

		void a(CloseContentsAndUpdateMetadataRequest request, c callback);

		void a(CloseContentsRequest request, c callback);

		void a(CreateFileRequest request, c callback);

		void a(CreateFolderRequest request, c callback);

		void a(GetMetadataRequest request, c callback);

		void a(ListParentsRequest request, c callback);

		void a(OpenContentsRequest request, c callback);

		void a(SetResourceParentsRequest request, c callback);

		void a(UpdateMetadataRequest request, c callback);
	}
}
