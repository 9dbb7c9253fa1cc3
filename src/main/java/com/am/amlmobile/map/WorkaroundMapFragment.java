/*
 * Lays a transparent frame over the map view so every touch on the map passes through it first,
 * letting a registered listener learn when the map is pressed or released. The touch then flows on
 * to the map, so gestures keep working.
 */
package com.am.amlmobile.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {
    private TouchListener touchListener;

    public interface TouchListener {
        public void onMapTouched();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        // Added last, so it sits above the map's own children and sees touches first; the cast
        // assumes the map fragment's root view is a ViewGroup.
        FrameLayout frameLayout = new TouchInterceptLayout(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup)layout).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void setTouchListener(TouchListener listener){
        this.touchListener = listener;
    }

    public class TouchInterceptLayout extends FrameLayout {
        public TouchInterceptLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // A single tap fires onMapTouched twice, once on press and once on release; moves and
            // cancels are ignored.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (touchListener != null) {
                        touchListener.onMapTouched();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchListener != null) {
                        touchListener.onMapTouched();
                    }
                    break;
            }
            // The empty frame does not consume the event, so its parent offers it to the map
            // beneath.
            return super.dispatchTouchEvent(ev);
        }
    }
}
