/*
 * Wraps a list of items marked @NotNull, so whoever builds one supplies a list, even an empty one,
 * and readers use getList without a null check.
 */
package com.evvetec.bratenix.bean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * A list of items; also the shape of assets/keep_accounts/foodDetails.json.
 */
public class FoodDetailsListBean {
    @NotNull
    private List<FoodDetails> list;

    public FoodDetailsListBean(@NotNull List<FoodDetails> list) {
        this.list = list;
    }

    @NotNull
    public List<FoodDetails> getList() {
        return list;
    }
}
