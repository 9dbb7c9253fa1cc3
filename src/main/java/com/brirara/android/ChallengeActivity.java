/*
 * Hosts the challenge screen: onCreate takes the TransactionContext from the intent on first
 * launch or from saved state, applies its colours and window flags, installs a completion listener
 * and creates a ChallengePresenter, which drives the fragments shown through openFragment.
 * Lifecycle callbacks are forwarded to ChallengeLifecycleObserver, and ActivityMonitor records
 * every touch and runs only between onResume and onPause. showProgress and hideProgressAfterDelay
 * form a pair: the first blocks touches and records a start time, the second unblocks them once at
 * least DELAY_MILLIS have passed since then.
 */
package com.brirara.android;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.concurrent.TimeUnit;

import lifecycle.ChallengeLifecycleObserver;
import lifecycle.ChallengeView;
import monitoring.ActivityMonitor;
import org.emvco.threeds.core.ui.ButtonType;

public class ChallengeActivity extends BaseActivity implements ChallengeView {

    private static final String TAG = ChallengeActivity.class.getSimpleName();

    /**
     * One second, the minimum time the progress indicator stays visible.
     */
    static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);

    Button cancelButton;

    private ProgressBar progressBar;

    ChallengePresenter challengePresenter;

    private ActivityMonitor activityMonitor;

    private final ChallengeLifecycleObserver lifecycleObserver = new ChallengeLifecycleObserver(this);

    @Override
    public void showChallengeLayout() {
        setContentView(R.layout.activity_three_ds_challenge);
    }

    void hideProgressAfterDelay() {

        // Remaining wait until one second after the recorded start: started at 5000 ms and now
        // 5400 ms gives 600 ms; now 6500 ms gives -500, clamped to 0.
        long delay = challengePresenter.getStartTimeMillis() + DELAY_MILLIS - System.currentTimeMillis();

        if (delay < 0) {
            delay = 0;
        }

        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                View progressView = findViewById(R.id.progress_bar);
                progressView.setVisibility(View.INVISIBLE);
                // Lifts the touch block set in showProgress.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, delay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        activityMonitor.recordTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    void showProgress() {
        // Posted to the UI thread so callers on other threads can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View progressView = findViewById(R.id.progress_bar);
                progressView.setVisibility(View.VISIBLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // This time is what hideProgressAfterDelay measures the one-second minimum from.
                challengePresenter.recordStartTime(System.currentTimeMillis());
            }
        });
    }

    void openFragment(ChallengeFragment fragment) {
        new StringBuilder().append("Opening fragment: ").append(fragment.getClass().getSimpleName());

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace leaves one fragment in the container at a time.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    TextView getToolbarTitleView() {
        Toolbar toolbar = findViewById(R.id.action_bar);
        // Assumes the toolbar's first child is the title TextView.
        return (TextView) toolbar.getChildAt(0);
    }

    ActivityMonitor getActivityMonitor() {
        return activityMonitor;
    }

    @Override
    public void onBackPressed() {
        // A back press does not finish the activity directly; it goes through the presenter's
        // cancel path, as the menu cancel button does.
        challengePresenter.cancel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        activityMonitor = new ActivityMonitor(getApplicationContext(), (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), true);
        getSupportActionBar().setTitle(R.string.app_name);

        TransactionContext transactionContext = null;

        if (savedInstanceState == null) {
            transactionContext = (TransactionContext) getIntent().getExtras().get("transactionContext");
        } else {
            // On recreation the context comes from the copy stored in onSaveInstanceState.
            transactionContext = (TransactionContext) savedInstanceState.get("transactionContext");
        }

        if(transactionContext.getBackgroundColor() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(transactionContext.getBackgroundColor()));
        }

        if (transactionContext.getStatusBarColor() != null) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(transactionContext.getStatusBarColor());
        }

        transactionContext.setCompletionListener(new ChallengeCompletionListener(this, transactionContext.getDsTransId()));
        transactionContext.getUiCustomizer().registerView(this);

        if (transactionContext.isFullScreen()) {
            // FLAG_SECURE blocks screenshots and display on non-secure screens while the context
            // is full screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        progressBar = findViewById(R.id.progress_bar);

        challengePresenter = new ChallengePresenter(this, transactionContext);

        transactionContext.getUiCustomizer().registerView(this);
        transactionContext.getUiCustomizer().attachView(this);

        // Only a first launch calls start; on recreation the saved state is passed to super only
        // when the presenter reports it restorable, and a null bundle keeps old fragments from
        // being restored.
        if (savedInstanceState == null) {
            super.onCreate(savedInstanceState);
            challengePresenter.start();
        } else {
            super.onCreate(challengePresenter.isRestorable() ? savedInstanceState : null);
        }

        lifecycleObserver.attach(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.three_ds_cancel_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.cancel_menu_btn);
        // The menu item's action view must be a Button.
        cancelButton = (Button) menuItem.getActionView();
        cancelButton.setText(R.string.cancel_btn);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        // The cancel button takes the title colour unless the context supplies a text colour,
        // which then overrides both.
        cancelButton.setTextColor(getToolbarTitleView().getCurrentTextColor());

        TransactionContext transactionContext = challengePresenter.getTransactionContext();

        if (transactionContext.getTextColor() != null) {
            getToolbarTitleView().setTextColor(transactionContext.getTextColor());
            cancelButton.setTextColor(transactionContext.getTextColor());
        }

        // Runs once the cancel button exists, which is only after the menu is inflated.
        transactionContext.getUiCustomizer().applyButtonStyle(cancelButton, ButtonType.CANCEL);
        transactionContext.getUiCustomizer().attachView(this);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                challengePresenter.cancel();
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        lifecycleObserver.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleObserver.onPause();
        // Touch monitoring stops on pause and restarts in onResume.
        activityMonitor.stop();
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        lifecycleObserver.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleObserver.onResume();
        activityMonitor.start();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's context for the recreation branch of onCreate.
        outState.putSerializable("transactionContext", challengePresenter.getTransactionContext());
    }

    @Override
    public void onStop() {
        lifecycleObserver.onStop();
        super.onStop();
    }
}
