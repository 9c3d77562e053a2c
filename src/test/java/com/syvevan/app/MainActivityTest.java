/*
 * Checks, under Robolectric, that auth deep links and the launcher both resolve to MainActivity,
 * and that the activity turns such a link into a web callback URL in its bridge WebView. Launch
 * and new-intent delivery are both covered.
 */
package com.syvevan.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static Intent link(String url) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}

	@Test
	public void authLinksLoadTheCallbackInTheBridgeWebView() {
		var pm = RuntimeEnvironment.getApplication().getPackageManager();
		var main = MainActivity.class.getName();
		var auth = link("com.syvevan.app://auth?code=a%2Bb");
		assertEquals(main, pm.resolveActivity(auth, 0).activityInfo.name);
		assertEquals(main, pm.getLaunchIntentForPackage("com.syvevan.app").getComponent().getClassName());

		var controller = Robolectric.buildActivity(MainActivity.class, auth).setup();
		var webView = (WebView) shadowOf(controller.get()).getContentView();
		// The query passes through still percent-encoded, so a%2Bb is not turned into a+b.
		assertEquals("https://www.app.example/auth/callback?code=a%2Bb", shadowOf(webView).getLastLoadedUrl());

		controller.newIntent(link("com.syvevan.app://auth"));
		controller.newIntent(link("com.syvevan.app://home?code=c"));
		// Runs any work the new intents queued on the main looper. The expected URL shows the bare
		// auth link loaded a callback with no query and the home link loaded nothing.
		ShadowLooper.idleMainLooper();
		assertEquals("https://www.app.example/auth/callback", shadowOf(webView).getLastLoadedUrl());
	}
}
