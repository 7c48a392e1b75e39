// Stand-in for the chart library, which no registry here serves, written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
