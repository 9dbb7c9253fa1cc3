/*
 * Turns one EarnCriteria into display text held in observable fields for data binding: a prefix, a
 * main content string, a suffix and a text size. setModel picks a format by the criteria's earn
 * type and builds the strings with the default locale's NumberFormat. It then writes all four
 * fields together, so observers see only the latest call's values. Every call overwrites every
 * field, with empty strings when the type is null or unrecognised. The card-background flag is set
 * true in the constructor and nothing here changes it.
 */
package com.am.amlmobile.pillars.partnerdetail2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.am.amlmobile.pillars.common.models.Amount;
import com.am.amlmobile.pillars.common.models.CurrencyExchange;
import com.am.amlmobile.pillars.common.models.EarnCriteria;
import com.am.amlmobile.pillars.common.models.PointExchange;

import java.text.NumberFormat;

public final class EarnContentModel {

    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<Integer> contentTextSize = new ObservableField<>();
    private final ObservableField<String> prefix = new ObservableField<>();
    private final ObservableField<String> suffix;
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();

    public EarnContentModel() {
        ObservableField<String> observableField = new ObservableField<>();
        this.suffix = observableField;
        this.hasCardBackground.set(true);
    }

    public final ObservableField<String> getContent() {
        return this.content;
    }

    public final ObservableField<Integer> getContentTextSize() {
        return this.contentTextSize;
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final ObservableField<String> getPrefix() {
        return this.prefix;
    }

    public final ObservableField<String> getSuffix() {
        return this.suffix;
    }

    /**
     * earnCriteria must not be null, and the amount, point or currency sub-object for its type is
     * read with no null check, so a missing one throws. Prefix and suffix stay empty except for
     * the amount type. The text size is 32 except for the point type, which uses 28.
     */
    public final void setModel(EarnCriteria earnCriteria) {
        // Uses the default locale, so grouping varies: 1500 miles may show as 1,500 or 1.500.
        NumberFormat numberFormat = NumberFormat.getInstance();
        String prefixText = "";
        String suffixText = prefixText;
        String amountText = suffixText;
        int textSize = 32;
        String earnType = earnCriteria.getEarnType();
        if (earnType != null) {
            // The case value only narrows the choice; equals confirms the exact type, and an
            // unmatched type leaves all texts empty and the size at 32.
            switch (earnType.hashCode()) {
                case -1413853096:
                    if (earnType.equals("amount")) {
                        Amount amount = earnCriteria.getAmount();
                        prefixText = amount.getPrefix();
                        amount = earnCriteria.getAmount();
                        // Example: miles 1500 in a comma-grouping locale gives "{{amicon}}1,500",
                        // with the amount's own prefix and suffix kept in their separate fields.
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
                        // {{amicon}}50". This case alone lowers the size to 28.
                        amountText = fromAmount + " " + pointLabel + " = {{amicon}}" + numberFormat.format(pointExchange.getMiles());
                        textSize = 28;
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
                        // The currency string is placed directly before the number with no space:
                        // currency "HK$", amount 10, miles 2 gives "HK$10 = {{amicon}}2".
                        amountText = currency + originFormat + " = {{amicon}}" + numberFormat.format(currencyExchange.getMiles());
                        break;
                    }
                    break;
            }
        }
        // The fields are written after the switch so that every path, including no match, replaces
        // values left from an earlier call.
        this.prefix.set(prefixText);
        this.content.set(amountText);
        this.suffix.set(suffixText);
        this.contentTextSize.set(Integer.valueOf(textSize));
    }
}
