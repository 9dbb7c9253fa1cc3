/*
 * Draws a button whose background, coin and three sparkle images pulse in scale on a repeating
 * 90-frame loop. A Timer fires every 33 ms on a background thread and posts each tick through a
 * Handler, so the frame counter and all scaling run on the thread that built the view. The timer
 * starts when the view is built and again on attach, and stops on detach; the frame counter
 * survives detach, so the loop resumes where it stopped.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;

import java.util.Timer;
import java.util.TimerTask;

public class CampaignButton extends RelativeLayout {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.iv_bling_bling_left)
    ImageView ivBlingBlingLeft;
    @BindView(R.id.iv_bling_bling_middle)
    ImageView ivBlingBlingMiddle;
    @BindView(R.id.iv_bling_bling_right)
    ImageView ivBlingBlingRight;

    /**
     * Null whenever no animation runs; startTimer checks it so the constructor and
     * onAttachedToWindow never create two timers.
     */
    private Timer timer;
    /**
     * Created on the constructing thread, so posted ticks run on that thread's looper.
     */
    private Handler handler;
    private int animationFrame;

    public CampaignButton(final Context context) {
        super(context);
        initView();
    }

    public CampaignButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CampaignButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CampaignButton(final Context context, final AttributeSet attrs, final int defStyleAttr,
                          final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_campaign_button, this);
        ButterKnife.bind(this);

        handler = new Handler();
        startTimer();
    }

    /**
     * Returns the background drawable's own pixel height, which is unaffected by the view's
     * measured size and by the animation's scaling.
     */
    public int getButtonHeight() {
        return ivBackground.getDrawable().getIntrinsicHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling first stops new ticks being posted; the line below then drops ticks already
        // queued so none touch a detached view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    // Advances a 90-frame animation cycle roughly 30 times per second on the UI thread.
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // From 89 the counter reaches 90 and wraps to 0, so one loop takes 90
                            // × 33 ms, about 3 seconds.
                            animationFrame++;
                            animationFrame %= 90;

                            animateLeftBling();
                            animateMiddleBling();
                            animateRightBling();
                            scaleBackground();
                            scaleCoin();
                        }
                    });
                }
            }, 0, 33);
        }
    }

    // Grows the view up to (1 + scale) at the middle of [start, end] and back to 1 at its ends.
    private void animateBling(ImageView imageView, int start, int end, float scale) {
        float animationScale;

        if (animationFrame < start || animationFrame > end) {
            animationScale = 1;
        } else {
            // For the left sparkle (35 to 52) midFrame is 8.5; frame 43 gives offset |8 − 8.5| =
            // 0.5 and scale 1 + (1 − 0.5/8.5) × 1 ≈ 1.94, while frames 35 and 52 give exactly 1.
            float midFrame = (end - start) / 2f;
            float animationOffset = Math.abs((animationFrame - start) - midFrame);
            animationScale = 1 + ((1 - (animationOffset / midFrame)) * scale);
        }
        imageView.setScaleX(animationScale);
        imageView.setScaleY(animationScale);
    }

    private void animateLeftBling() {
        animateBling(ivBlingBlingLeft, 35, 52, 1);
    }

    private void animateMiddleBling() {
        // The windows overlap (middle from 23, left from 35, right from 47), so the sparkles flare
        // one after another; the middle one peaks near 1.47.
        animateBling(ivBlingBlingMiddle, 23, 40, 0.5f);
    }

    private void animateRightBling() {
        animateBling(ivBlingBlingRight, 47, 64, 1);
    }

    // Pulses the coin up, then briefly below its normal size.
    private void scaleCoin() {
        float animationScale;
        if (animationFrame >= 0 && animationFrame <= 11) {
            float frame = animationFrame + 0;
            // Frames 5 and 6 sit 0.5 from the 5.5 midpoint and give 1 + (1 − 0.5/5.5) × 0.08 ≈
            // 1.073, the largest size; frames 0 and 11 give 1.
            animationScale = 1 + ((1 - (Math.abs(frame - 5.5f) / 5.5f)) * 0.08f);
        } else if (animationFrame > 11 && animationFrame <= 14) {
            float frame = animationFrame - 11;
            // Frames 12 and 13 map to 1 and 2, both 0.5 from 1.5, so the coin shrinks to 1 − (1 −
            // 1/3) × 0.03 = 0.98; frame 14 maps to 3 and returns to 1.
            animationScale = 1 - ((1 - (Math.abs(frame - 1.5f) / 1.5f)) * 0.03f);
        } else {
            animationScale = 1;
        }

        ivCoin.setScaleX(animationScale);
        ivCoin.setScaleY(animationScale);
    }

    // Same pulse as the coin, delayed by five frames.
    private void scaleBackground() {
        float animationScale;
        if (animationFrame >= 5 && animationFrame <= 16) {
            float frame = animationFrame - 5;
            animationScale = 1 + ((1 - (Math.abs(frame - 5.5f) / 5.5f)) * 0.08f);
        } else if (animationFrame > 16 && animationFrame <= 19) {
            float frame = animationFrame - 16;
            animationScale = 1 - ((1 - (Math.abs(frame - 1.5f) / 1.5f)) * 0.03f);
        } else {
            animationScale = 1;
        }

        ivBackground.setScaleX(animationScale);
        ivBackground.setScaleY(animationScale);
    }
}
