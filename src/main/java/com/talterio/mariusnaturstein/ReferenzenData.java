/*
 * Keeps BilderData's tile filling but uses the Referenzen tile layout, its image and text views,
 * and the "iconkleinrahmen" key to choose each drawable.
 */
package com.talterio.mariusnaturstein;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;

/**
 * Grid adapter for Referenzen: one tile per produktedata entry, showing the small framed picture
 * named by its "iconkleinrahmen" and its "name".
 */
public class ReferenzenData extends BilderData {

	public ReferenzenData(Activity activity, List<HashMap<String, String>> data) {
		super(activity, data, R.layout.referenzenzeile, R.id.item_image, R.id.item_text, "iconkleinrahmen");
	}
}
