/*
 * Shows the product entries of the bundled produktedata.xml asset as a grid and offers buttons to
 * the other screens. onCreate parses every produktedata element into a map of its id, name,
 * icongross and iconkleinrahmen texts. It keeps these maps in produkteDataCollection in document
 * order and hands that list to a ReferenzenData adapter. Tapping a grid cell passes the matching
 * map to ReferenzenBild. The navigation buttons and the back key replace this screen by starting
 * another one and finishing this one.
 */
package com.talterio.mariusnaturstein;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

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

public class Referenzen extends Activity implements View.OnClickListener { 

	ListView list;
	ReferenzenData adapter = null;
	/**
	 * Tag names in the asset: KEY_TAG marks one entry, and the others name its child elements and
	 * double as the map keys.
	 */
	static final String KEY_TAG = "produktedata";
	static final String KEY_ID = "id";
	static final String KEY_NAME = "name";
	static final String KEY_ICON = "iconkleinrahmen";
	static final String KEY_ICONGROSS = "icongross";
	List<HashMap<String, String>> produkteDataCollection;
	/**
	 * Value of the platform's sensor-landscape orientation, requested in onCreate only when the
	 * API level is at least ANDROID_BUILD_GINGERBREAD.
	 */
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
		setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}
	setContentView(R.layout.referenzen);

    Button button = (Button)findViewById(R.id.home);
    button.setOnClickListener(this);
    Button button2 = (Button)findViewById(R.id.wir);
    button2.setOnClickListener(this);
    Button button3 = (Button)findViewById(R.id.naturstein);
    button3.setOnClickListener(this);
    Button button4 = (Button)findViewById(R.id.impressum);
    button4.setOnClickListener(this);
    try{
    DocumentBuilderFactory docBuilderFactory 
    = DocumentBuilderFactory.newInstance();
    DocumentBuilder docBuilder = 
    docBuilderFactory.newDocumentBuilder();
    Document doc = docBuilder.parse (this.getAssets().open("produktedata.xml"));
    
    produkteDataCollection = new ArrayList<HashMap<String, String>>();
    
    // normalize text representation
    doc.getDocumentElement ().normalize ();
    // After normalize, adjacent text nodes are merged, so item(0) of each child element below
    // holds that element's whole text.
    NodeList produkteList = doc.getElementsByTagName(KEY_TAG);

    for(int i=0;i<produkteList.getLength();i++){
    	
    	HashMap<String, String> map = new HashMap<String, String>();
    	
    	Node produktNode = produkteList.item(i);
    	// Each entry needs id, name, icongross and iconkleinrahmen with non-empty text. An empty
    	// or missing one makes an item(0) null, and the whole load ends in the generic catch
    	// without an adapter or click listener.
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
    		// The list index equals the entry's place among the element nodes, starting at 0, and
    		// the click handler relies on this.
    		produkteDataCollection.add(map);		
    		}

    	}
    
    GridView gridView = (GridView)findViewById(R.id.grid_view);
    gridView.setAdapter(adapter);
    gridView.setAdapter(new ReferenzenData(this, produkteDataCollection));
	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

	    @Override
	    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
	    	Intent i = new Intent();
	        i.setClass(Referenzen.this, ReferenzenBild.class);
	    	i.putExtra("position", String.valueOf(position+1));
	    	// HashMap is Serializable, so the whole entry travels in the intent; ReferenzenBild
	    	// reads only this extra.
	    	i.putExtra("Position", produkteDataCollection.get(position));
	        startActivity(i);
	    } 
	});
	}
     catch(IOException ex)
        {
            // An unreadable asset is logged with its message; the buttons still work but the grid
            // gets no adapter.
            Log.e("Error", ex.getMessage());
        } 
        catch(Exception ex)
        {
            Log.e("Error", "Loading exception");
        }
     
}
                 
@Override
public void onClick(View V) {
  // Each case starts its target and then finishes this activity, so this screen is not left on the
  // back stack.
  switch (V.getId()) { 
  case R.id.impressum: 
               
   Intent myIntent1 = new Intent(this,
           Impressum.class);
           this.startActivity(myIntent1);
           this.finish();
          break; 
          
  case R.id.naturstein: 
              
   Intent myIntent5 = new Intent(this,
           Natursteine.class);
           this.startActivity(myIntent5);
           this.finish();
          break; 
          
  case R.id.home: 
               
   Intent myIntent8 = new Intent(this,
           Startscreen.class);
           this.startActivity(myIntent8);
           this.finish();
          break; 
          
  case R.id.wir: 
               
   Intent myIntent7 = new Intent(this,
           Wir.class);
           this.startActivity(myIntent7);
           this.finish();
          break; 
  }
  } 
@Override
public void onBackPressed() {
    // Back leads to Startscreen instead of the previous activity, the same as the home button.
    Intent myIntent1 = new Intent(Referenzen.this,
            Startscreen.class);
    this.startActivity(myIntent1);
    this.finish();
}
}
