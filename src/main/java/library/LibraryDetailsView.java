package library;

import app.base.BaseView;

/** The library item details screen. */
public interface LibraryDetailsView extends BaseView {
}
