/*
 * Draws two stroked circles whose size and opacity depend on a frame number in a 36-frame cycle.
 * The second circle runs half a cycle behind the first and uses another colour, so one ring grows
 * while the other fades. Both paints carry a white shadow tied to their alpha, and the view draws
 * in a software layer.
 */
package com.jallenex.lsMobile.lsUicomponent.view.loadingindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jallenex.lsMobile.lsUicomponent.R
import com.jallenex.lsMobile.lsUicomponent.util.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class LoadingIndicator : View {
    companion object {
        private val STROKE = ViewUtils.dp(6)
        private val START_DIAMETER = ViewUtils.dp(10)
        private val START_FADE_DIAMETER = ViewUtils.dp(42)
        private val END_DIAMETER = ViewUtils.dp(60).toFloat()
        private val SHADOW_RADIUS = ViewUtils.dp(8).toFloat()
        private const val SHADOW_OPACITY = 0.2f
        private const val START_FADE_FRAME = 16
        private const val END_FADE_FRAME = 30
        private const val TOTAL_FRAME = 36
        private const val FRAME_PER_SECOND = 24
    }

    /**
     * Created in initPaints, which every constructor calls, so the paints exist before onDraw.
     */
    private lateinit var paintDark: Paint
    private lateinit var paintAlter: Paint
    val disposable: CompositeDisposable by lazy { CompositeDisposable() }
    private var frame = 0

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initPaints()
    }

    /**
     * Frames 0 to 16 grow from START_DIAMETER to START_FADE_DIAMETER at full alpha. Frames 17 to
     * 30 grow to END_DIAMETER while alpha falls linearly. Frames 31 to 35 keep END_DIAMETER at
     * alpha 0, so they are invisible.
     */
    private fun drawFrame(canvas: Canvas, frameNumber: Int, paint: Paint) {
        var diameter = END_DIAMETER
        var alpha = 0

        if (frameNumber <= START_FADE_FRAME) {
            alpha = 255
            // The per-frame step is an integer quotient taken before it is converted to float. For
            // example, with 10 and 42 px, the step is 2, so frame 8 gives 26.
            diameter = START_DIAMETER + ((START_FADE_DIAMETER - START_DIAMETER) / START_FADE_FRAME).toFloat() * frameNumber
        } else if (frameNumber <= END_FADE_FRAME) {
            // For example, frame 23 is 7 of 14 fade frames, so alpha = round(255 × 0.5) = 128 and
            // the diameter is halfway between START_FADE_DIAMETER and END_DIAMETER.
            alpha = (255 * (1 - (1 / (END_FADE_FRAME - START_FADE_FRAME).toFloat()) * (frameNumber - START_FADE_FRAME))).roundToInt()
            diameter = START_FADE_DIAMETER + (END_DIAMETER - START_FADE_DIAMETER) / (END_FADE_FRAME - START_FADE_FRAME) * (frameNumber.toFloat() - START_FADE_FRAME)
        }

        paint.alpha = alpha
        // The shadow alpha is 20% of the ring's alpha; for example, 255 gives 51, and it
        // disappears with the ring.
        paint.setShadowLayer(SHADOW_RADIUS, 0f, 0f, Color.argb((alpha * SHADOW_OPACITY).toInt(), 255, 255, 255))
        // The diameter is halved because drawCircle takes a radius; the circle is centred in the
        // view.
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), diameter / 2, paint)
    }

    fun initPaints() {
        paintDark = Paint(Paint.ANTI_ALIAS_FLAG)
        paintDark.color = ContextCompat.getColor(context, R.color.diamond)
        paintDark.strokeWidth = STROKE.toFloat()
        paintDark.style = Paint.Style.STROKE

        paintAlter = Paint(Paint.ANTI_ALIAS_FLAG)
        paintAlter.color = ContextCompat.getColor(context, R.color.colorPrimary)
        paintAlter.strokeWidth = STROKE.toFloat()
        paintAlter.style = Paint.Style.STROKE

        // A software layer is used so the shadow layers set on the paints render around the
        // circles.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // While attached, the frame advances FRAME_PER_SECOND times a second and wraps at TOTAL_FRAME.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposable.add(Observable.interval(1000L / FRAME_PER_SECOND, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            frame = (frame + 1) % TOTAL_FRAME
            invalidate()
        })
    }

    override fun onDetachedFromWindow() {
        disposable.clear()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFrame(canvas, frame, paintDark)
        // Offsets by 18 frames with wrap-around; for example, frame 20 gives 2, so a new ring
        // starts as the other fades.
        val anchorFrame = (frame + TOTAL_FRAME / 2) % TOTAL_FRAME
        drawFrame(canvas, anchorFrame, paintAlter)
    }
}
