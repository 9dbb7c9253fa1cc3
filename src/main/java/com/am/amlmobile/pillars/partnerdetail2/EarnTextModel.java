/*
 * Builds the texts for one earn rule from an EarnCriteria and publishes them through observable
 * fields for data binding. The earn headline and description are copied straight from the
 * criteria. A prefix, a formatted amount line and a suffix are chosen by earn type, using the same
 * three cases as EarnContentModel in this package but with no text size. setModel overwrites all
 * five fields on every call, so one instance can be rebound to a new criteria.
 */
package com.am.amlmobile.pillars.partnerdetail2;

import androidx.databinding.ObservableField;

import com.am.amlmobile.pillars.common.models.Amount;
import com.am.amlmobile.pillars.common.models.CurrencyExchange;
import com.am.amlmobile.pillars.common.models.EarnCriteria;
import com.am.amlmobile.pillars.common.models.PointExchange;

import java.text.NumberFormat;

public final class EarnTextModel {

    private final ObservableField<String> earnText = new ObservableField<>();
    private final ObservableField<String> earnDescription = new ObservableField<>();
    private final ObservableField<String> prefix = new ObservableField<>();
    private final ObservableField<String> suffix = new ObservableField<>();
    private final ObservableField<String> amountText = new ObservableField<>();

    public final ObservableField<String> getAmountText() {
        return this.amountText;
    }

    public final ObservableField<String> getEarnDescription() {
        return this.earnDescription;
    }

    public final ObservableField<String> getEarnText() {
        return this.earnText;
    }

    public final ObservableField<String> getPrefix() {
        return this.prefix;
    }

    public final ObservableField<String> getSuffix() {
        return this.suffix;
    }

    /**
     * earnCriteria must not be null, and the sub-object for its earn type is dereferenced without
     * a check. A null or unknown type leaves prefix, amount and suffix empty, while the earn text
     * and description are still copied.
     */
    public final void setModel(EarnCriteria earnCriteria) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        String prefixText = "";
        String suffixText = prefixText;
        String amountText = suffixText;
        String earnType = earnCriteria.getEarnType();
        if (earnType != null) {
            // A matching case value is not enough on its own; equals confirms the exact type
            // before any text is built.
            switch (earnType.hashCode()) {
                case -1413853096:
                    if (earnType.equals("amount")) {
                        Amount amount = earnCriteria.getAmount();
                        prefixText = amount.getPrefix();
                        amount = earnCriteria.getAmount();
                        // Example: miles 1500 in a comma-grouping locale gives "{{amicon}}1,500".
                        // Only this case fills prefix and suffix.
                        amountText = "{{amicon}}" + numberFormat.format(amount.getMiles());
                        amount = earnCriteria.getAmount();
                        suffixText = amount.getSuffix();
                        break;
                    }
                    break;
                case 106845584:
                    if (earnType.equals("point")) {
                        PointExchange pointExchange = earnCriteria.getPointExchange();
                        String fromAmount = numberFormat.format(pointExchange.getAmount());
                        pointExchange = earnCriteria.getPointExchange();
                        String pointLabel = pointExchange.getPoint();
                        pointExchange = earnCriteria.getPointExchange();
                        // Example: amount 100, point "points", miles 50 gives "100 points =
                        // {{amicon}}50"; prefix and suffix stay empty.
                        amountText = fromAmount + " " + pointLabel + " = {{amicon}}" + numberFormat.format(pointExchange.getMiles());
                        break;
                    }
                    break;
                case 575402001:
                    if (earnType.equals("currency")) {
                        CurrencyExchange currencyExchange = earnCriteria.getCurrencyExchange();
                        String currency = currencyExchange.getCurrency();
                        currencyExchange = earnCriteria.getCurrencyExchange();
                        String originFormat = numberFormat.format(currencyExchange.getAmount());
                        currencyExchange = earnCriteria.getCurrencyExchange();
                        // The currency string is joined to the number with no space: currency
                        // "HK$", amount 10, miles 2 gives "HK$10 = {{amicon}}2".
                        amountText = currency + originFormat + " = {{amicon}}" + numberFormat.format(currencyExchange.getMiles());
                        break;
                    }
                    break;
            }
        }
        ObservableField<String> observableField = this.earnText;
        String earnTextValue = earnCriteria.getEarnText();
        // A null earn text becomes an empty string so bound views never receive null; the
        // description follows the same rule.
        observableField.set(earnTextValue != null ? earnTextValue : "");
        observableField = this.earnDescription;
        String description = earnCriteria.getEarnDescription();
        observableField.set(description != null ? description : "");
        this.prefix.set(prefixText);
        this.amountText.set(amountText);
        this.suffix.set(suffixText);
    }
}
