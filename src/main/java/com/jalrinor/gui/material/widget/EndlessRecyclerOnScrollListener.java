package com.jalrinor.gui.material.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end: the bottom (MODE_BOTTOM, the
 * default) or the top (MODE_TOP, for lists whose older items are above). After a request it waits
 * until the list has grown before asking again.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

	public static final int MODE_BOTTOM = 0;
	public static final int MODE_TOP = 1;

	private static final int VISIBLE_THRESHOLD = 5;

	private final LinearLayoutManager layoutManager;
	private int mode = MODE_BOTTOM;
	private int previousTotal = 0;
	private boolean loading = false;
	private int currentPage = 1;

	public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		int totalItemCount = layoutManager.getItemCount();
		if (totalItemCount < previousTotal) {
			// The list was replaced by a shorter one.
			previousTotal = totalItemCount;
			loading = false;
		} else if (loading && totalItemCount > previousTotal) {
			previousTotal = totalItemCount;
			loading = false;
		}
		if (loading) {
			return;
		}

		boolean endReached;
		if (mode == MODE_TOP) {
			endReached = dy < 0 && layoutManager.findFirstVisibleItemPosition() <= VISIBLE_THRESHOLD;
		} else {
			endReached = dy > 0 && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1 - VISIBLE_THRESHOLD;
		}
		if (endReached) {
			previousTotal = totalItemCount;
			loading = true;
			currentPage++;
			onLoadMore(currentPage);
		}
	}

	public abstract void onLoadMore(int currentPage);
}
