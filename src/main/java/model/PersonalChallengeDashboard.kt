/*
 * The wellness dashboard's personal challenges as the wellness API sends them (the joined challenges),
 * kept by PreferencesUtils for the landing view.
 */
package model

import androidx.annotation.Keep
import com.am.aspen.model.response.PersonalChallenge
import com.google.gson.annotations.SerializedName

@Keep
data class PersonalChallengeDashboard(@SerializedName("response") val response: Response?) {
    @Keep
    data class Response(@SerializedName("challenges") val challenges: List<PersonalChallenge>?)
}
