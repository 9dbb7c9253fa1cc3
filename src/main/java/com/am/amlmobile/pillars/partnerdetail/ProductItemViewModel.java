/*
 * Turns a product into bindable display text: name, image URL, and an earn line split into prefix,
 * text and suffix. setModel reads the product, and when its first earn criteria group has at least
 * one criterion it passes the first criterion to formatEarnCriteria. That method picks a format by
 * the criterion's earn type and writes all three earn fields, grouping numbers with the default
 * locale's NumberFormat. The constructor puts empty strings everywhere, so a product without
 * criteria still binds to blanks.
 */
package com.am.amlmobile.pillars.partnerdetail;

import androidx.databinding.ObservableField;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.pillars.common.models.Amount;
import com.am.amlmobile.pillars.common.models.CommonProduct;
import com.am.amlmobile.pillars.common.models.CurrencyExchange;
import com.am.amlmobile.pillars.common.models.EarnCriteria;
import com.am.amlmobile.pillars.common.models.EarnCriteriaGroup;
import com.am.amlmobile.pillars.common.models.PointExchange;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItemViewModel {
    private ObservableField<String> earnPrefix = new ObservableField<>();
    private ObservableField<String> earnSuffix = new ObservableField<>();
    private ObservableField<String> earnText = new ObservableField<>();
    private ObservableField<String> productImageUrl = new ObservableField<>();
    private ObservableField<String> productName = new ObservableField<>();

    public ProductItemViewModel() {
        this.productName.set("");
        this.productImageUrl.set("");
        this.earnPrefix.set("");
        this.earnText.set("");
        this.earnSuffix.set("");
    }

    // Builds the earn prefix, text and suffix for the criteria's earn type.
    private final void formatEarnCriteria(EarnCriteria earnCriteria) {
        // A fresh locale-default formatter is made on each call; with an English-style locale,
        // 1500 formats as 1,500.
        NumberFormat instance = NumberFormat.getInstance();
        String earnType = earnCriteria.getEarnType();
        // Only the amount branch sets a prefix; every other path leaves it empty.
        String prefix = "";
        String text;
        String suffix;
        // A null earn type skips the switch and ends with all three fields empty.
        if (earnType != null) {
            // The hashCode switch narrows to a candidate and each branch confirms with equals, so
            // a different string with the same hash falls to the empty result instead of being
            // formatted.
            switch (earnType.hashCode()) {
                case -1413853096:
                    if (earnType.equals("amount")) {
                        Amount amount = earnCriteria.getAmount();
                        // The amount is read and checked again before each use, so a criterion of
                        // this type with no amount fails here instead of producing text.
                        Intrinsics.checkExpressionValueIsNotNull(amount, "earnCriteria.amount");
                        prefix = amount.getPrefix();
                        Intrinsics.checkExpressionValueIsNotNull((Object) prefix, "earnCriteria.amount.prefix");
                        amount = earnCriteria.getAmount();
                        Intrinsics.checkExpressionValueIsNotNull(amount, "earnCriteria.amount");
                        // The miles follow the literal {{amicon}} token: miles of 1500 give
                        // "{{amicon}}1,500", shown between the amount's own prefix and suffix.
                        text = "{{amicon}}" + instance.format(amount.getMiles());
                        amount = earnCriteria.getAmount();
                        Intrinsics.checkExpressionValueIsNotNull(amount, "earnCriteria.amount");
                        suffix = amount.getSuffix();
                        Intrinsics.checkExpressionValueIsNotNull((Object) suffix, "earnCriteria.amount.suffix");
                        break;
                    }
                    text = "";
                    suffix = "";
                    break;
                // This branch skips the equals check because its result matches the default
                // branch, so a hash match on another string changes nothing.
                case 3556653:
                    // "text" criteria leave the earn text empty
                    text = "";
                    suffix = "";
                    break;
                case 106845584:
                    if (earnType.equals("point")) {
                        PointExchange pointExchange = earnCriteria.getPointExchange();
                        Intrinsics.checkExpressionValueIsNotNull(pointExchange, "earnCriteria.pointExchange");
                        // Worked example: amount 100, point name P and miles 250 give "100 P =
                        // {{amicon}}250", with no prefix or suffix.
                        String points = instance.format(pointExchange.getAmount());
                        pointExchange = earnCriteria.getPointExchange();
                        Intrinsics.checkExpressionValueIsNotNull(pointExchange, "earnCriteria.pointExchange");
                        String pointName = pointExchange.getPoint();
                        pointExchange = earnCriteria.getPointExchange();
                        Intrinsics.checkExpressionValueIsNotNull(pointExchange, "earnCriteria.pointExchange");
                        text = points + " " + pointName + " = {{amicon}}" + instance.format(pointExchange.getMiles());
                        suffix = "";
                        break;
                    }
                    text = "";
                    suffix = "";
                    break;
                case 575402001:
                    if (earnType.equals("currency")) {
                        CurrencyExchange currencyExchange = earnCriteria.getCurrencyExchange();
                        Intrinsics.checkExpressionValueIsNotNull(currencyExchange, "earnCriteria.currencyExchange");
                        String currency = currencyExchange.getCurrency();
                        currencyExchange = earnCriteria.getCurrencyExchange();
                        Intrinsics.checkExpressionValueIsNotNull(currencyExchange, "earnCriteria.currencyExchange");
                        String currencyAmount = instance.format(currencyExchange.getAmount());
                        currencyExchange = earnCriteria.getCurrencyExchange();
                        Intrinsics.checkExpressionValueIsNotNull(currencyExchange, "earnCriteria.currencyExchange");
                        // The currency string is joined to the amount with no space: currency "$",
                        // amount 10 and miles 5 give "$10 = {{amicon}}5".
                        text = currency + currencyAmount + " = {{amicon}}" + instance.format(currencyExchange.getMiles());
                        suffix = "";
                        break;
                    }
                    text = "";
                    suffix = "";
                    break;
                default:
                    text = "";
                    suffix = "";
                    break;
            }
        } else {
            text = "";
            suffix = "";
        }
        // All three fields are written on every call, so formatting a new criterion clears any
        // prefix or suffix left from an earlier amount criterion.
        this.earnPrefix.set(prefix);
        this.earnText.set(text);
        this.earnSuffix.set(suffix);
    }

    public final ObservableField<String> getEarnPrefix() {
        return this.earnPrefix;
    }

    public final ObservableField<String> getEarnSuffix() {
        return this.earnSuffix;
    }

    public final ObservableField<String> getEarnText() {
        return this.earnText;
    }

    public final ObservableField<String> getProductImageUrl() {
        return this.productImageUrl;
    }

    public final ObservableField<String> getProductName() {
        return this.productName;
    }

    /**
     * Like the other setters, this swaps the holder; formatEarnCriteria later writes into the new
     * holder, and views still bound to the old one miss that update.
     */
    public final void setEarnPrefix(ObservableField<String> earnPrefix) {
        Intrinsics.checkParameterIsNotNull(earnPrefix, "<set-?>");
        this.earnPrefix = earnPrefix;
    }

    public final void setEarnSuffix(ObservableField<String> earnSuffix) {
        Intrinsics.checkParameterIsNotNull(earnSuffix, "<set-?>");
        this.earnSuffix = earnSuffix;
    }

    public final void setEarnText(ObservableField<String> earnText) {
        Intrinsics.checkParameterIsNotNull(earnText, "<set-?>");
        this.earnText = earnText;
    }

    /**
     * Fills the name and image, then builds the earn text from only the first criterion of the
     * first group; all other groups and criteria are ignored. With an empty group list or an empty
     * first group, the earn fields keep their current values, which are empty strings on a fresh
     * instance.
     */
    public final void setModel(CommonProduct commonProduct) {
        Intrinsics.checkParameterIsNotNull(commonProduct, "product");
        this.productName.set(commonProduct.getName());
        ObservableField<String> imageUrl = this.productImageUrl;
        Image image = commonProduct.getImage();
        // A product without an image yields a null URL; otherwise a fixed rendition key picks
        // which URL the image returns.
        imageUrl.set(image != null ? image.getRenditionUrl("d_750_500") : null);
        Collection earnCriteriaGroups = commonProduct.getEarnCriteriaGroups();
        Boolean hasGroups = earnCriteriaGroups != null ? Boolean.valueOf(!earnCriteriaGroups.isEmpty()) : null;
        // A null group list is not treated as empty: it throws through Intrinsics.throwNpe, so the
        // throw null after it is never reached.
        if (hasGroups == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (hasGroups.booleanValue()) {
            EarnCriteriaGroup earnCriteriaGroup = (EarnCriteriaGroup) commonProduct.getEarnCriteriaGroups().get(0);
            Collection criteriaCollection = earnCriteriaGroup != null ? earnCriteriaGroup.getEarnCriteria() : null;
            Boolean hasCriteria = criteriaCollection != null ? Boolean.valueOf(!criteriaCollection.isEmpty()) : null;
            // Same rule one level down: a null first group or a null criteria list throws instead
            // of being skipped.
            if (hasCriteria == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (hasCriteria.booleanValue()) {
                EarnCriteriaGroup firstGroup = (EarnCriteriaGroup) commonProduct.getEarnCriteriaGroups().get(0);
                List<EarnCriteria> criteriaList = firstGroup != null ? firstGroup.getEarnCriteria() : null;
                EarnCriteria earnCriteria = criteriaList != null ? criteriaList.get(0) : null;
                // A null first criterion in a non-empty list also throws before any formatting.
                if (earnCriteria == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                formatEarnCriteria(earnCriteria);
            }
        }
    }

    public final void setProductImageUrl(ObservableField<String> productImageUrl) {
        Intrinsics.checkParameterIsNotNull(productImageUrl, "<set-?>");
        this.productImageUrl = productImageUrl;
    }

    public final void setProductName(ObservableField<String> productName) {
        Intrinsics.checkParameterIsNotNull(productName, "<set-?>");
        this.productName = productName;
    }
}
