package com.am.amlmobile.profile.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.am.amlmobile.R;
import com.am.amlmobile.databinding.DialogExpiringReminderBinding;
import com.am.amlmobile.profile.menu.ProfileCard;
import com.am.amlmobile.util.AndroidUtils;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J&\u0010\u0012\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u00172\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\b\u0010\u0018\u001a\u00020\u0019H\u0016J\u001a\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\u00132\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d", d2 = {"Lcom/am/amlmobile/profile/view/ExpiringReminderDialogFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "buttonTitle", "", "description", "dialogBinding", "Lcom/am/amlmobile/databinding/DialogExpiringReminderBinding;", "icon", "Landroid/graphics/drawable/Drawable;", "onBottomButtonClickListener", "Landroid/view/View$OnClickListener;", "onCloseClickListener", "title", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onStart", "", "onViewCreated", "view", "Companion", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class ExpiringReminderDialogFragment extends DialogFragment {
    public static final ExpiringReminderDialogFragment.Companion companion = new ExpiringReminderDialogFragment.Companion((DefaultConstructorMarker)null);
    private DialogExpiringReminderBinding dialogBinding;
    private View.OnClickListener bottomButtonListener;
    private View.OnClickListener closeButtonListener;
    private String title;
    private String description;
    private Drawable icon;
    private String buttonTitle;
    private HashMap viewCache;

    public static final View.OnClickListener getOnBottomButtonClickListener(ExpiringReminderDialogFragment fragment) {
        return fragment.bottomButtonListener;
    }

    public static final View.OnClickListener getOnCloseClickListener(ExpiringReminderDialogFragment fragment) {
        return fragment.closeButtonListener;
    }

    public static final void setTitle(ExpiringReminderDialogFragment fragment, String title) {
        fragment.title = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.getWindow().setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        DialogExpiringReminderBinding binding = DialogExpiringReminderBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DialogExpiringReminderBi\u2026flater, container, false)");
        this.dialogBinding = binding;
        if (this.dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        }

        return ((ViewDataBinding)binding).getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager;
                Activity activity = this.getActivity();
                if (activity != null) {
                    windowManager = activity.getWindowManager();
                } else {
                    windowManager = null;
                }

                Display display;
                if (windowManager != null) {
                    display = windowManager.getDefaultDisplay();
                } else {
                    display = null;
                }

                if (display != null) {
                    display.getMetrics(metrics);
                }

                // Dialog spans the screen width minus a 30dp margin
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = metrics.widthPixels - AndroidUtils.dpToPx(30);
                window.setAttributes(layoutParams);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView)this.findCachedViewById(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
        textView.setText(this.title);
        ((AmIconTextView)this.findCachedViewById(R.id.tvDescription)).setAmIconText(this.description);
        ((ImageView)this.findCachedViewById(R.id.imIcon)).setImageDrawable(this.icon);
        textView = (TextView)this.findCachedViewById(R.id.tvButton);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvButton");
        textView.setText(this.buttonTitle);
        DialogExpiringReminderBinding binding = this.dialogBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        }

        binding.setOnBottomButtonClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ExpiringReminderDialogFragment.this.dismiss();
                View.OnClickListener listener = ExpiringReminderDialogFragment.getOnBottomButtonClickListener(ExpiringReminderDialogFragment.this);
                if (listener != null) {
                    listener.onClick(clickedView);
                }

            }
        }));
        binding = this.dialogBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        }

        binding.setOnCloseClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ExpiringReminderDialogFragment.this.dismiss();
                View.OnClickListener listener = ExpiringReminderDialogFragment.getOnCloseClickListener(ExpiringReminderDialogFragment.this);
                if (listener != null) {
                    listener.onClick(clickedView);
                }

            }
        }));
    }

    public static final void setButtonTitle(ExpiringReminderDialogFragment fragment, String buttonTitle) {
        fragment.buttonTitle = buttonTitle;
    }

    public static final void setDescription(ExpiringReminderDialogFragment fragment, String description) {
        fragment.description = description;
    }

    public static final void setIcon(ExpiringReminderDialogFragment fragment, Drawable icon) {
        fragment.icon = icon;
    }

    public static final void setOnBottomButtonClickListener(ExpiringReminderDialogFragment fragment, View.OnClickListener listener) {
        fragment.bottomButtonListener = listener;
    }

    public static final ExpiringReminderDialogFragment newInstance(View.OnClickListener onClickListener, ProfileCard expiringReminderViewModel) {
        return companion.newInstance(onClickListener, expiringReminderViewModel);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up a view by id once and caches it
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            this.viewCache.put(id, found);
            view = found;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ExpiringReminderDialogFragment newInstance(View.OnClickListener onClickListener, ProfileCard expiringReminderViewModel) {
            Intrinsics.checkParameterIsNotNull(expiringReminderViewModel, "expiryReminderViewModel");
            ExpiringReminderDialogFragment fragment = new ExpiringReminderDialogFragment();
            ExpiringReminderDialogFragment.setOnBottomButtonClickListener(fragment, onClickListener);
            ExpiringReminderDialogFragment.setTitle(fragment, expiringReminderViewModel.getTitle());
            ExpiringReminderDialogFragment.setDescription(fragment, expiringReminderViewModel.getDescription());
            ExpiringReminderDialogFragment.setIcon(fragment, expiringReminderViewModel.getImage());
            ExpiringReminderDialogFragment.setButtonTitle(fragment, expiringReminderViewModel.getButtonTitle());
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
