/*
 * Lists the language codes the app supports: English and Chinese.
 */
package com.am.amlmobile;

public final class Languages {
	public static final String[] SUPPORTED_LANGUAGES = {
			"en", "zh"
	};
}
