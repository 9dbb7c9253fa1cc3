package com.am.amlmobile;

/**
 * Base view for the MVP pattern.
 */
public interface BaseView<T> {
	/**
	 * The view receives its presenter through this setter, not a constructor.
	 */
	public void setPresenter(T presenter);
}
