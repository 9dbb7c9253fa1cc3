package com.jallenex.mobile.uicomponent.utility

/**
 * A container that indicates the auto sizing strategy, to be applied by text component,
 * when the text is possible to exceed the length when it is under normal display
 */
sealed interface TextAutoSize {

    /**
     * Disable auto size, so the text component will not scale to fit the max allowed size.
     *
     * As a result, text may overflow when the text is longer to max size when it is under normal display.
     */
    object Disabled : TextAutoSize

    /**
     * The container indicates enabling automatic sizing strategy to text as it will
     * shrink when it is possible to exceed the length when it is under normal display
     */
    data class Enabled(
        /**
         * The minimum factor for the font scaling which must be 0f-1f
         */
        val minimumScaleFactor: Float = 0f,
        /**
         * The maximum factor for the font scaling which must be positive number
         */
        val maximumScaleFactor: Float = 1f,
        /**
         * A precision value for the auto size algorithm, like any float. This value means that
         * the binary search algorithm will end when it come across a scale factor that is
         * determined in guaranteed exact under this precision
         *
         * Note: lower precision can result lesser performance, try to stay closer to 0f to avoid slower
         * execution, or choose 1f if the binary search can exit at first loop.
         */
        val tolerance: Float = 0.001f
    ) : TextAutoSize

    /**
     * Indicate the use of default auto size behavior which is under control of the text component
     */
    object Unspecified : TextAutoSize
}
