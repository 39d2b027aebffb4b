package app.post;

import au.com.dortelio.entity.MediaEntity;

/** The host of a PostView: opens a custom form post's edit page and drops a blocked post. */
public interface PostCallback {
    void onEditCustomForm(String url);

    void onBlockPost(MediaEntity media, int position);
}
