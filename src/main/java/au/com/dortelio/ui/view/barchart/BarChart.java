package au.com.dortelio.ui.view.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import app.chart.BarChartModel;
import app.click.ClickDispatcher;

/** A row of bars, one per model, each as tall as its share of the largest value; a tapped bar is reported. */
public final class BarChart extends LinearLayout {
    public interface SelectListener {
        void onSelect(BarChartModel model);
    }

    public SelectListener selectListener;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(List<BarChartModel> models) {
        removeAllViews();
        float max = 0;
        for (BarChartModel model : models) max = Math.max(max, model.value);
        for (BarChartModel model : models) {
            // Each bar stands at the foot of its column, a tap on which reports it, and takes its value's share of the height.
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.BOTTOM);
            column.setWeightSum(max > 0 ? max : 1);
            View bar = new View(getContext());
            bar.setBackgroundColor(0xFF1976D2);
            column.setOnClickListener(new ClickDispatcher(this, model));
            column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 0, model.value));
            addView(column, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
