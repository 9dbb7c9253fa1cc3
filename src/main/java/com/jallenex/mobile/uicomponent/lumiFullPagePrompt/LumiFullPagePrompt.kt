package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.m
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member

object LumiFullPagePrompt {

    data class ButtonParams(
        val theme: LumiButtonView.Theme? = null,
        val text: String,
        val leadingIcon: Graphic? = null,
        val onClick: (() -> Unit)? = null
    )

    @Immutable
    data class Params(
        val graphic: Graphic,
        val contentScale: m = m.a.a(),
        val tag: TagParams? = null,
        val title: String? = null,
        val body: String? = null,
        val contentColor: Color = DesignSystem.colors.backgroundNeutralOrange,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralPrimary,
    )

    @Immutable
    data class TagParams(
        val preset: LumiTagView.Preset = LumiTagView.Preset.member.dark,
        val text: String,
        val leadingIcon: Graphic? = null
    )
}
