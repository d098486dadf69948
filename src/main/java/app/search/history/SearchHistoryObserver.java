/*
 * Empty marker type for observers of the search history manager.
 */
package app.search.history;

public interface SearchHistoryObserver {
}
