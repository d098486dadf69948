/*
 * Keeps a most-recent-first list of search terms in memory. The list is loaded at construction
 * from the JSON string stored under the key "searchHistory", and a null parse result falls back to
 * an empty list. Each addHistory call rewrites the whole list to that key. getHistory and
 * getSearchHistory return the same live list, and setHistory swaps it without saving.
 */
package app.search.history;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsMMkv;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SearchHistoryImpl extends CMObserver<SearchHistoryObserver> implements SearchHistoryManager {

    @NotNull
    public List<String> history;


    public SearchHistoryImpl() {
        this.history = new ArrayList<>();
        List<String> stored = JSON.parseArray(UtilsMMkv.getString("searchHistory"), String.class);
        if(stored == null) stored = new ArrayList<>();
        history = stored;
    }

    @Override
    public void addHistory(@NotNull String term) {
        // newest entry first, at most 10 entries kept
        if(history.contains(term)){
            history.remove(term);
        }
        history.add(0, term);
        // Re-adding an existing term keeps the size the same. A new term added to a full list
        // makes 11 entries, so index 10, the oldest, is dropped.
        if(history.size() > 10){
            history.remove(10);
        }
        UtilsMMkv.putString("searchHistory", JSON.toJSONString(history));


    }

    @NotNull
    public final List<String> getHistory() {
        return this.history;
    }

    public final void setHistory(@NotNull List<String> list) {
        this.history = list;
    }


    @NotNull
    @Override
    public List<String> getSearchHistory() {
        return history;
    }
}
