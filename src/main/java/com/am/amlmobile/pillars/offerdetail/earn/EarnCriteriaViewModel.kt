/*
 * Turns one EarnCriteria into observable fields for data binding. It picks the prefix, main
 * content, suffix and font size according to earnType, then publishes all of them. Each call
 * overwrites every field, so one instance can be reused for a new model. An earnType that matches
 * no branch leaves the content, prefix and suffix empty, with a size of 32.
 */
package com.am.amlmobile.pillars.offerdetail.earn

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.am.amlmobile.pillars.common.models.EarnCriteria

import java.text.NumberFormat

class EarnCriteriaViewModel {

    val hasCardBackground = ObservableBoolean(false)
    val earnText =  ObservableField<String>("")
    val earnDescription = ObservableField<String>("")
    val prefix = ObservableField<String>("")
    val suffix = ObservableField<String>("")
    val content = ObservableField<String>("")
    val contentTextSize = ObservableInt()

    fun setModel(earnCriteria: EarnCriteria) {
        // Uses the default locale. In US English, for example, 12000 is formatted as "12,000".
        val numberFormat = NumberFormat.getInstance()
        var newPrefix = ""
        var newContent = ""
        var newSuffix = ""
        var fontSize = 32

        when (earnCriteria.earnType) {
            "amount" -> {
                // Each branch requires the sub-object that matches its earnType, and a null one
                // throws NullPointerException here.
                val amount = earnCriteria.amount!!
                newPrefix = amount.prefix
                // The "{{amicon}}" token sits directly before the miles figure. For example, 500
                // miles gives "{{amicon}}500".
                newContent = "{{amicon}}" + numberFormat.format(amount.miles)
                newSuffix = amount.suffix
            }
            "currency" -> {
                val currencyExchange = earnCriteria.currencyExchange!!
                // For example, a currency of "HK$", an amount of 10 and 1 mile give "HK$10 =
                // {{amicon}}1".
                newContent = ("${currencyExchange.currency}${numberFormat.format(currencyExchange.amount)} = "
                        + "{{amicon}}${numberFormat.format(currencyExchange.miles)}")
            }
            "point" -> {
                val pointExchange = earnCriteria.pointExchange!!
                val formattedAmount = numberFormat.format(pointExchange.amount)
                val point = pointExchange.point

                newContent = "$formattedAmount $point = {{amicon}}${numberFormat.format(pointExchange.miles)}"
                // Point and text content get smaller sizes (28 and 18) than the default of 32.
                fontSize = 28
            }
            "text" -> {
                val text = earnCriteria.text!!

                newContent = text.text
                fontSize = 18
            }
        }

        // Applies to every type. For example, " Earn<br>miles " becomes "Earn\nmiles".
        newContent = newContent
                .replace("<br>", "\n")
                .trim()

        this.earnText.set(earnCriteria.earnText ?: "")
        this.earnDescription.set(earnCriteria.earnDescription ?: "")
        this.prefix.set(newPrefix)
        this.content.set(newContent)
        this.suffix.set(newSuffix)
        this.contentTextSize.set(fontSize)
    }
}
