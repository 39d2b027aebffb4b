/*
 * Extends BaseView with one callback handing the view a list of messages of any element type.
 */
package au.com.dortelio.ui.messageboard.list;

import app.base.BaseView;
import java.util.List;

public interface MessageListView extends BaseView {

    void showMessages(List<?> messages);
}
