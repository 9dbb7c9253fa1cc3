/*
 * Holds the bindable fields for one spending-limit row. setModel copies the minimum and maximum
 * labels and builds each amount as the currency followed by the amount formatted with the default
 * locale's grouping. The row starts as a range type with a card background, and nothing here
 * changes either flag.
 */
package com.am.amlmobile.pillars.partnerdetail2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.am.amlmobile.pillars.common.models.SpendingCriteria;

import java.text.NumberFormat;

public final class SpendingCriteriaViewModel {
    private final ObservableBoolean hasCardBackground;
    private final ObservableField<Boolean> isRangeType;
    private final ObservableField<CharSequence> maxCurrencyAmount;
    private final ObservableField<String> maximumText;
    private final ObservableField<CharSequence> minCurrencyAmount;
    private final ObservableField<String> minimumText;

    public SpendingCriteriaViewModel() {
        this.hasCardBackground = new ObservableBoolean();
        this.isRangeType = new ObservableField();
        this.minimumText = new ObservableField();
        this.minCurrencyAmount = new ObservableField();
        this.maximumText = new ObservableField();
        this.maxCurrencyAmount = new ObservableField();
        this.isRangeType.set(true);
        this.hasCardBackground.set(true);
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final ObservableField<Boolean> isRangeType() {
        return this.isRangeType;
    }

    public final ObservableField<String> getMinimumText() {
        return this.minimumText;
    }

    public final ObservableField<CharSequence> getMinCurrencyAmount() {
        return this.minCurrencyAmount;
    }

    public final ObservableField<String> getMaximumText() {
        return this.maximumText;
    }

    public final ObservableField<CharSequence> getMaxCurrencyAmount() {
        return this.maxCurrencyAmount;
    }

    /**
     * spendingCriteria must be non-null, because its getters are called directly.
     */
    public final void setModel(SpendingCriteria spendingCriteria) {
        // NumberFormat.getInstance follows the default locale, so separators change with the
        // device's settings.
        NumberFormat format = NumberFormat.getInstance();
        this.maximumText.set(spendingCriteria.getMaximumSpendingText());
        // Example: currency "$" and amount 12000 give "$12,000" in an English locale, or "$12.000"
        // in a German one.
        this.maxCurrencyAmount.set(spendingCriteria.getMaximumSpendingCurrency() + format.format(Integer.valueOf(spendingCriteria.getMaximumSpendingAmount())));
        this.minimumText.set(spendingCriteria.getMinimumSpendingText());
        this.minCurrencyAmount.set(spendingCriteria.getMinimumSpendingCurrency() + format.format(Integer.valueOf(spendingCriteria.getMinimumSpendingAmount())));
    }
}
