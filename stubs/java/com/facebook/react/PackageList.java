/*
 * Stand-in for com.facebook.react.PackageList, the class that React Native's autolinking generates
 * into each app from its npm packages (not a library class, so Maven Central can't serve it). It
 * lists the core package, MainReactPackage; no autolinked npm packages are in this build.
 */
package com.facebook.react;

import android.app.Application;
import com.facebook.react.shell.MainReactPackage;
import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
    private final Application application;

    public PackageList(Application application) {
        this.application = application;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage()));
    }
}
