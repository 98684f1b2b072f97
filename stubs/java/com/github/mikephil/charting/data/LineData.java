// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (the data sets of a LineChart).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        // Unlike MPAndroidChart, this stub computes no value ranges on construction.
        mDataSets = new ArrayList<LineDataSet>(Arrays.asList(dataSets));
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}
