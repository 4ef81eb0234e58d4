package com.talterio.mariusnaturstein;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Landscape screen with navigation buttons. Every navigation finishes this activity after starting
 * the next one, so screens do not pile up on the back stack.
 */
public class Impressum extends Activity implements View.OnClickListener {
	
	// Android OS 2.3+ or API Level 9+
			public static final int ANDROID_BUILD_GINGERBREAD = 9;
			
			/**
			 * Same value as the platform's sensor-landscape orientation, which only exists from
			 * API level 9. That is why it is applied only after the version check below.
			 */
			public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
			
			@Override
		    protected void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        
		        // Locks the screen opening so it can only open landscape no matter the phone orientation
		        int currentapiVersion = Build.VERSION.SDK_INT;
		        // This only happens if the device level is Android OS 2.3 or above
		        if (currentapiVersion >= ANDROID_BUILD_GINGERBREAD) {
		        setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		        }
		        
		        // Call corresponding layout xml file
		        setContentView(R.layout.impressum);
		        
		        Button home = (Button) findViewById(R.id.home);
		  		home.setOnClickListener(this);
		  		
		  		Button wir = (Button) findViewById(R.id.wir);
		  		wir.setOnClickListener(this);
		  		
		  		Button naturstein = (Button) findViewById(R.id.naturstein);
		  		naturstein.setOnClickListener(this);
		  		
		  		Button referenzen = (Button) findViewById(R.id.referenzen);
		  		referenzen.setOnClickListener(this);
		}

		/**
		 * Each branch starts the target screen before calling finish(), so the new screen replaces
		 * this one instead of stacking above it.
		 */
		public void onClick(View v) {
			// This is a safe way to restrict click event to certain views
			switch(v.getId()) {
			case R.id.home:
				
				Intent iHome = new Intent(this, Startscreen.class); 
				startActivity(iHome);
				finish();
				break;
				
			case R.id.wir2:
				
				Intent iImpressum = new Intent(this, Impressum.class); 
				startActivity(iImpressum);
				finish();
				break;
				
			case R.id.wir:
				
				Intent iWir = new Intent(this, Wir.class); 
				startActivity(iWir);
				finish();
				break;
				
			case R.id.naturstein:
				
				Intent iNatursteine = new Intent(this, Natursteine.class); 
				startActivity(iNatursteine);
				finish();
				break;
				
			case R.id.referenzen:
				
				Intent iReferenzen = new Intent(this, Referenzen.class); 
				startActivity(iReferenzen);
				finish();
				break;	
			}	
		}
		
		/**
		 * Back always opens Startscreen rather than returning to the screen that opened this one,
		 * because that screen was finished when navigating here.
		 */
		@Override
		public void onBackPressed() {
			Intent iHomeBack = new Intent(this, Startscreen.class); 
			startActivity(iHomeBack);
			finish();
		}

}
