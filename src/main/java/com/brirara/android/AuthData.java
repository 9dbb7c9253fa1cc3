/*
 * What the app asks the SDK to authenticate: the card, the purchase, and the app's 3DS server
 * (its base URL, e.g. https://3ds.example.com/threeds), which the SDK asks for the directory
 * servers that support the card and sends the authentication request to.
 */
package com.brirara.android;

import java.io.Serializable;

public final class AuthData implements Serializable {

    private final String threeDsServerUrl;
    private final String acctNumber;
    private final String purchaseAmount;
    private final String purchaseCurrency;

    public AuthData(String threeDsServerUrl, String acctNumber, String purchaseAmount, String purchaseCurrency) {
        this.threeDsServerUrl = threeDsServerUrl;
        this.acctNumber = acctNumber;
        this.purchaseAmount = purchaseAmount;
        this.purchaseCurrency = purchaseCurrency;
    }

    public String getThreeDsServerUrl() {
        return threeDsServerUrl;
    }

    public String getAcctNumber() {
        return acctNumber;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getPurchaseCurrency() {
        return purchaseCurrency;
    }
}
