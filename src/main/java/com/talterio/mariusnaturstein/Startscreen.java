/*
 * Opening menu screen shown in landscape: each handled navigation button starts another screen and
 * finishes this one, and the back key only finishes it.
 */
package com.talterio.mariusnaturstein;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Startscreen extends Activity implements
	View.OnClickListener{

	    public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	    public static final int ANDROID_BUILD_GINGERBREAD = 9;
	
	    @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The sensor-landscape request is made only from API level 9 on, where that
			// orientation value exists.
			if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
				setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
			setContentView(R.layout.startscreen);
			
			// wir2 and impressum both lead to Impressum. home has a listener but no case in
			// onClick, so tapping it does nothing.
			Button button4 = (Button)findViewById(R.id.wir2);
		    button4.setOnClickListener(this);
			Button button5 = (Button)findViewById(R.id.home);
		    button5.setOnClickListener(this);
			Button button6 = (Button)findViewById(R.id.wir);
		    button6.setOnClickListener(this);
		    Button button7 = (Button)findViewById(R.id.naturstein);
		    button7.setOnClickListener(this);
		    Button button8 = (Button)findViewById(R.id.referenzen);
		    button8.setOnClickListener(this);
		    Button button9 = (Button)findViewById(R.id.impressum);
		    button9.setOnClickListener(this);
		}
		@Override
		public void onClick(View V) {
		  // Finishing after each start keeps this menu off the back stack; Referenzen comes back
		  // here by starting a new Startscreen.
		  switch (V.getId()) { 
		  case R.id.impressum: 
		               
		   Intent myIntent4 = new Intent(this,
		           Impressum.class);
           this.startActivity(myIntent4);
           this.finish();
		          break; 
		  case R.id.referenzen: 
              
			   Intent myIntent3 = new Intent(this,
			           Referenzen.class);
	           this.startActivity(myIntent3);
	           this.finish();
			          break;           
		          
		  case R.id.naturstein: 
              
			   Intent myIntent2 = new Intent(this,
			           Natursteine.class);
	           this.startActivity(myIntent2);
	           this.finish();
			          break; 
		          
		  case R.id.wir: 
	              
			   Intent myIntent7 = new Intent(this,
			           Wir.class);
	           this.startActivity(myIntent7);
	           this.finish();
			          break; 
			          
		  case R.id.wir2: 
		              
			   Intent myIntent = new Intent(this,
			           Impressum.class);
		           this.startActivity(myIntent);
		           this.finish();
				          break; 
		  }
		  } 
		 
		@Override
		public void onBackPressed() {
		    // This starts no other screen and only finishes this one.
		    this.finish();
		}
}
