/*
 * Forwards deep links with scheme com.syvevan.app and host auth into the Capacitor web view as the
 * web callback URL with the query kept, at launch and on later intents.
 */
package com.syvevan.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleAuthRedirect(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleAuthRedirect(intent);
	}

	private void handleAuthRedirect(Intent intent) {
		Uri uri = intent == null ? null : intent.getData();
		if (uri == null || !"com.syvevan.app".equals(uri.getScheme()) || !"auth".equals(uri.getHost())) {
			return;
		}

		String encodedQuery = uri.getEncodedQuery();
		final String callbackUrl = "https://www.app.example/auth/callback" + (encodedQuery == null ? "" : "?" + encodedQuery);

		// Posting queues the load on the web view's thread.
		bridge.getWebView().post(() -> bridge.getWebView().loadUrl(callbackUrl));
	}
}
