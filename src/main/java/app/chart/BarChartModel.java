package app.chart;

/** One bar of a bar chart: its label and value. */
public final class BarChartModel {
    public final String label;
    public final float value;

    public BarChartModel(String label, float value) {
        this.label = label;
        this.value = value;
    }
}
