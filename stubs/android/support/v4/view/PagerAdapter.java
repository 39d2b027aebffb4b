package android.support.v4.view;

/** Stand-in for the Support Library's PagerAdapter (not served), handing on to AndroidX's. */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
