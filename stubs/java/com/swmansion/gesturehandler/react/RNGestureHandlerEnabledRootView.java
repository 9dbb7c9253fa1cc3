/*
 * Stand-in for react-native-gesture-handler's RNGestureHandlerEnabledRootView (an npm package that
 * Maven Central does not serve): the React root view the SDK's screens mount into. Without the
 * gesture handler's native side it is a plain ReactRootView.
 */
package com.swmansion.gesturehandler.react;

import android.content.Context;
import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}
