/*
 * The base of the wellness screens: it makes sure the module's AppContainer exists (a screen can be the
 * first one the system restores), hands out the screen's injector, and keeps the screen's Rx
 * subscriptions, which end with it. compositeDisposable() and disposables() are the same container.
 */
package com.am.aspen.page.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.am.aspen.AppContainer;
import com.am.aspen.dagger.AspenComponent;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private AspenComponent component;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppContainer.init(this);
        super.onCreate(savedInstanceState);
    }

    /** The injector of this screen; it may be asked for before onCreate, so it makes the container itself. */
    public AspenComponent activityComponent() {
        if (component == null) {
            component = new AspenComponent(AppContainer.init(this), this);
        }
        return component;
    }

    public CompositeDisposable compositeDisposable() {
        return disposables;
    }

    public CompositeDisposable disposables() {
        return disposables;
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
