package com.am.amlmobile.customwidgets.coverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The adapter of a {@link FancyCoverFlow}: subclasses build each cover in getCoverFlowItem, and the
 * item view is given the flow's layout parameters so that the covers line up side by side.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getCoverFlowItem(position, convertView, parent);
        if (view != null && parent instanceof FancyCoverFlow && !(view.getLayoutParams() instanceof FancyCoverFlow.LayoutParams)) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width = lp != null ? lp.width : FancyCoverFlow.LayoutParams.WRAP_CONTENT;
            int height = lp != null ? lp.height : FancyCoverFlow.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new FancyCoverFlow.LayoutParams(width, height));
        }
        return view;
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
