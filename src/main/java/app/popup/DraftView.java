/*
 * Screen contract that is told when a draft save gets a reply.
 */
package app.popup;

import app.base.BaseView;

public interface DraftView extends BaseView {
	void showDraftSaved ();
}
