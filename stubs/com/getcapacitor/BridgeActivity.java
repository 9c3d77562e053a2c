// Stand-in for Capacitor's BridgeActivity.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BridgeActivity extends Activity {
	protected Bridge bridge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Capacitor, which configures its Bridge and loads the app's web content, this stub
		// only makes a bare WebView and loads nothing.
		bridge = new Bridge();
		bridge.webView = new WebView(this);
		setContentView(bridge.webView);
	}

	public static class Bridge {
		private WebView webView;

		public WebView getWebView() {
			return webView;
		}
	}
}
