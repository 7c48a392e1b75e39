// Stand-in for the chart library, which no registry here serves, written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value);
    }
}
