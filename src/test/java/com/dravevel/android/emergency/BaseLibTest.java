/*
 * Checks the adapter's load-more cycle on a bare RecyclerView holding two rows in a plain
 * activity. The test counts listener calls in requests, and refresh rebinds all rows and runs the
 * main looper, so each bind of the last row can be seen to ask, or not ask, for more.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The load-more states that the paged list screens rest on. */
public class BaseLibTest extends AppTestCase {
    /**
     * Bumped by the load-more listener lambda; it is the only thing the assertions read.
     */
    private int requests;

    private void refresh(RecyclerView list) {
        list.getAdapter().notifyDataSetChanged();
        // Advancing the looper by 100 ms lets work posted during binding run before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void loadMoreAskedOnceAtLastRowUntilCompleteOrReEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> requests++, list);
        activity.setContentView(list);
        refresh(list);
        assertEquals(1, requests);
        refresh(list);
        assertEquals(1, requests); // still loading
        rows.add("c");
        // A new row plus loadMoreComplete ends the pending load, so the next bind of the last row
        // asks again.
        adapter.loadMoreComplete();
        refresh(list);
        assertEquals(2, requests);
        // After loadMoreEnd, binding the last row must not ask any more.
        adapter.loadMoreEnd();
        refresh(list);
        assertEquals(2, requests);
        adapter.setEnableLoadMore(false);
        // Turning load-more off and on again clears the ended state, so the next refresh asks a
        // third time.
        adapter.setEnableLoadMore(true);
        refresh(list);
        assertEquals(3, requests);
    }
}
