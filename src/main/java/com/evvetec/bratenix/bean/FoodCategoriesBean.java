/*
 * Wraps the category list so it can be parsed or passed as one object; getList returns the same
 * reference it was given.
 */
package com.evvetec.bratenix.bean;

import java.util.List;

/**
 * The category list; also the shape of assets/keep_accounts/foodCategory.json.
 */
public class FoodCategoriesBean {
    private List<FoodCategoryBean> list;

    public FoodCategoriesBean(List<FoodCategoryBean> list) {
        this.list = list;
    }

    public List<FoodCategoryBean> getList() {
        return list;
    }
}
