/*
 * RxJava success callback for the message list: when the presenter has a view, it hands the view
 * the list as received. accept acts the same for every kind.
 */
package messages;

import au.com.dortelio.ui.messageboard.list.MessageListPresenter;
import io.reactivex.rxjava3.functions.Consumer;
import au.com.dortelio.entity.MediaEntity;
import java.util.List;

/** The messages came back (kind 1: a reload): the screen shows them. */
public final class MessageListConsumer implements Consumer<List<MediaEntity>> {

    public final MessageListPresenter presenter;
    public final int kind;

    public MessageListConsumer(MessageListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(List<MediaEntity> messages) {
        // A detached screen ignores the result.
        if (presenter.view != null) {
            presenter.view.showMessages(messages);
        }
    }
}
