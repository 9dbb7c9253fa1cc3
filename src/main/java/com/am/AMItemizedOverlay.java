package com.am;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * The shop markers of the partner map, all drawn with the locator pin. Each item's title is the
 * shop's name and its snippet the shop's id on the mobile site; tapping a marker opens that shop's
 * dining detail page, as a tap on the shop in the list does.
 */
public class AMItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private final ArrayList<OverlayItem> overlays = new ArrayList<OverlayItem>();
	private final Context context;

	public AMItemizedOverlay(Drawable defaultMarker, Context context) {
		super(boundCenterBottom(defaultMarker));
		this.context = context;
	}

	public void addOverlay(OverlayItem overlay) {
		overlays.add(overlay);
	}

	/** Makes the markers added so far known to the map; called once all are added. */
	public void shouldPopulate() {
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return overlays.get(i);
	}

	@Override
	public int size() {
		return overlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		OverlayItem item = overlays.get(index);
		String language = ((TabMapActivity) context).languageString();
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("iuiURLString", "/am/" + language + "/iphone/earn/dining/detail?refID=" + item.getSnippet());
		intent.putExtra("tabIndex", 1);
		context.startActivity(intent);
		return true;
	}
}
