/*
 * A TextView that shows a user's name and, once setUser is called, sends taps to a
 * ClickDispatcher3 carrying that user. startActivityWithIntent starts an activity from the view's
 * own context.
 */
package app.user;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

import app.click.ClickDispatcher3;
import au.com.dortelio.entity.UserEntity;

/** A user's name; a tap opens the timeline of that user. */
public final class UserProfileView extends TextView {
    public static int classInitFlag;

    public UserProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the listener, so a tap always refers to the last user set.
     */
    public void setUser(UserEntity user) {
        setText(user.getName());
        setOnClickListener(new ClickDispatcher3(this, user));
    }

    /**
     * The intent is started from getContext, which is whatever context this view was inflated
     * with.
     */
    public void startActivityWithIntent(Intent intent) {
        getContext().startActivity(intent);
    }
}
