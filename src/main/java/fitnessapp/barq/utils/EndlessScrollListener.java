/*
 * Paging scroll listener. It counts pages as the list grows and calls onLoadMore once each time
 * the user scrolls to within VISIBLE_THRESHOLD items of the end. loading is true while a page is
 * awaited, and it is cleared only when the item count rises.
 */
package fitnessapp.barq.utils;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled near its end. The first page is loaded by the
 * screen itself, so the pages reported here start at 2; an answer that adds no items ends paging.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so the screen's first page is counted as page 1 instead of triggering a
     * request.
     */
    private boolean loading = true;

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, when the first page arrives the count goes from 0 to 10, so page becomes 1
        // and the listener is armed. If an answer adds nothing, the count never rises and loading
        // stays true, which stops paging.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        // For example, with 3 items first, 4 visible and 10 in total, 3 + 4 + 5 = 12, which is at
        // least 10, so page 2 is requested.
        if (!loading && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
