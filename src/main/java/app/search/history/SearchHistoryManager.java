/*
 * Contract for a manager that records search terms, returns the stored list and supports
 * observers.
 */
package app.search.history;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchHistoryManager extends ICMMgr, ICMObserver<SearchHistoryObserver> {

    void addHistory(@NotNull String term);

    @NotNull
    List<String> getSearchHistory();
}
