/*
 * A presenter typed to MessageListView that declares no members of its own.
 */
package au.com.dortelio.ui.messageboard.list;

import app.base.BasePresenter;

public final class MessageListPresenter extends BasePresenter<MessageListView> {
}
