/*
 * Shows a bundled local HTML page in a transparent WebView and offers four buttons leading to
 * other screens. Each navigation starts the target activity and then finishes this one, so it is
 * not kept on the back stack; the back key likewise opens the start screen.
 */
package com.talterio.mariusnaturstein;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class Wir extends Activity implements View.OnClickListener {

	WebView webView;
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The orientation request is made only on API level 9 or higher; older devices keep their
		// default orientation.
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
			this.setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		setContentView(R.layout.wir);

		webView = (WebView) findViewById(R.id.webView1);
		webView.loadUrl("file:///android_asset/wir.html");
		// Fully transparent, so the layout's background shows behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);

		Button home = (Button) findViewById(R.id.home);
		home.setOnClickListener(this);

		Button naturstein = (Button) findViewById(R.id.naturstein);
		naturstein.setOnClickListener(this);

		Button referenzen = (Button) findViewById(R.id.referenzen);
		referenzen.setOnClickListener(this);

		Button impressum = (Button) findViewById(R.id.impressum);
		impressum.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		Intent intent;

		// One listener serves all four buttons, told apart by view ID; a click from any other view
		// does nothing.
		switch (view.getId()) {
		case R.id.impressum:
			intent = new Intent(this, Impressum.class);
			startActivity(intent);
			finish();
			break;
		case R.id.referenzen:
			intent = new Intent(this, Referenzen.class);
			startActivity(intent);
			finish();
			break;
		case R.id.naturstein:
			intent = new Intent(this, Natursteine.class);
			startActivity(intent);
			finish();
			break;
		case R.id.home:
			intent = new Intent(this, Startscreen.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens the start screen explicitly, as the home button does, instead of returning to
		// whatever activity lies below.
		Intent intent = new Intent(this, Startscreen.class);
		startActivity(intent);
		finish();

	}

}
