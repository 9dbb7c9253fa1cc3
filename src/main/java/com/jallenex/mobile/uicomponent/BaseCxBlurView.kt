/*
 * Shows a blurred snapshot of another view behind this layout's content, fading it in and out. The
 * capture target comes either from the captureView XML attribute, resolved to a view on attach, or
 * from initCaptureBlur. showBlurView then hands radius, sampling and a tinted color to Blurry,
 * which draws into the inflated image view. The isBlurred flag pairs showBlurView with
 * dismissBlurView so each blur is captured once until dismissed, and autoBlur calls showBlurView
 * shortly after the first layout.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.jallenex.mobile.uicomponent.databinding.CxBlurViewLayoutBinding
import jp.wasabeef.blurry.Blurry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BaseCxBlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Set either directly by initCaptureBlur or by lookup in onAttachedToWindow; showBlurView
     * checks isInitialized, so it does nothing before a target exists.
     */
    private lateinit var capturedView: View
    /**
     * True from showBlurView until the fade-out in dismissBlurView ends, blocking a second capture
     * while one is shown.
     */
    private var isBlurred = false
    private val job: CompletableJob = Job()
    /**
     * Runs on the main dispatcher with job as parent, so the auto-blur coroutine touches views on
     * the UI thread.
     */
    internal val uiScope = CoroutineScope(coroutineContext)
    internal var isAutoBlurred = false
    private var binding: CxBlurViewLayoutBinding
    /**
     * NO_ID means no view is looked up on attach.
     */
    private var resourceId = NO_ID
    private var blurRadius = BLUR_RADIUS
    private var blurSampling = BLUR_SAMPLING
    private var opacity = BLUR_OPACITY
    /**
     * Zero means no tint; parseAttributes defaults it to white, so it is zero only if set that
     * way.
     */
    private var blurBackgroundColor = 0
    private val blurDefaultBg = Color.WHITE

    init {
        binding = CxBlurViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        parseAttributes(attrs)
    }

    /**
     * Builds the tint passed to Blurry: the background color with alpha scaled from the opacity
     * percent, e.g. 40 gives 40 / 100 * 255 = 102. Opacity above 100 is stored back as 100, giving
     * alpha 255. A zero color returns 0, a transparent tint, whatever the opacity.
     */
    private fun generateColor(): Int {
        if (blurBackgroundColor == 0) {
            return CLEAR_RESOURCE
        }
        if (opacity > MAX_OPACITY) {
            opacity = MAX_OPACITY
        }
        val alpha = (opacity.toDouble() / MAX_OPACITY * 255).toInt()
        return ColorUtils.setAlphaComponent(blurBackgroundColor, alpha)
    }

    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Captures capturedView's current pixels, blurs them with the current settings and fades the
     * result into blurBackGround over 300 ms; setter changes take effect only on the next call.
     */
    private fun makeBlurry() {
        Blurry.with(context)
            .radius(blurRadius)
            .sampling(blurSampling)
            .color(generateColor())
            .animate(DURATION_INT_300)
            .capture(capturedView)
            .into(binding.blurBackGround)
    }

    @SuppressLint("Recycle")
    private fun parseAttributes(attrs: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.BaseCxBlurView)
        val resourceId =
            array.getResourceId(R.styleable.BaseCxBlurView_captureView, NO_ID)
        // Only the id is stored here; the view is resolved in onAttachedToWindow, once a parent
        // exists.
        if (resourceId != NO_ID) {
            initCaptureBlur(resourceId, null)
        }
        isAutoBlurred =
            array.getBoolean(R.styleable.BaseCxBlurView_autoBlur, false)
        opacity =
            array.getInteger(R.styleable.BaseCxBlurView_opacityPercent, BLUR_OPACITY)
        blurBackgroundColor =
            array.getColor(R.styleable.BaseCxBlurView_blurColor, blurDefaultBg)
    }

    /**
     * Like the other change methods, this only stores the value; a blur already shown keeps its
     * look until dismissed and shown again.
     */
    fun changeBlurBackGround(bgColorId: Int = Color.WHITE) {
        blurBackgroundColor = bgColorId
    }

    fun changeBlurOpacity(opacityValue: Int = BLUR_OPACITY) {
        opacity = opacityValue
    }

    fun changeBlurRadius(blurRadius: Int = BLUR_RADIUS) {
        this.blurRadius = blurRadius
    }

    fun changeBlurSampling(burSampling: Int = BLUR_SAMPLING) {
        blurSampling = burSampling
    }

    /**
     * Fades the blur out over 300 ms; only when the fade ends is the image cleared and isBlurred
     * reset, so showBlurView called during the fade still sees it as blurred and does nothing.
     */
    fun dismissBlurView() {
        binding.blurBackGround.animate().alpha(ALPHA_0).setDuration(DURATION_300).withEndAction {
            isBlurred = false
            binding.blurBackGround.setImageResource(CLEAR_RESOURCE)
        }.setInterpolator(AccelerateInterpolator())
    }

    /**
     * Passing only captureView resets the id to NO_ID, so the attach lookup does not overwrite the
     * given view; passing an id defers resolution to attach. A null captureView leaves any earlier
     * view in place.
     */
    fun initCaptureBlur(capture: Int = NO_ID, captureView: View?) {
        resourceId = capture
        captureView?.let { capturedView = it }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resourceId != NO_ID) {
            // Searches under the parent first, then the whole window, which requires the context
            // to be an Activity.
            var tempView = (parent as View).findViewById<View>(
                resourceId
            )
            if (tempView == null) {
                tempView = (context as Activity).window.decorView
                    .findViewById(resourceId)
            }
            capturedView = tempView!!
        }
        val viewTreeObserver = viewTreeObserver
        // Waits for the first layout pass so the captured view has been laid out before it is
        // drawn into the blur.
        getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewTreeObserver.isAlive) {
                    // Removed at once so auto-blur is scheduled only once per attach.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    uiScope.launch {
                        // Waits 100 ms before capturing; isAutoBlurred is read after the delay, so
                        // clearing it within that time prevents the blur.
                        delay(DELAY_AUTO_BLUR)
                        if (isAutoBlurred) {
                            this@BaseCxBlurView.showBlurView()
                        }
                    }
                } else {
                    // The saved observer is no longer alive, so removal goes through the view's
                    // current observer.
                    this@BaseCxBlurView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    fun showBlurView() {
        if (::capturedView.isInitialized && !isBlurred) {
            // Starts the fade-in of the image view to full alpha before Blurry writes the new
            // bitmap.
            binding.blurBackGround.animate().alpha(ALPHA_1).setDuration(DURATION_300)
                .setInterpolator(
                    DecelerateInterpolator()
                )
            makeBlurry()
            isBlurred = true
        }
    }

    companion object {
        const val DURATION_300 = 300L
        private const val DURATION_INT_300 = 300
        const val ALPHA_0 = 0f
        const val ALPHA_1 = 1f
        private const val BLUR_OPACITY = 40
        private const val MAX_OPACITY = 100
        private const val BLUR_RADIUS = 10
        private const val BLUR_SAMPLING = 6
        private const val DELAY_AUTO_BLUR = 100L
        private const val NO_ID = -1
        private const val CLEAR_RESOURCE = 0
    }
}
