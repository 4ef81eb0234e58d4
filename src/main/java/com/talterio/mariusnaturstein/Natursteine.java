/*
 * Loads the stone picture list from the bilderdata.xml asset, shows it in a grid and opens a
 * detail screen for the tapped picture. onCreate parses each picture element into a map of id,
 * name, description, place and icon, collects the maps in bilderDataCollection and hands that list
 * to a BilderData adapter. The item click listener reads the same list by grid position, so list
 * order and grid order must stay identical. The navigation buttons and the back key replace this
 * screen with another one.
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

public class Natursteine extends Activity implements View.OnClickListener {
	
	
	// Android OS 2.3+ or API Level 9+
		public static final int ANDROID_BUILD_GINGERBREAD = 9;
		
		public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	
	
	BilderData adapter = null;
	/**
	 * Each element with this tag becomes one grid entry; the keys below name its child elements.
	 */
	static final String KEY_TAG = "bilderdata";    
	static final String KEY_ID = "id";
	static final String KEY_NAME = "name";
	static final String KEY_BESCHREIBUNG = "beschreibung";
	static final String KEY_ICON = "icon";
	static final String KEY_ORT = "ort";
	ListView list;
	/**
	 * Filled in onCreate in document order and read later by the item click listener, so index n
	 * matches grid cell n.
	 */
	List<HashMap<String,String>> bilderDataCollection;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Locks the screen opening so it can only open landscape no matter the phone orientation
        int currentapiVersion = Build.VERSION.SDK_INT;
        // This only happens if the device level is Android OS 2.3 or above
        if (currentapiVersion >= ANDROID_BUILD_GINGERBREAD) {
        setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        
        // Call corresponding layout xml file
		setContentView(R.layout.natursteine);  
		
		Button home = (Button) findViewById(R.id.home);
  		home.setOnClickListener(this);
  		
  		Button wir = (Button) findViewById(R.id.wir);
  		wir.setOnClickListener(this);
  		
  		Button referenzen = (Button) findViewById(R.id.referenzen);
  		referenzen.setOnClickListener(this);
  		
  		Button impressum = (Button) findViewById(R.id.impressum);
  		impressum.setOnClickListener(this);
  		
		// A missing child element or an empty one makes a null dereference, which lands in the
		// general catch; the grid then gets no adapter or click listener and only a log line is
		// written.
		try{
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// Loads the XML file from the app's assets
			Document doc = docBuilder.parse(this.getAssets().open("bilderdata.xml"));

			bilderDataCollection = new ArrayList<HashMap<String, String>>();

			// Normalizing merges adjacent text nodes, so item(0) of each child below holds the
			// whole text rather than a fragment.
			doc.getDocumentElement().normalize();
			NodeList bilderList = doc.getElementsByTagName(KEY_TAG);
			for(int i=0; i< bilderList.getLength();i++)
			{

				HashMap<String,String> map = new HashMap<String,String>();
				Node bilderNode = bilderList.item(i);
				if (bilderNode.getNodeType() == Node.ELEMENT_NODE) 
				{

					Element bilderElement = (Element)bilderNode;

					// Each field is read the same way: first matching descendant element, its
					// first child node's value, trimmed. If a tag repeats, only its first
					// occurrence is used.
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
			}

			// Gridview with adapter
			GridView gridView = (GridView) findViewById(R.id.grid_view);
			gridView.setAdapter(adapter);
			// The adapter receives the very same list the click listener reads, keeping positions
			// aligned.
			gridView.setAdapter(new BilderData(this, bilderDataCollection));
			
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					Intent i = new Intent();
					i.setClass(Natursteine.this, NatursteineBild.class);
					// Position is zero-based, so tapping the third cell (position 2) sends the
					// string "3".
					i.putExtra("position", String.valueOf(position + 1));
					//Here we give to the other activity a complete hashmap
					i.putExtra("Position", bilderDataCollection.get(position));
					startActivity(i);

				}
			});

		}
		catch(IOException e) {
			Log.e("Error", e.getMessage());
		}
		catch(Exception e){
			Log.e("Error", "Loading exception");
		}

	}

	/**
	 * Each navigation button starts its target activity and finishes this one. A view id without a
	 * case is ignored.
	 */
	public void onClick(View v) {
		// This is a safe way to restrict click event to certain views
		switch(v.getId()) {
		case R.id.home:
			
			Intent iHome = new Intent(this, Startscreen.class); 
			startActivity(iHome);
			finish();
			break;
			
		case R.id.wir:
			
			Intent iWir = new Intent(this, Wir.class); 
			startActivity(iWir);
			finish();
			break;
			
		case R.id.impressum:
			
			Intent iImpressum = new Intent(this, Impressum.class); 
			startActivity(iImpressum);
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
	 * Back always leads to Startscreen instead of the previous activity, and this screen is
	 * finished.
	 */
	@Override
	public void onBackPressed() {
		Intent iHome = new Intent(this, Startscreen.class); 
		startActivity(iHome);
		finish();
	}
}
