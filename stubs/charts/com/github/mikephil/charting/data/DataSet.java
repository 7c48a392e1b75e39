// Stand-in for the chart library, which no registry here serves, written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<E extends Entry> {
    private List<E> values;

    public DataSet(List<E> values, String label) {
        this.values = values;
    }

    public void setValues(List<E> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    public void setColor(int color) {
    }
}
