// Stand-in for the chart library, which no registry here serves, written from the app's calls.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
