/*
 * Wraps a list of purchase rows that may be null so it can be handed over as one value; readers
 * check getList for null before use.
 */
package com.evvetec.bratenix.bean;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Purchases sent to AccountView.onMenu.
 */
public class AccountMenu {
    @Nullable
    private final List<AccountMenuBean> list;

    public AccountMenu(@Nullable List<AccountMenuBean> list) {
        this.list = list;
    }

    @Nullable
    public List<AccountMenuBean> getList() {
        return list;
    }
}
