/*
 * The add-item screen learns through onAdded whether its item was added.
 */
package library;

import app.base.BaseView;

/** The add-library-item screen. */
public interface AddLibraryItemView extends BaseView {
    void onAdded(boolean added);
}
