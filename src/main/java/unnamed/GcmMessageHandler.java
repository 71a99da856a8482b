package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Handler that hands received gcm message intents to the GCM class instance.
 */
public class GcmMessageHandler extends Handler {
	
	final GoogleCloudMessaging messaging;
	
	/** 
	 * Class constructor accepting a reference to the GCM class instance
	 * and a loop which the handler runs on.
	 * @param messaging Instance of the GCM class that receives the message intents.
	 * @param looper Loop on which the handler must run.
	 */
	public GcmMessageHandler(GoogleCloudMessaging messaging, Looper looper) {
		super(looper);
		this.messaging = messaging;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Intent receivedMessage = (Intent) msg.obj;
		messaging.b.add(receivedMessage);
	}
}
