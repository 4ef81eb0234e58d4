/*
 * Shows one product entry at full size, with its name and its icongross drawable, and lets the
 * user step through the entries by swiping. onCreate takes the entry map sent in the "Position"
 * extra and uses its id as the 1-based current position. It then reparses produktedata.xml into
 * produkteDataCollection so that swipes can reach neighbouring entries. Touch events go through
 * gestureDetector to the fling listener, which moves position with wrap-around and redraws the
 * name and image. The back button and the back key both just finish.
 */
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

	public class ReferenzenBild extends Activity implements View.OnClickListener { 
		
	
	/**
	 * This is the 1-based place of the shown entry; every list lookup uses position-1.
	 */
	int position;
	ImageButton imgIcon;
	TextView tvname;
	String steinposition = "";
	String id = "";
	String name = "";
	String icongross = "";
	static final String KEY_ID = "id";
	static final String KEY_NAME = "name";
	static final String KEY_ICON = "iconkleinrahmen";
	static final String KEY_ICONGROSS = "icongross";
	static final String KEY_TAG = "produktedata";
	TextView gestureEvent;
	List<HashMap<String, String>> produkteDataCollection;
	/**
	 * Only flings are handled. The direction comes from the horizontal distance between the down
	 * event and the final move event, not from the velocities.
	 */
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Minimum sideways travel in pixels; a fling covering 50 or fewer pixels horizontally
			// changes nothing.
			float sensitivity = 50;
			if((e1.getX() - e2.getX()) > sensitivity){
				// swipe left: next entry
				position++;
	    		// Forward wrap after the 17th entry: position 17 becomes 18, then 1, so index 0 is
	    		// read next. Both wraps take the list to hold 17 entries.
	    		if(position==17+1)
	    		{
	    			position=1;
	    		} 
	    		tvname = (TextView)findViewById(R.id.textViewName);
	        	imgIcon = (ImageButton)findViewById(R.id.imageButtonAlpha);   
	        	name = produkteDataCollection.get(position-1).get("name");
	        	icongross = produkteDataCollection.get(position-1).get("icongross");
	    		// icongross holds a drawable resource name; getIdentifier turns "drawable/<name>"
	    		// into its resource id within this package.
	    		String uri = "drawable/" + icongross;
	    	    int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
	    	    Drawable dimgbutton = getResources().getDrawable(imageBtnResource);
	    	    tvname.setText(name);
	    	
	    		imgIcon.setImageDrawable(dimgbutton);
			} else if((e2.getX() - e1.getX()) > sensitivity){
				// swipe right: previous entry
				position--;
	    		// Backward stepping also reads index position-1; stepping back from 1 wraps to
	    		// 17, the last of 17 entries.
	    		if(position==0)
	    		{
	    			position=17;
	    		} 
	    		tvname = (TextView)findViewById(R.id.textViewName);
	        	imgIcon = (ImageButton)findViewById(R.id.imageButtonAlpha);   
	        	name = produkteDataCollection.get(position-1).get("name");
	        	icongross = produkteDataCollection.get(position-1).get("icongross");
	    		
	    		String uri = "drawable/" + icongross;
	    	    int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
	    	    Drawable dimgbutton = getResources().getDrawable(imageBtnResource);
	    	    tvname.setText(name);
	  
	    		imgIcon.setImageDrawable(dimgbutton);
			}
			
			// The superclass result is returned, so the fling is reported as not consumed.
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		
	};
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
		setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}
	setContentView(R.layout.referenzenbild);
	Button button = (Button)findViewById(R.id.back);
    button.setOnClickListener(this);
 	imgIcon = (ImageButton)findViewById(R.id.imageButtonAlpha);
	tvname = (TextView)findViewById(R.id.textViewName);
	
	// The entry's id must be a decimal integer matching its 1-based list place. For example, id
	// "4" sets position 4, and a swipe left then reads index 4, the fifth entry.
	Intent intent = getIntent();
	@SuppressWarnings("unchecked")
	HashMap<String, String> Positionen = (HashMap<String, String>) intent.getSerializableExtra("Position");
	id = Positionen.get("id");
	position = Integer.parseInt(id);
	name = Positionen.get("name");
	icongross = Positionen.get("icongross");
	
        try{
    DocumentBuilderFactory docBuilderFactory 
    = DocumentBuilderFactory.newInstance();
    DocumentBuilder docBuilder = 
    docBuilderFactory.newDocumentBuilder();
    Document doc = 
    docBuilder.parse (this.getAssets().open("produktedata.xml"));
    
    // Rebuilt with the same steps as in Referenzen, so the indices match those of the grid.
    produkteDataCollection = new ArrayList<HashMap<String, String>>();
    
    // normalize text representation
    doc.getDocumentElement ().normalize ();
    
            NodeList produkteList = doc.getElementsByTagName(KEY_TAG);

            for(int i=0;i<produkteList.getLength();i++){
               
                HashMap<String, String> map = new HashMap<String, String>();
                
                Node produktNode = produkteList.item(i);
                if( produktNode.getNodeType() == Node.ELEMENT_NODE )
                    {
                    Element produktElement = (Element)produktNode;
                    
                    NodeList idList = produktElement.getElementsByTagName(KEY_ID);
                    Element firstIdElement = (Element)idList.item(0);
                    NodeList textIdList = firstIdElement.getChildNodes();
                    map.put(KEY_ID, textIdList.item(0).getNodeValue().trim());
                    NodeList nameList = produktElement.getElementsByTagName(KEY_NAME);
                    Element firstNameElement = (Element)nameList.item(0);
                    NodeList textNameList = firstNameElement.getChildNodes();
                    map.put(KEY_NAME, textNameList.item(0).getNodeValue().trim());
                    map.put("txt", KEY_NAME);
                    NodeList icongrossList = produktElement.getElementsByTagName(KEY_ICONGROSS);
                    Element firstIcongrossElement = (Element)icongrossList.item(0);
                    NodeList textIcongrossList = firstIcongrossElement.getChildNodes();
                    map.put(KEY_ICONGROSS, textIcongrossList.item(0).getNodeValue().trim());
                    NodeList iconList = produktElement.getElementsByTagName(KEY_ICON);
                    Element firstIconElement = (Element)iconList.item(0);
                    NodeList textIconList = firstIconElement.getChildNodes();
                    map.put(KEY_ICON, textIconList.item(0).getNodeValue().trim());
                    produkteDataCollection.add(map);    
                    }
                
    		// These use the fields taken from the intent, not the current map, so each pass shows
    		// the tapped entry. A name with no matching drawable makes getDrawable throw, which
    		// ends in the generic catch.
    		String uri = "drawable/" + icongross;
    	    int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
    	    Drawable dimgbutton = getResources().getDrawable(imageBtnResource);
    	    tvname.setText(name);
    	
    		imgIcon.setImageDrawable(dimgbutton);
                }
                
        }
        catch(IOException ex)
        {
            Log.e("Error", ex.getMessage());
        } 
        catch(Exception ex)
        {
            Log.e("Error", "Loading exception");
        }
	
}
@Override
public void onClick(View V) {
  switch (V.getId()) { 
  // Finishing returns to Referenzen, which did not finish when it started this screen.
  case R.id.back: 
               
   this.finish();
          break; 
  }
  } 
@Override
public void onBackPressed() {
    finish();
}

/**
 * This field is declared after simpleOnGestureListener, whose initializer runs first in
 * declaration order, so the listener exists when this detector is built.
 */
GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

@Override
public boolean onTouchEvent(MotionEvent event){

	// Every touch on the activity goes to the detector, and its result tells the framework whether
	// the event was used.
	return gestureDetector.onTouchEvent(event);

}
}
