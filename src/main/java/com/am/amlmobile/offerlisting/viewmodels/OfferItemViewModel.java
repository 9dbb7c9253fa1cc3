/*
 * Backs one offer card with observable fields for data binding: image, type tag background, name
 * and text colour, title, earn criteria, type logo and brand logo. The constructor gives every
 * field a default before anything is bound, and the getters return the same observable objects so
 * callers can change them in place.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.am.R;

public final class OfferItemViewModel
{
	private ObservableField<String> imageUrl;
	private ObservableInt typeTagBg;
	private ObservableField<String> typeTagName;
	private ObservableInt typeTagNameColor;
	private ObservableField<String> title;
	private ObservableField<String> earnCriteria;
	private ObservableInt typeLogo;
	private ObservableField<String> brandLogoUrl;

	public OfferItemViewModel()
	{
		imageUrl = new ObservableField<>();
		typeTagBg = new ObservableInt();
		typeTagName = new ObservableField<>();
		typeTagNameColor = new ObservableInt();
		title = new ObservableField<>();
		earnCriteria = new ObservableField<>();
		typeLogo = new ObservableInt();
		brandLogoUrl = new ObservableField<>();

		// Empty strings and 0 are the defaults, so bound views get a value rather than null before
		// the offer data is filled in.
		imageUrl.set("");
		typeTagBg.set(0);
		typeTagName.set("");
		typeTagNameColor.set(0);
		title.set("");
		earnCriteria.set("");
		// The type logo is a drawable resource id; it starts as the "image unavailable" icon
		// instead of 0.
		typeLogo.set(R.drawable.icn_image_unavailable);
		brandLogoUrl.set("");

	}

	public final ObservableField<String> getImageUrl()
	{
		return imageUrl;
	}

	public final ObservableInt getTypeTagBg()
	{
		return typeTagBg;
	}

	public final ObservableField<String> getTypeTagName()
	{
		return typeTagName;
	}

	public final ObservableInt getTypeTagNameColor()
	{
		return typeTagNameColor;
	}

	public final ObservableField<String> getTitle()
	{
		return title;
	}

	public final ObservableField<String> getEarnCriteria()
	{
		return earnCriteria;
	}

	public final ObservableInt getTypeLogo()
	{
		return typeLogo;
	}

	public final ObservableField<String> getBrandLogoUrl()
	{
		return brandLogoUrl;
	}
}
