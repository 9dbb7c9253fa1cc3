package com.am.amlmobile.customwidgets.loadingindicator;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * A modal loading spinner over the screen while a request runs. It can't be cancelled by the
 * member unless it is made cancelable.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, false, 0);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        this(context, cancelable, 0);
    }

    public LoadingDialog(Context context, boolean cancelable, int themeResId) {
        super(context, themeResId);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingIndicator indicator = new LoadingIndicator(getContext());
        indicator.start();
        setContentView(indicator);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
