/*
 * The ShowContext of a tooltip on show: the session of its prompt and the arrow position that the
 * layout chose for it. The tree lacked this class: it is written from its caller (the icon
 * tooltip layout).
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

internal class PromptShowContext(
    prompt: IconTooltipPrompt.StatefulPrompt,
    override val arrowPosition: LumiIconTooltipView.ArrowPosition,
) : LumiIconTooltipView.ShowContext {
    override val session: LumiIconTooltipView.Session = prompt.prompt.session
}
