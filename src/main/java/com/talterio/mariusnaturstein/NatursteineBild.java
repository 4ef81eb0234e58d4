package com.talterio.mariusnaturstein;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Full picture view that swipes through all entries of bilderdata.xml. The name and picture shown
 * always belong to the entry at list index position - 1.
 */
public class NatursteineBild extends Activity implements View.OnClickListener {
	
	// Android OS 2.3+ or API Level 9+
			public static final int ANDROID_BUILD_GINGERBREAD = 9;
			
			public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;

			TextView tvname;
			TextView gestureEvent;
			TextView tvbeschreibung;
			
			ImageButton imgIcon;
			
			/**
			 * One-based index into bilderDataCollection. It starts as the id of the tapped entry,
			 * so ids must run 1, 2, 3… in file order for a swipe to show the neighbouring picture.
			 */
			int position;

			String steinposition = "";
			String id = "";
			String name = "";
			String beschreibung = "";
			String iconfile = "";
			String ort = "";
			
			static final String KEY_TAG = "bilderdata";    
			static final String KEY_ID = "id";
			static final String KEY_NAME = "name";
			static final String KEY_BESCHREIBUNG = "beschreibung";
			static final String KEY_ICON = "icon";
			static final String KEY_ORT = "ort";
			
			List<HashMap<String, String>> bilderDataCollection;
			
