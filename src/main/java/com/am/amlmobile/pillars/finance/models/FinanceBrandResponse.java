/*
 * Maps the finance home JSON: header.items becomes the featured cards and brand_list.brands
 * becomes the brands. Gson builds these classes through their no-argument constructors, so a
 * missing key keeps the empty defaults below.
 */
package com.am.amlmobile.pillars.finance.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The finance home document: a header of featured cards and the list of finance brands.
 */
public class FinanceBrandResponse {

    /**
     * An explicit JSON null would replace this default with null, and getHeader would then return
     * null.
     */
    @SerializedName("header")
    @Expose
    private Header header = new Header();
    @SerializedName("brand_list")
    @Expose
    private BrandList brandList = new BrandList();

    public Header getHeader() {
        return header;
    }

    public BrandList getBrandList() {
        return brandList;
    }

    public static class Header {
        @SerializedName("items")
        @Expose
        private List<BrandInfo> items = new ArrayList<>();

        public List<BrandInfo> getItems() {
            return items;
        }
    }

    public static class BrandList {
        @SerializedName("brands")
        @Expose
        private List<FinanceBrand> brands = new ArrayList<>();

        public List<FinanceBrand> getBrands() {
            return brands;
        }
    }
}
