/*
 * Holds a category's observable title for data binding and a plain category string that starts
 * empty and is replaced by setCategory.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import androidx.databinding.ObservableField;

public final class CategoryViewModel
{
	private final ObservableField<String> title = new ObservableField<>();
	private String category = new String();


	public final ObservableField<String> getTitle()
	{
		return title;
	}

	public final String getCategory()
	{
		return category;
	}

	public final void setCategory(String category)
	{
		this.category = category;
	}
}
