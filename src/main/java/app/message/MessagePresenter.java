package app.message;

import app.base.BasePresenter;
import message.MessageView;

/** Presenter of the messages screen. */
public final class MessagePresenter extends BasePresenter<MessageView> {
}
