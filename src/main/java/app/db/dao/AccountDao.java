/*
 * Declares the Room queries for the account table: an insert that replaces a conflicting row, a
 * money total per year-month over all rows, month listings with or without a pid filter, and
 * totals for one month and for yesterday. Stored time is in milliseconds, so every query divides
 * it by 1000 before treating it as a Unix epoch. Month matching compares the 'start of month' of a
 * row's time with that of the argument, in UTC.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.evvetec.bratenix.bean.AccountMenuBean;
import com.evvetec.bratenix.bean.AccountYearMenuBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 账单
 */
@Dao
public interface AccountDao {
    //====================================Account start================================================
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull AccountMenuBean accountMenu);



    //查询每月账单，进行月份账单统计
    @NotNull
    @Transaction
    @Query("SELECT STRFTIME('%Y%m', datetime(`time`/1000, 'unixepoch'))  as times ," +
            "sum(money) as moneys FROM account group by STRFTIME('%Y%m', datetime(time/1000, 'unixepoch'))")
    public List<AccountYearMenuBean> getYearlyMonthSummaries();

    /**
     * Rows with the given pid whose time falls in the same UTC calendar month as the millisecond
     * argument, newest first.
     */
    @NotNull
    @Query("SELECT * FROM account Where `pid`=:pid and  datetime(`time`/1000,'unixepoch','start of month') = datetime(:time/1000,'unixepoch','start of month') order by time DESC")
    public List<AccountMenuBean> getAccountsByPidAndMonth(int pid, long time);

    /**
     * Same month match as above across every pid, newest first.
     */
    @NotNull
    @Query("SELECT * FROM account Where datetime(`time`/1000,'unixepoch','start of month') = datetime(:time/1000,'unixepoch','start of month') order by time DESC")
    public List<AccountMenuBean> getAccountsByMonth(long time);

    //查询月账单总额
    @NotNull
    @Query("SELECT sum(money) FROM account Where datetime(`time`/1000,'unixepoch','start of month') = datetime(:time/1000,'unixepoch','start of month')")
    public String getMoneySumByMonth(long time);

    //查询昨日总额
    @NotNull
    @Transaction
    @Query("SELECT sum(money) FROM account Where datetime(`time`/1000,'unixepoch') between datetime('now','start of day','-1 days','+1 seconds') and  datetime('now','start of day','-1 seconds')")
    public String getYesterdayMoneySum();
    //====================================Account end================================================



}
