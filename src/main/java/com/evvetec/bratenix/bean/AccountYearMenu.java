/*
 * Carries a list of month summaries that may be null as one value; getMenuList returns the very
 * list it was built with.
 */
package com.evvetec.bratenix.bean;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Month summaries sent to AccountView.onYearMenu.
 */
public class AccountYearMenu {
    @Nullable
    private final List<AccountYearMenuBean> menuList;

    public AccountYearMenu(@Nullable List<AccountYearMenuBean> menuList) {
        this.menuList = menuList;
    }

    @Nullable
    public List<AccountYearMenuBean> getMenuList() {
        return menuList;
    }
}
