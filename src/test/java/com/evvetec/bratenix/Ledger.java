/*
 * Helpers the ledger tests share: newProcess clears static state left by an earlier test, and
 * startOnLedgerTab drives a fresh app from launch to a loaded ledger grid. waitFor polls until a
 * view can be found, and purchase builds rows that tests insert straight into the database. The
 * tab list from tabs() is shared by every test, so each test class takes "account" out of it again
 * after each test.
 */
package com.evvetec.bratenix;

import app.bratenix.mvp.AccountMgr;
import app.bratenix.mvp.BrateNixFactory;
import app.bratenix.mvp.FoodApi;
import app.login.AppState;
import app.login.config.RemoteConfig;
import app.login.manager.MyFactory;
import com.alvaza.cmmagnify.ConsoleDriver;
import com.evvetec.bratenix.bean.AccountMenuBean;
import com.evvetec.bratenix.db.MyDatabase;

import java.util.List;

/** Test support for the ledger: a new process's state, and the app started on the ledger tab. */
public final class Ledger {

    private Ledger() {
    }

    /** Forgets the database and the ledger's managers that static fields keep from an earlier test. */
    public static void newProcess() throws Exception {
        // Closing the database and then clearing the static field means nothing from the previous
        // test can still be reached through MyDatabase.instance.
        if (MyDatabase.instance != null) {
            MyDatabase.instance.close();
            MyDatabase.instance = null;
        }
        AppState.forget(BrateNixFactory.instance, FoodApi.class, AccountMgr.class);
    }

    /** The remote config's tab list, which the ledger tab joins while a test runs. */
    public static List<String> tabs() {
        return MyFactory.companion.getInstance().createInstance(RemoteConfig.class).getTabList();
    }

    /** Starts the app with "account" in the tab list, agrees to the policy and opens the ledger tab. */
    public static ConsoleDriver startOnLedgerTab() throws Exception {
        // The check keeps the list from gaining a second "account" entry if an earlier run left
        // one behind.
        if (!tabs().contains("account")) {
            tabs().add("account");
        }
        ConsoleDriver app = new ConsoleDriver();
        app.start();
        app.exec("tap \"同意\"");
        // The 2500 ms wait lets the screens shown after the tap settle before the ledger tab is
        // tapped.
        app.exec("wait 2500");
        app.exec("tap \"记账\"");
        // The quotes make find match on shown text rather than on a view id, so this returns only
        // once the grid's items are on screen.
        waitFor(app, "\"白菜\"");
        return app;
    }

    /** Runs the main looper until the view (id or "text") is shown. */
    public static void waitFor(ConsoleDriver app, String what) throws Exception {
        AppState.await(() -> {
            try {
                // Only IllegalArgumentException counts as not yet shown; any other exception from
                // find is not caught here and leaves the wait.
                app.find(what);
                return true;
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        });
        app.exec("wait 100");
    }

    public static AccountMenuBean purchase(int pid, String item, String money, long time) {
        AccountMenuBean bean = new AccountMenuBean();
        bean.setPid(pid);
        bean.setRes("ic_food_cabbage");
        // The title follows pid. A pid of 1 gives "蔬菜", and any other pid gives "肉类". Every row
        // gets the same image resource whatever its category.
        bean.setTitle(pid == 1 ? "蔬菜" : "肉类");
        bean.setTypeDetail(item);
        bean.setMoney(money);
        bean.setTime(String.valueOf(time));
        return bean;
    }
}
