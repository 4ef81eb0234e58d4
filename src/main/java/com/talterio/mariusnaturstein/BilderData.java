/*
 * Turns a list of string maps into grid tiles. getView inflates the tile layout only when it gets
 * no recycled view, sets the name view from the entry's "name", and finds the drawable at run time
 * by the name stored under the icon key. The public constructor fixes the Natursteine tile layout,
 * views and key. The package constructor lets a subclass choose its own.
 */
package com.talterio.mariusnaturstein;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Grid adapter for Natursteine: one tile per bilderdata entry, showing the drawable named by its
 * "icon" and its "name".
 */
public class BilderData extends BaseAdapter {

	private Activity activity;
	private List<HashMap<String, String>> data;
	private int zeile, bildId, nameId;
	private String iconKey;

	public BilderData(Activity activity, List<HashMap<String, String>> data) {
		this(activity, data, R.layout.natursteinezeile, R.id.list_image, R.id.tvCity, "icon");
	}

	/** Tile layout, its image and name views, and the entry key that names the drawable. */
	BilderData(Activity activity, List<HashMap<String, String>> data, int zeile, int bildId, int nameId,
			String iconKey) {
		this.activity = activity;
		this.data = data;
		this.zeile = zeile;
		this.bildId = bildId;
		this.nameId = nameId;
		this.iconKey = iconKey;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, and Launch passes it back unchanged when it clicks a tile.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled tile still holds the previous entry's text and picture, so both are set again
		// on every call.
		if (vi == null) {
			vi = activity.getLayoutInflater().inflate(zeile, parent, false);
		}
		HashMap<String, String> eintrag = data.get(position);
		TextView name = (TextView) vi.findViewById(nameId);
		name.setText(eintrag.get("name"));
		ImageView bild = (ImageView) vi.findViewById(bildId);
		// If the entry lacks the key or names no drawable, getIdentifier returns 0 and the tile
		// shows no picture, which Launch prints as "-".
		bild.setImageResource(activity.getResources().getIdentifier("drawable/" + eintrag.get(iconKey), null,
				activity.getPackageName()));
		return vi;
	}
}
