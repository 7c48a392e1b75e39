/*
 * Inflates one layout for every row and hands each item to the subclass's convert, reading rows
 * straight from the list it was given. Paging state lives in three flags. Binding the last row
 * sets loading and posts a check to the RecyclerView. That check calls the listener only if
 * loading is still set and paging was neither ended nor disabled in the meantime.
 * setOnLoadMoreListener supplies both the listener and the view used for posting.
 */
package com.example.tomasyb.baselib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout per row over the caller's own list. With a load-more listener, binding the last row
 * asks for the next page once; loadMoreComplete() allows the next request, loadMoreEnd() stops
 * asking until loadMoreComplete() or setEnableLoadMore(true).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    private final List<T> data;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean enableLoadMore;
    private boolean loading;
    private boolean loadMoreEnd;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes a private empty one; otherwise the caller's list is used as is, not
        // copied.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // Every holder is a plain BaseViewHolder, cast to K unchecked.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        // Only the last row triggers paging, and the !loading test in canLoadMore stops repeat
        // binds of that row from asking twice. For example, with 20 items, binding position 19
        // sets loading.
        if (position == data.size() - 1 && canLoadMore()) {
            loading = true;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Rechecked when the post runs, so loadMoreEnd(), loadMoreComplete() or
                    // setEnableLoadMore(false) called before then cancels the request and clears
                    // loading.
                    if (loading && enableLoadMore && !loadMoreEnd) {
                        loadMoreListener.onLoadMoreRequested();
                    } else {
                        loading = false;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        enableLoadMore = true;
        loading = false;
        loadMoreEnd = false;
    }

    public void loadMoreComplete() {
        loading = false;
        loadMoreEnd = false;
    }

    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        if (enable) {
            loadMoreEnd = false;
        }
    }

    private boolean canLoadMore() {
        return loadMoreListener != null && enableLoadMore && !loadMoreEnd && !loading;
    }
}