			// Simple gesture detector for the picture slide show
			GestureDetector.SimpleOnGestureListener simpleOnGestureListener=new GestureDetector.SimpleOnGestureListener()
			{
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY)
				{
					// Minimum horizontal travel in pixels between the down and up events; shorter
					// flings change nothing.
					float sensitivity=50;
					
					// A finger moving right to left steps forward.
					if((e1.getX()-e2.getX())>sensitivity)
					{
						// Forward step with wrap: from 40 the increment gives 41, which becomes 1.
						// The bound 40 here and below must equal the entry count in the XML,
						// otherwise get(position - 1) throws or some pictures are never reached.
						position = position + 1;
						// Currently there are 40 pictures. This is the actual last position +1 so the user get the first one
						if(position == 41) {
							position = 1;
						}
						
						tvname = (TextView) findViewById(R.id.textViewName);
						
						imgIcon = (ImageButton) findViewById(R.id.imageButtonAlpha);
						
						// Here I am recieving data for the title of the picture and the picture from an ArrayList
						name = (bilderDataCollection.get(position-1).get("name"));
						iconfile = (bilderDataCollection.get(position-1).get("icon"));
						// beschreibung and ort are stored in fields so the description button
						// shows the entry now on screen, not the one first opened.
						beschreibung = (bilderDataCollection.get(position-1).get("beschreibung"));
						ort = (bilderDataCollection.get(position-1).get("ort"));
						
						// Here I am translating the image name I got from the ArrayList to the
						// actual image that I have saved as a drawable
				    	String uri = "drawable/" + iconfile; 
				    	int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
				        Drawable dimgbutton= getResources().getDrawable(imageBtnResource);
				        tvname.setText(name);
				        imgIcon.setImageDrawable(dimgbutton);
					}
					
					else if((e2.getX()-e1.getX())>sensitivity)
					{
						position = position - 1;
						// Before the first position the user gets the last one
						if(position == 0) {
							position = 40;
						}
						
						tvname = (TextView) findViewById(R.id.textViewName);
						imgIcon = (ImageButton) findViewById(R.id.imageButtonAlpha);
						
						name = (bilderDataCollection.get(position-1).get("name"));
						iconfile = (bilderDataCollection.get(position-1).get("icon"));
						ort = (bilderDataCollection.get(position-1).get("ort"));
						beschreibung = (bilderDataCollection.get(position-1).get("beschreibung"));
						
				    	String uri = "drawable/" + iconfile; 
				    	int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
				        Drawable dimgbutton= getResources().getDrawable(imageBtnResource);
				        tvname.setText(name);
				        imgIcon.setImageDrawable(dimgbutton);
					}
					return super.onFling(e1, e2, velocityX, velocityY);
				}
			};
			
			/**
			 * Fed from onTouchEvent below. Only onFling is overridden; other gestures keep the
			 * default handling.
			 */
			GestureDetector gestureDetector=new GestureDetector(simpleOnGestureListener);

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
        setContentView(R.layout.natursteinebild);
        
        // This enables the user to click on the one of the two buttons
        Button beschreibung = (Button) findViewById(R.id.beschreibung);
  		beschreibung.setOnClickListener(this);
  		
  		Button back = (Button) findViewById(R.id.back);
  		back.setOnClickListener(this);
        
		// Instantiates the ImageButton and the different text views on the screen
        imgIcon = (ImageButton) findViewById(R.id.imageButtonAlpha);
		tvname = (TextView) findViewById(R.id.textViewName);
			
		// Get the individual values of the selected picture
		Intent intent = getIntent();  
		// Expects the map put under "Position" by Natursteine; the unchecked cast relies on it
		// being a HashMap<String, String>. Without that extra this is null and the next line
		// throws.
		HashMap<String, String> Positionen = (HashMap<String, String>) intent.getSerializableExtra("Position");  
			
			// id must be a plain integer string; parseInt throws on anything else, and these lines
			// sit outside the try below.
			id = Positionen.get("id");
			
			// Convert the string to an integer so we can increment and decrement it afterwards
			position = Integer.parseInt(id);	

			// Get data from corresponding Strings
			name = Positionen.get("name");
			ort = Positionen.get("ort");
			iconfile = Positionen.get("icon");
			this.beschreibung = Positionen.get("beschreibung");
			
	// Loads XML file 
	try {
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		Document doc = docBuilder.parse(this.getAssets().open("bilderdata.xml"));

		// The full list is rebuilt from the XML here, so the fling handler can reach every entry,
		// not only the one passed in.
		bilderDataCollection = new ArrayList<HashMap<String,String>>();
    
		// Merges adjacent text nodes so each item(0) holds the complete text.
		doc.getDocumentElement().normalize();
		NodeList bilderList = doc.getElementsByTagName(KEY_TAG);
		for(int i=0; i< bilderList.getLength();i++)
		{
    	
			HashMap<String,String> map = new HashMap<String,String>();
			Node bilderNode = bilderList.item(i);
			if (bilderNode.getNodeType() == Node.ELEMENT_NODE) 
			{
        	
				Element bilderElement = (Element)bilderNode;
        	
				NodeList idList = bilderElement.getElementsByTagName(KEY_ID);
				Element firstIdElement = (Element)idList.item(0);
				NodeList textIdList = firstIdElement.getChildNodes();
				map.put("id", textIdList.item(0).getNodeValue().trim());
				
	
				NodeList nameList = bilderElement.getElementsByTagName(KEY_NAME);
				Element firstNameElement = (Element)nameList.item(0);
				NodeList textNameList = firstNameElement.getChildNodes();
				map.put("name", textNameList.item(0).getNodeValue().trim());
				map.put("txt", "name");
				
				NodeList beschreibungList = bilderElement.getElementsByTagName(KEY_BESCHREIBUNG);
				Element firstBeschreibungElement = (Element)beschreibungList.item(0);
				NodeList textBeschreibungList = firstBeschreibungElement.getChildNodes();
				map.put("beschreibung", textBeschreibungList.item(0).getNodeValue().trim());
				
				NodeList ortList = bilderElement.getElementsByTagName(KEY_ORT);
				Element firstOrtElement = (Element)ortList.item(0);
				NodeList textOrtList = firstOrtElement.getChildNodes();
				map.put("ort", textOrtList.item(0).getNodeValue().trim());

				NodeList iconList = bilderElement.getElementsByTagName(KEY_ICON);
				Element firstIconElement = (Element)iconList.item(0);
				NodeList textIconList = firstIconElement.getChildNodes();
				map.put("icon", textIconList.item(0).getNodeValue().trim());
	
				bilderDataCollection.add(map);
	
			}
			String uri = "drawable/" + iconfile; 
	    	int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
	        Drawable dimgbutton= getResources().getDrawable(imageBtnResource);
	        tvname.setText(name);
	        imgIcon.setImageDrawable(dimgbutton);
		}	
		
	}
	
	catch(IOException e) {
		Log.e("Error", e.getMessage());
	}
	catch(Exception e){
		Log.e("Error", "Loading exception");
	}
}
	

	public void onClick(View v) {
		// This is a safe way to restrict click event to certain views
		switch(v.getId()) {
		case R.id.beschreibung:
			
			// putExtras copies the bundle's keys into the intent, so all four keys arrive
			// together. The keys must match the getString calls in NatursteineBeschreibung.
			Bundle korb = new Bundle();
			korb.putString("datenpaket1", name);
			korb.putString("datenpaket2", iconfile);
			korb.putString("datenpaket3", beschreibung);
			korb.putString("datenpaket4", ort);
			
			Intent in = new Intent(this, NatursteineBeschreibung.class);
			in.putExtras(korb);
			// This activity is not finished, so back from the description returns to the same
			// picture.
			startActivity(in);
			
			break;
			
		case R.id.back:
			finish();
			break;
		}
	}
	
	/**
	 * Only closes this screen, returning to Natursteine, which stays on the back stack below it.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	
		// Passes touch events on to the gesture detector
		@Override
		public boolean onTouchEvent(MotionEvent event) 
		{
			// Touches not consumed by a child view reach the detector, which drives the swipe.
			return gestureDetector.onTouchEvent(event);
		}
}
