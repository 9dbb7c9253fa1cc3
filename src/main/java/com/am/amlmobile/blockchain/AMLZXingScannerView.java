/*
 * Shows a ZXing barcode scanner view that draws a CampaignLayoutHelper as its viewfinder overlay
 * in place of the library's default one.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class AMLZXingScannerView extends ZXingScannerView {

	public AMLZXingScannerView(Context context) {
		super(context);
	}

	public AMLZXingScannerView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	/**
	 * The base scanner view calls this to build its overlay, so whatever is returned here must
	 * implement IViewFinder.
	 */
	@Override
	protected IViewFinder createViewFinderView(Context context) {
		return new CampaignLayoutHelper(context);
	}

}
