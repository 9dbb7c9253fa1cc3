/*
 * Models an image for Compose as either a local source (painter, resource id or image vector) or a
 * network URL, each with an optional content description and color filter. Companion invoke
 * operators pick the concrete data class from the type of the first argument, so callers write
 * Graphic(...) or Graphic.Local(...). A Network graphic becomes a local one once a painter is
 * supplied, and the composable painter extension turns any local graphic into a Painter.
 */
package com.jallenex.mobile.uicomponent.graphic

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.Unspecified

sealed interface Graphic {

    /**
     * Every variant has these two fields, so rendering code can read the description and filter
     * without checking the subtype.
     */
    val contentDescription: String?
    val colorFilter: ColorFilter?

    override fun equals(other: Any?): Boolean

    /**
     * Redeclared as abstract so equality and hashing come from each data class's fields: two
     * graphics with the same source, description and filter compare equal.
     */
    override fun hashCode(): Int

    sealed interface Local : Graphic {

        override val contentDescription: String?
        override val colorFilter: ColorFilter?

        override fun equals(other: Any?): Boolean

        override fun hashCode(): Int

        companion object {

            /**
             * These factories default colorFilter to null, while the data-class constructors and
             * the Graphic factories default it to ColorFilter.Unspecified. Graphic.Local(painter,
             * null) therefore carries a null filter.
             */
            operator fun invoke(
                painter: Painter,
                contentDescription: String?,
                colorFilter: ColorFilter? = null
            ) = WithPainter(
                painter = painter,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )

            operator fun invoke(
                resourceId: Int,
                contentDescription: String?,
                colorFilter: ColorFilter? = null
            ) = WithResourceId(
                resourceId = resourceId,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )

            operator fun invoke(
                imageVector: ImageVector,
                contentDescription: String?,
                colorFilter: ColorFilter? = null
            ) = WithImageVector(
                imageVector = imageVector,
                contentDescription = contentDescription,
                colorFilter = colorFilter
            )
        }

        data class WithPainter(
            val painter: Painter,
            override val contentDescription: String?,
            override val colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) : Local

        data class WithResourceId(
            val resourceId: Int,
            override val contentDescription: String?,
            override val colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) : Local

        data class WithImageVector(
            val imageVector: ImageVector,
            override val contentDescription: String?,
            override val colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) : Local
    }

    /**
     * Has no painter of its own; toLocal supplies one and keeps the description and filter.
     */
    data class Network(
        val url: String,
        override val contentDescription: String?,
        override val colorFilter: ColorFilter? = ColorFilter.Unspecified
    ) : Graphic {

        /**
         * Drops the URL, so the result behaves like any other local graphic, including in the
         * painter extension.
         */
        internal fun toLocal(painter: Painter) = Local.WithPainter(
            painter = painter,
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )
    }

    /**
     * Overloads are chosen by the type of the first argument: an Int gives WithResourceId and a
     * String gives Network. For example, Graphic(42, null) yields Local.WithResourceId(42, null,
     * ColorFilter.Unspecified).
     */
    companion object {

        operator fun invoke(
            painter: Painter,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) = Local(
            painter = painter,
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )

        operator fun invoke(
            resourceId: Int,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) = Local(
            resourceId = resourceId,
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )

        operator fun invoke(
            imageVector: ImageVector,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) = Local(
            imageVector = imageVector,
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )

        operator fun invoke(
            url: String,
            contentDescription: String?,
            colorFilter: ColorFilter? = ColorFilter.Unspecified
        ) = Network(
            url = url,
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )
    }
}

/**
 * Composable getter, so it can only be read during composition. The when needs no else because
 * Local is sealed, and adding a subtype requires a new branch here. WithPainter returns its
 * painter unchanged, while the resource and vector cases build one with painterResource and
 * rememberVectorPainter.
 */
@get:Composable
val Graphic.Local.painter: Painter
    get() = when (this) {
        is Graphic.Local.WithPainter -> painter
        is Graphic.Local.WithResourceId -> painterResource(resourceId)
        is Graphic.Local.WithImageVector -> rememberVectorPainter(imageVector)
    }
