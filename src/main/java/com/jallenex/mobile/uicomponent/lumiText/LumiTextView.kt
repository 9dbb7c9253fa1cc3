/*
 * Defines the parameter bundles for a text view in four variants (Raw, BasicFormatted, Plain,
 * Annotated), each tied to the matching Text wrapper. Every variant is a data class that
 * implements the shared Params interface and has two constructors: one takes the wrapped Text, the
 * other takes the bare value and wraps it. A consumer calls withDefault to layer fallback values
 * under what the caller set, and gets back a copy of the same concrete Params type. Only
 * BasicFormatted carries HTML formatting and an inline link callback; the other variants fix both
 * to null.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Serves only as a namespace, so variants are reached as LumiTextView.Raw.Params,
 * LumiTextView.Plain.Params and so on.
 */
object LumiTextView {
  /**
   * Sealed, so a when over Text can cover all four wrappers without an else branch; adding a
   * wrapper makes such a when non-exhaustive until it handles the new case.
   */
  sealed interface Text {
    /**
     * Wraps a String; each Params variant below narrows its text property to exactly one of these
     * wrappers.
     */
    data class Raw(val value: String) : Text

    data class BasicFormatted(val value: String) : Text

    data class Plain(val value: String) : Text

    /** Rich text with pre-built style spans. */
    data class Annotated(val value: AnnotatedString) : Text
  }

  /** Parameters shared by all text views. */
  sealed interface Params {
    /**
     * Each variant overrides this with its own Text subtype, so for example Plain.Params can never
     * hold a Text.Raw.
     */
    val text: Text
    val modifier: Modifier
    val visuals: TextVisuals
    val positioning: TextPositioning
    val constraints: TextConstraints
    val autoSize: TextAutoSize
    /**
     * Nullable because only BasicFormatted.Params supplies a value; Raw, Plain and Annotated
     * always report null.
     */
    val htmlFormatting: TextHtmlFormatting?
    val style: TextStyle
    /**
     * Null means no layout callback; in withDefault a non-null callback on the instance wins over
     * the default one.
     */
    val onTextLayout: ((TextLayoutResult) -> Unit)?
    val onInlineLinkClick: ((InlineLinkClick) -> Unit)?

    /**
     * Applies default values for all "base" parameters.
     *
     * The given modifier is placed before this instance's modifier; other values set on this
     * instance take precedence over the given defaults.
     */
    fun withDefault(
        modifier: Modifier = Modifier,
        visuals: TextVisuals = TextVisuals(),
        positioning: TextPositioning = TextPositioning(),
        constraints: TextConstraints = TextConstraints(),
        autoSize: TextAutoSize = TextAutoSize.Unspecified,
        htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
        style: TextStyle = TextStyle(),
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    ): Params
  }

  /**
   * Groups the Params for Text.Raw under a name matching its wrapper.
   */
  object Raw {
    /**
     * Being a data class gives structural equality and the copy used by withDefault; only
     * primary-constructor properties take part in those.
     */
    data class Params(
        override val text: Text.Raw,
        override val modifier: Modifier = Modifier,
        override val visuals: TextVisuals = TextVisuals(),
        override val positioning: TextPositioning = TextPositioning(),
        override val constraints: TextConstraints = TextConstraints(),
        override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
        override val style: TextStyle = TextStyle(),
        override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    ) : LumiTextView.Params {
      // Convenience constructor taking the text as a String.
      constructor(
          text: String,
          modifier: Modifier = Modifier,
          visuals: TextVisuals = TextVisuals(),
          positioning: TextPositioning = TextPositioning(),
          constraints: TextConstraints = TextConstraints(),
          autoSize: TextAutoSize = TextAutoSize.Unspecified,
          style: TextStyle = TextStyle(),
          onTextLayout: ((TextLayoutResult) -> Unit)? = null,
      ) : this(
          text = LumiTextView.Text.Raw(text),
          modifier = modifier,
          visuals = visuals,
          positioning = positioning,
          constraints = constraints,
          autoSize = autoSize,
          style = style,
          onTextLayout = onTextLayout,
      )

      /**
       * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
       * toString and copy and cannot be set by a caller; it is always null.
       */
      override val htmlFormatting: TextHtmlFormatting? = null
      override val onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null

      /**
       * The htmlFormatting and onInlineLinkClick arguments are accepted to satisfy the interface
       * but are not used, since this variant has neither.
       */
      override fun withDefault(
          modifier: Modifier,
          visuals: TextVisuals,
          positioning: TextPositioning,
          constraints: TextConstraints,
          autoSize: TextAutoSize,
          htmlFormatting: TextHtmlFormatting,
          style: TextStyle,
          onTextLayout: ((TextLayoutResult) -> Unit)?,
          onInlineLinkClick: ((InlineLinkClick) -> Unit)?,
      ): Params {
        // Merges per field, with this instance winning: the default modifier goes first in the
        // chain, so defaults Modifier.padding(8.dp) over an instance Modifier.clickable yields
        // padding then clickable; the grouped values are handed to their own withDefault; autoSize
        // counts as unset only when it is Unspecified; a callback falls back to the default only
        // when this one is null.
        return copy(
            modifier = modifier then this.modifier,
            visuals = this.visuals.withDefault(visuals),
            positioning = this.positioning.withDefault(positioning),
            constraints = this.constraints.withDefault(constraints),
            autoSize = if (this.autoSize is TextAutoSize.Unspecified) autoSize else this.autoSize,
            style = this.style.withDefault(style),
            onTextLayout = this.onTextLayout ?: onTextLayout,
        )
      }
    }
  }

