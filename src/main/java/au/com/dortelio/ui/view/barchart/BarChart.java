package au.com.dortelio.ui.view.barchart;

import android.content.Context;
import android.util.AttributeSet;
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
            View bar = new View(getContext());
            bar.setBackgroundColor(0xFF1976D2);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.topMargin = max > 0 ? (int) (getHeight() * (1 - model.value / max)) : 0;
            bar.setOnClickListener(new ClickDispatcher(this, model));
            addView(bar, params);
        }
    }
}
