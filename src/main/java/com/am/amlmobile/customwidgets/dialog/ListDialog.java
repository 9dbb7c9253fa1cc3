/*
 * Builds a list dialog from settings gathered by chained setters, then realises it in show().
 * show() stacks an optional inflated header, a ListView over the adapter and an optional 16dp
 * spacer into a white vertical LinearLayout. It sets that as the content of a full-width, untitled
 * Dialog pinned to the chosen gravity. Row taps, cancels and dismissals come back through this
 * object's listeners, and each call passes the ListDialog itself rather than the platform Dialog.
 * The setters only store values, so they must be called before show() to take effect.
 */
package com.am.amlmobile.customwidgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list of choices in a dialog at the top or bottom of the screen (by gravity): an optional
 * header (a layout whose text is set to the header text), the adapter's rows and, when asked, a
 * footer space. Built with newDialog(context).set...().show().
 */
public class ListDialog {

    private final Context context;
    private DialogOptions options;
    private int headerLayout;
    private String headerText;
    private boolean cancelable = true;
    private int gravity = Gravity.BOTTOM;
    private BaseAdapter adapter;
    private OnItemClickListener itemClickListener;
    private DialogCancelListener cancelListener;
    private DialogDismissListener dismissListener;
    private boolean hasFooter;
    private String title;
    private Dialog dialog;

    private ListDialog(Context context) {
        this.context = context;
    }

    public static ListDialog newDialog(Context context) {
        return new ListDialog(context);
    }

    public ListDialog setOptions(DialogOptions options) {
        this.options = options;
        return this;
    }

    public ListDialog setHeader(int layoutResId) {
        this.headerLayout = layoutResId;
        return this;
    }

    public ListDialog setHeaderText(String headerText) {
        this.headerText = headerText;
        return this;
    }

    public ListDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ListDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ListDialog setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public ListDialog setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public ListDialog setOnCancelListener(DialogCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ListDialog setOnDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public ListDialog setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        return this;
    }

    public ListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns false before the first show().
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        // A context from the options, when it has one, is used instead of the one given to
        // newDialog.
        Context host = options != null && options.getContext() != null ? options.getContext() : context;
        // Each call builds a fresh Dialog from the current settings and keeps it in the field that
        // isShowing and dismiss use.
        dialog = new Dialog(host);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (title != null) dialog.setTitle(title);

        LinearLayout content = new LinearLayout(host);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // A header layout id of 0, the default, means no header at all.
        if (headerLayout != 0) {
            View header = LayoutInflater.from(host).inflate(headerLayout, content, false);
            TextView text = findText(header);
            // Only the first TextView found by findText receives the header text, and only when
            // headerText was set.
            if (text != null && headerText != null) text.setText(headerText);
            content.addView(header);
        }
        final ListView list = new ListView(host);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) {
                // The listener gets the adapter's own item for the tapped position, alongside the
                // row view and the position.
                itemClickListener.onItemClick(ListDialog.this, adapter.getItem(position), view, position);
            }
        });
        // A height of 0 with weight 1 lets the list take whatever height is left after the header
        // and footer.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (hasFooter) {
            View footer = new View(host);
            // Converts 16dp to pixels; at a density of 2 this gives 32 px.
            int height = (int) (16 * host.getResources().getDisplayMetrics().density);
            content.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        // The one cancelable flag governs both the back key and a touch outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        // A cancel also dismisses the Dialog, so a cancelled dialog calls the cancel listener and
        // then the dismiss listener.
        dialog.setOnCancelListener(d -> {
            if (cancelListener != null) cancelListener.onCancel(ListDialog.this);
        });
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) dismissListener.onDismiss(ListDialog.this);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // Full width and content height, with a transparent window background so only the
            // white content shows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show().
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Searches depth-first in child order and returns the first TextView, which may be the view
     * itself, or null if there is none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