  /**
   * Groups the Params for Text.BasicFormatted, the only variant that exposes htmlFormatting and
   * onInlineLinkClick.
   */
  object BasicFormatted {
    /**
     * Here htmlFormatting is a non-null constructor property, which narrows the interface's
     * nullable type and lets it be set and copied like the other fields.
     */
    data class Params(
        override val text: Text.BasicFormatted,
        override val modifier: Modifier = Modifier,
        override val visuals: TextVisuals = TextVisuals(),
        override val positioning: TextPositioning = TextPositioning(),
        override val constraints: TextConstraints = TextConstraints(),
        override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
        override val htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
        override val style: TextStyle = TextStyle(),
        override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        override val onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    ) : LumiTextView.Params {
      // Convenience constructor taking the text as a String.
      constructor(
          text: String,
          modifier: Modifier = Modifier,
          visuals: TextVisuals = TextVisuals(),
          positioning: TextPositioning = TextPositioning(),
          constraints: TextConstraints = TextConstraints(),
          autoSize: TextAutoSize = TextAutoSize.Unspecified,
          htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
          style: TextStyle = TextStyle(),
          onTextLayout: ((TextLayoutResult) -> Unit)? = null,
          onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
      ) : this(
          text = LumiTextView.Text.BasicFormatted(text),
          modifier = modifier,
          visuals = visuals,
          positioning = positioning,
          constraints = constraints,
          autoSize = autoSize,
          htmlFormatting = htmlFormatting,
          style = style,
          onTextLayout = onTextLayout,
          onInlineLinkClick = onInlineLinkClick,
      )

      /**
       * Returns BasicFormatted.Params, so a caller keeps access to the non-null htmlFormatting
       * without a cast.
       */
      override fun withDefault(
          modifier: Modifier,
          visuals: TextVisuals,
          positioning: TextPositioning,
          constraints: TextConstraints,
          autoSize: TextAutoSize,
          htmlFormatting: TextHtmlFormatting,
          style: TextStyle,
          onTextLayout: ((TextLayoutResult) -> Unit)?,
          onInlineLinkClick: ((InlineLinkClick) -> Unit)?,
      ): Params {
        // Follows the same rules as Raw, and also merges htmlFormatting through its own
        // withDefault; no null check is needed because the property is non-null here. For
        // autoSize: an instance with Unspecified and a default of some other TextAutoSize gives
        // the default, while any other instance value is kept.
        return copy(
            modifier = modifier then this.modifier,
            visuals = this.visuals.withDefault(visuals),
            positioning = this.positioning.withDefault(positioning),
            constraints = this.constraints.withDefault(constraints),
            autoSize = if (this.autoSize is TextAutoSize.Unspecified) autoSize else this.autoSize,
            htmlFormatting = this.htmlFormatting.withDefault(htmlFormatting),
            style = this.style.withDefault(style),
            onTextLayout = this.onTextLayout ?: onTextLayout,
            onInlineLinkClick = this.onInlineLinkClick ?: onInlineLinkClick,
        )
      }
    }
  }

