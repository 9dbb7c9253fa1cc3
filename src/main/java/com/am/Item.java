/*
 * Holds one scraped offer; toString returns its name for list labels.
 */
package com.am;

public class Item {
	public String url;
	public String image;
	public String name;
	public String icon;
	public Boolean external = false;
	
	@Override
	public String toString() {
		return name;
	}

}
