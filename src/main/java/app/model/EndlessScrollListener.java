/*
 * Requests further pages as a RecyclerView scrolls near its end. On each scroll it finds the last
 * visible position. It compares the item count with the count stored earlier to tell whether a
 * requested page arrived or the list was reset. Once the end falls within the threshold, it calls
 * the subclass's onLoadMore with the next page number. The fields carry this state between scroll
 * events.
 */
package app.model;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int visibleThreshold = 5;

    public int currentPage = 1;

    public int previousTotalItemCount = 0;

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Starts true, so the first batch of items clears it instead of starting a load at once.
     */
    public boolean loading = true;

    public int startingPageIndex = 1;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Scales rows to items: with 3 spans, 5 * 3 = 15.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The array holds one position per span, and the loop keeps the largest.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            for (int i = 0; i < lastVisibleItemPositions.length; i++) {
                if (i == 0) {
                    lastVisibleItemPosition = lastVisibleItemPositions[i];
                } else if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                    lastVisibleItemPosition = lastVisibleItemPositions[i];
                }
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // A shrinking count means the list was replaced, so paging restarts. An empty list sets
        // loading so that the next fill counts as a finished load.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Growth while loading means the page arrived. Recording the count stops that same growth
        // from counting twice.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: 20 items, threshold 15, last visible 6. Since 6 + 15 = 21 > 20, page 2 is
        // requested, and loading then blocks repeats until the count grows.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }
}