  /**
   * Groups the Params for Text.Plain; it has the same shape as Raw but wraps the String in
   * Text.Plain.
   */
  object Plain {
    /**
     * The fields and defaults mirror Raw.Params, so switching a call site between the two changes
     * only the wrapper type carried in text.
     */
    data class Params(
        override val text: Text.Plain,
        override val modifier: Modifier = Modifier,
        override val visuals: TextVisuals = TextVisuals(),
        override val positioning: TextPositioning = TextPositioning(),
        override val constraints: TextConstraints = TextConstraints(),
        override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
        override val style: TextStyle = TextStyle(),
        override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    ) : LumiTextView.Params {
      // Convenience constructor taking the text as a String.
      constructor(
          text: String,
          modifier: Modifier = Modifier,
          visuals: TextVisuals = TextVisuals(),
          positioning: TextPositioning = TextPositioning(),
          constraints: TextConstraints = TextConstraints(),
          autoSize: TextAutoSize = TextAutoSize.Unspecified,
          style: TextStyle = TextStyle(),
          onTextLayout: ((TextLayoutResult) -> Unit)? = null,
      ) : this(
          text = LumiTextView.Text.Plain(text),
          modifier = modifier,
          visuals = visuals,
          positioning = positioning,
          constraints = constraints,
          autoSize = autoSize,
          style = style,
          onTextLayout = onTextLayout,
      )

      /**
       * Body property, so it is always null and is not part of equality or copy.
       */
      override val htmlFormatting: TextHtmlFormatting? = null
      override val onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null

      /**
       * Ignores the htmlFormatting and onInlineLinkClick arguments, since this variant holds
       * neither.
       */
      override fun withDefault(
          modifier: Modifier,
          visuals: TextVisuals,
          positioning: TextPositioning,
          constraints: TextConstraints,
          autoSize: TextAutoSize,
          htmlFormatting: TextHtmlFormatting,
          style: TextStyle,
          onTextLayout: ((TextLayoutResult) -> Unit)?,
          onInlineLinkClick: ((InlineLinkClick) -> Unit)?,
      ): Params {
        // Same per-field merge as Raw: for example, instance onTextLayout null and default f gives
        // f, while an instance callback g is kept even when f is given.
        return copy(
            modifier = modifier then this.modifier,
            visuals = this.visuals.withDefault(visuals),
            positioning = this.positioning.withDefault(positioning),
            constraints = this.constraints.withDefault(constraints),
            autoSize = if (this.autoSize is TextAutoSize.Unspecified) autoSize else this.autoSize,
            style = this.style.withDefault(style),
            onTextLayout = this.onTextLayout ?: onTextLayout,
        )
      }
    }
  }

  /**
   * Groups the Params for Text.Annotated, whose text already carries style spans as an
   * AnnotatedString rather than a String.
   */
  object Annotated {
    /**
     * The secondary constructor takes an AnnotatedString instead of a String, and otherwise
     * matches the Raw and Plain variants.
     */
    data class Params(
        override val text: Text.Annotated,
        override val modifier: Modifier = Modifier,
        override val visuals: TextVisuals = TextVisuals(),
        override val positioning: TextPositioning = TextPositioning(),
        override val constraints: TextConstraints = TextConstraints(),
        override val autoSize: TextAutoSize = TextAutoSize.Unspecified,
        override val style: TextStyle = TextStyle(),
        override val onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    ) : LumiTextView.Params {
      // Convenience constructor taking the text as an AnnotatedString.
      constructor(
          text: AnnotatedString,
          modifier: Modifier = Modifier,
          visuals: TextVisuals = TextVisuals(),
          positioning: TextPositioning = TextPositioning(),
          constraints: TextConstraints = TextConstraints(),
          autoSize: TextAutoSize = TextAutoSize.Unspecified,
          style: TextStyle = TextStyle(),
          onTextLayout: ((TextLayoutResult) -> Unit)? = null,
      ) : this(
          text = LumiTextView.Text.Annotated(text),
          modifier = modifier,
          visuals = visuals,
          positioning = positioning,
          constraints = constraints,
          autoSize = autoSize,
          style = style,
          onTextLayout = onTextLayout,
      )

      /**
       * Always null and outside data-class equality, so annotated text gets neither HTML
       * formatting nor inline link handling from these Params.
       */
      override val htmlFormatting: TextHtmlFormatting? = null
      override val onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null

      /**
       * The htmlFormatting and onInlineLinkClick arguments go unused here, as in Raw and Plain.
       */
      override fun withDefault(
          modifier: Modifier,
          visuals: TextVisuals,
          positioning: TextPositioning,
          constraints: TextConstraints,
          autoSize: TextAutoSize,
          htmlFormatting: TextHtmlFormatting,
          style: TextStyle,
          onTextLayout: ((TextLayoutResult) -> Unit)?,
          onInlineLinkClick: ((InlineLinkClick) -> Unit)?,
      ): Params {
        // Copies with the same precedence as the other variants, keeping the AnnotatedString text
        // and its spans unchanged; only the style, modifier, grouped values, autoSize and layout
        // callback are merged.
        return copy(
            modifier = modifier then this.modifier,
            visuals = this.visuals.withDefault(visuals),
            positioning = this.positioning.withDefault(positioning),
            constraints = this.constraints.withDefault(constraints),
            autoSize = if (this.autoSize is TextAutoSize.Unspecified) autoSize else this.autoSize,
            style = this.style.withDefault(style),
            onTextLayout = this.onTextLayout ?: onTextLayout,
        )
      }
    }
  }
}
