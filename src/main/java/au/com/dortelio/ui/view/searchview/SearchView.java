/*
 * Inflates view_search into this layout. It hands clear-button taps to a ClickDispatcher built on
 * this view and watches the field, showing the clear button only while the field has text.
 */
package au.com.dortelio.ui.view.searchview;

import app.clicks.ClickDispatcher;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.steppingstoneselc.R;

/** A search field with a clear button that shows while there is text. */
public final class SearchView extends LinearLayout {
    public SearchListener searchListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        findCachedView(R.id.search_view_btn_close).setOnClickListener(new ClickDispatcher(this));
        ((android.widget.EditText) findCachedView(R.id.search_view_edt_search)).addTextChangedListener(new TextWatcher() {
            // Only the end of an edit matters, so the other two TextWatcher methods are left
            // empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the button's space, so the field does not shift
                // as text appears and disappears.
                findCachedView(R.id.search_view_btn_close).setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * A plain findViewById lookup on each call.
     */
    public View findCachedView(int id) {
        return findViewById(id);
    }

    public interface SearchListener {
        void onSearchCleared();
    }
}
