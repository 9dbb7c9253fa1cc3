/*
 * The format rules of the ACS's challenge response (CRes) members, which ChallengePresenter checks
 * through ResponseValidationHelper before it shows or ends a challenge.
 */
package com.brirara.android;

import com.google.gson.annotations.SerializedName;

import static com.brirara.android.FormatValidation.InclusionType.CONDITIONAL;
import static com.brirara.android.FormatValidation.InclusionType.OPTIONAL;

/**
 * Its fields are never read or written in code. The class is only passed to
 * ResponseValidationHelper.isValidField together with each member name found in a CRes.
 */
final class ChallengeResponse {

    /** Members that must be present and not blank in every CRes. */
    static final String[] REQUIRED = {"acsTransID", "sdkTransID", "messageType", "messageVersion",
            "challengeCompletionInd", "acsCounterAtoS"};

    /**
     * Besides its format, ChallengePresenter.handle requires this to equal the acsTransID of the
     * transaction, and a mismatch is reported as a 203 error.
     */
    @SerializedName("acsTransID")
    @FormatValidation(type = ResponseFieldType.UUID, minLength = 36, maxLength = 36)
    String acsTransID;

    @SerializedName("sdkTransID")
    @FormatValidation(type = ResponseFieldType.UUID, minLength = 36, maxLength = 36)
    String sdkTransID;

    @SerializedName("messageType")
    @FormatValidation(minLength = 4, maxLength = 4)
    String messageType;

    @SerializedName("messageVersion")
    @FormatValidation(minLength = 5, maxLength = 8)
    String messageVersion;

    /**
     * Y or N only. Just the COMPLETED value makes handle treat the CRes as final.
     */
    @SerializedName("challengeCompletionInd")
    @FormatValidation(regexp = "[YN]", minLength = 1, maxLength = 1)
    String challengeCompletionInd;

    /**
     * Exactly three digits, such as "000". It is also one of the members listed in REQUIRED.
     */
    @SerializedName("acsCounterAtoS")
    @FormatValidation(regexp = "\\d{3}", minLength = 3, maxLength = 3)
    String acsCounterAtoS;

    /**
     * Conditional here, but handle requires a known status whenever the CRes is final.
     */
    @SerializedName("transStatus")
    @FormatValidation(inclusionType = CONDITIONAL, regexp = "[A-Z]", minLength = 1, maxLength = 1)
    String transStatus;

    /**
     * 01 to 05, which map to the text, single choice, multiple choice, out-of-band and HTML
     * branches of ChallengeFragment.
     */
    @SerializedName("acsUiType")
    @FormatValidation(inclusionType = CONDITIONAL, regexp = "0[1-5]", minLength = 2, maxLength = 2)
    String acsUiType;

    @SerializedName("challengeInfoHeader")
    @FormatValidation(inclusionType = OPTIONAL, maxLength = 45)
    String challengeInfoHeader;

    @SerializedName("challengeInfoText")
    @FormatValidation(inclusionType = OPTIONAL, maxLength = 350)
    String challengeInfoText;

    @SerializedName("challengeInfoLabel")
    @FormatValidation(inclusionType = OPTIONAL, maxLength = 45)
    String challengeInfoLabel;

    @SerializedName("challengeInfoTextIndicator")
    @FormatValidation(inclusionType = OPTIONAL, regexp = "[YN]", minLength = 1, maxLength = 1)
    String challengeInfoTextIndicator;

    /**
     * Typed as Object because the value is a JSON array, which ChallengeFragment reads as an array
     * of key-to-label objects.
     */
    @SerializedName("challengeSelectInfo")
    @FormatValidation(inclusionType = CONDITIONAL, type = ResponseFieldType.ARRAY)
    Object challengeSelectInfo;

    @SerializedName("submitAuthenticationLabel")
    @FormatValidation(inclusionType = CONDITIONAL, maxLength = 45)
    String submitAuthenticationLabel;

    @SerializedName("resendInformationLabel")
    @FormatValidation(inclusionType = OPTIONAL, maxLength = 45)
    String resendInformationLabel;

    @SerializedName("oobContinueLabel")
    @FormatValidation(inclusionType = CONDITIONAL, maxLength = 45)
    String oobContinueLabel;

    /**
     * The limit applies to the Base64 text as sent, before ChallengeFragment decodes it.
     */
    @SerializedName("acsHTML")
    @FormatValidation(inclusionType = CONDITIONAL, maxLength = 100000)
    String acsHTML;
}
