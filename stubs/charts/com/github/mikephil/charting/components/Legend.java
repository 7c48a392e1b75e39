// Stand-in for the chart library, which no registry here serves, written from the app's calls.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE }

    public void setForm(LegendForm form) {
    }

    public void setTextColor(int color) {
    }

    public void setEnabled(boolean enabled) {
    }
}
