/*
 * Detects when a RecyclerView with a linear layout has scrolled to its last item and asks the
 * subclass for more; the subclass reports loading and last-page state so nothing fires while a
 * page is in flight or none remain.
 */
package app.news.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Load the next page once the end of the list is visible
        if (!isLoading() && !isLastPage()) {
            // Example: 20 items, first visible at 15, 5 on screen gives 20 <= 20, so loadMore
            // runs; this check repeats on every scroll event, so isLoading must turn true inside
            // loadMore.
            if ((totalItemCount) <= (firstVisibleItemPosition + visibleItemCount)) {
                loadMore();
            }
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMore();
}
