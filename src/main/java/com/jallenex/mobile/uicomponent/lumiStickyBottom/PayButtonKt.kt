package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType

/**
 * A composable button for initiating payment processes with Google Pay.
 *
 * This function wraps the [PayButton][com.google.pay.button.PayButton] component from the Google Pay SDK
 * and allows customization of theme, type, corner radius, and enabled state.
 *
 * @param modifier The modifier to be applied to the button layout.
 * @param theme The theme of the button using Google Pay's [ButtonTheme], can be either
 *              light or dark, defaulting to [ButtonTheme.Dark].
 * @param type The type of Google Pay button variant, defaulting to
 *             [ButtonType.Plain].
 * @param radius The corner radius of the button, allowing for different shapes.
 *               Defaults to [DesignSystem.radii.radius8].
 * @param enabled Whether the button is enabled or disabled. Defaults to `true`.
 * @param onClick Lambda to be invoked when the button is clicked.
 */
@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.Dark,
    type: ButtonType = ButtonType.Plain,
    radius: Dp = DesignSystem.radii.radius8,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Allowed payment methods are passed as a fixed JSON configuration.
    com.google.pay.button.PayButton(
        onClick,
        "[\n" +
            "  {\n" +
            "    \"type\": \"CARD\",\n" +
            "    \"parameters\": {\n" +
            "      \"allowedAuthMethods\": [\"PAN_ONLY\", \"CRYPTOGRAM_3DS\"],\n" +
            "      \"allowedCardNetworks\": [\"AMEX\", \"DISCOVER\", \"INTERAC\", \"JCB\", \"MASTERCARD\", \"VISA\"]\n" +
            "    },\n" +
            "    \"tokenizationSpecification\": {\n" +
            "      \"type\": \"PAYMENT_GATEWAY\",\n" +
            "      \"parameters\": {\n" +
            "        \"gateway\": \"example\",\n" +
            "        \"gatewayMerchantId\": \"exampleGatewayMerchantId\"\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "]",
        modifier,
        theme,
        type,
        radius,
        enabled,
    )
}
