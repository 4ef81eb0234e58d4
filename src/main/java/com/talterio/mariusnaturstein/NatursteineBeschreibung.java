package com.talterio.mariusnaturstein;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Detail screen for one stone. It shows name, description, place and picture, all passed as string
 * extras by NatursteineBild.
 */
public class NatursteineBeschreibung extends Activity implements View.OnClickListener {
	
	
	// Android OS 2.3+ or API Level 9+
			public static final int ANDROID_BUILD_GINGERBREAD = 9;
			
			public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
			
			ImageButton imgIcon;
			TextView beschreibung;
			
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Locks the screen opening so it can only open landscape no matter the phone orientation
        int currentapiVersion = Build.VERSION.SDK_INT;
        // This only happens if the device level is Android OS 2.3 or above
        if (currentapiVersion >= ANDROID_BUILD_GINGERBREAD) {
        setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        
        // Call corresponding layout xml file
        setContentView(R.layout.natursteineinformation);
        
        // Expects the extras datenpaket1 to datenpaket4 (name, icon file, beschreibung, ort). If
        // the intent has no extras, getExtras() returns null and the getString calls throw.
        Bundle zielkorb = getIntent().getExtras();
        String name = zielkorb.getString("datenpaket1");
        
        String beschreibung = zielkorb.getString("datenpaket3");
        
        String ort = zielkorb.getString("datenpaket4");
        
        String iconfile = zielkorb.getString("datenpaket2");
    	String uri = "drawable/" + iconfile; 
    	imgIcon = (ImageButton) findViewById(R.id.imageButtonAlpha);
    	// Returns 0 when no drawable has the icon name from the XML; getDrawable(0) then throws
    	// Resources.NotFoundException.
    	int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable dimgbutton= getResources().getDrawable(imageBtnResource);
        imgIcon.setImageDrawable(dimgbutton);
        
        Button back = (Button) findViewById(R.id.back);
  		back.setOnClickListener(this);
  		// The back button is labelled with the stone name.
  		back.setText(name);
  		
  		TextView steinname = (TextView) findViewById(R.id.textViewName);
  		steinname.setText(name);
  		
  		TextView steinbeschreibung = (TextView) findViewById(R.id.beschreibung);
  		steinbeschreibung.setText(beschreibung);
  		
  		TextView steinort = (TextView) findViewById(R.id.textViewOrt);
  		steinort.setText(ort);
  		
		
		}
	
	public void onClick(View v) {
		// This is a safe way to restrict click event to certain views
		switch(v.getId()) {
		case R.id.back:
			
			// Returns to the NatursteineBild that started this screen, since that one was not
			// finished.
			finish();
			break;
		}
	}
}
