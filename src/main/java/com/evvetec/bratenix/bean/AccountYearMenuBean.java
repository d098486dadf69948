/*
 * Holds one month's key and total as strings, together with the purchases Room attaches through
 * the relation. Only the key and the total are readable, the key through getDate.
 */
package com.evvetec.bratenix.bean;

import androidx.room.Relation;

import java.util.List;

/**
 * One month's summary: times is the month key ("yyyyMM") and moneys the month's total.
 */
public class AccountYearMenuBean {
    private final String times;
    private final String moneys;
    /**
     * Room fills this by matching the parent's times value against the time column of account
     * rows.
     */
    @Relation(parentColumn = "times", entityColumn = "time")
    private final List<AccountMenuBean> mAccounts;

    public AccountYearMenuBean(String times, String moneys, List<AccountMenuBean> mAccounts) {
        this.times = times;
        this.moneys = moneys;
        this.mAccounts = mAccounts;
    }

    public String getDate() {
        return times;
    }

    public String getMoneys() {
        return moneys;
    }
}
