package com.am.amlmobile.exceptions;

import com.crashlytics.android.Crashlytics;

public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler previousHandler;
	
	public UncaughtExceptionLogger(){
		// Read once here, so a default handler set later is not chained.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	public void uncaughtException(Thread t, Throwable e) {
        Crashlytics.logException(e);
        e.printStackTrace();
        previousHandler.uncaughtException(t, e);	//Pass the exception on to the original handler to continue the expected flow.
	}	 

}
