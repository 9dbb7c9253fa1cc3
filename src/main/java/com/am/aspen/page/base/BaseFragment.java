/*
 * The base of the wellness pages. It gives a page its injector (asked for as getComponent, component,
 * appComponent, injector), its Rx subscriptions (disposables, compositeDisposable), cleared when its
 * view goes, and the loading dialog of its screen (loadingDialog, progressDialog). It also tells the page
 * the height of the status bar once the window reports it: applyTopPadding, whose default passes it on
 * to applyTopInset and then to onTopPaddingChanged, so a page overrides the one it names; a page whose
 * usesTopPadding is false is not told.
 */
package com.am.aspen.page.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.am.aspen.AppContainer;
import com.am.aspen.dagger.AspenComponent;
import com.fatboyindustrial.gsonjodatime.Converters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import com.am.amlmobile.core.AppLogger;

public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private AspenComponent component;
    private LoadingDialog loadingDialog;
    private final Gson gson = Converters.registerAll(new GsonBuilder()).create();

    /** A Gson that reads and writes the Joda times that the module keeps. */
    public Gson getGson() {
        return gson;
    }

    public AspenComponent getComponent() {
        if (component == null) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            component = activity instanceof BaseActivity
                    ? ((BaseActivity) activity).activityComponent()
                    : new AspenComponent(AppContainer.init(activity), activity);
        }
        return component;
    }

    public AspenComponent getAppComponent() {
        return getComponent();
    }

    public AspenComponent appComponent() {
        return getComponent();
    }

    public AspenComponent component() {
        return getComponent();
    }

    public AspenComponent injector() {
        return getComponent();
    }

    public CompositeDisposable disposables() {
        return disposables;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    public CompositeDisposable compositeDisposable() {
        return disposables;
    }

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        return loadingDialog;
    }

    public LoadingDialog loadingDialog() {
        return getLoadingDialog();
    }

    public LoadingDialog getProgressDialog() {
        return getLoadingDialog();
    }

    public LoadingDialog progressDialog() {
        return getLoadingDialog();
    }

    /** Logs what a stream reports as going wrong, tagged with the page. */
    public ErrorLogger errorLogger() {
        return new ErrorLogger(this);
    }

    public static final class ErrorLogger {
        private final Object source;

        ErrorLogger(Object source) {
            this.source = source;
        }

        public <T> Consumer<T> consumer() {
            return value -> AppLogger.error(source, String.valueOf(value));
        }
    }

    public boolean usesTopPadding() {
        return true;
    }

    public void applyTopPadding(int topPadding) {
        applyTopInset(topPadding);
    }

    public void applyTopInset(int inset) {
        onTopPaddingChanged(inset);
    }

    public void onTopPaddingChanged(int topPadding) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (usesTopPadding()) {
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                applyTopPadding(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top);
                return insets;
            });
            ViewCompat.requestApplyInsets(view);
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
