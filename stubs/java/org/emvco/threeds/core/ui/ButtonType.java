/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. The challenge screens' button kinds that the UI customisation
 * styles.
 */
package org.emvco.threeds.core.ui;

public enum ButtonType {
    CANCEL
}
