/*
 * Shows the URL from the intent_url argument as the text of one view, and hands taps on that view
 * to a MultiClickListener built with this fragment. The url field is filled only once the view has
 * been created.
 */
package weblink;

import android.view.View;
import android.os.Bundle;
import android.widget.TextView;
import app.listeners.BaseFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.steppingstoneselc.R;

/** A web link (argument intent_url); a tap opens it. */
public final class WebLinkFragment extends BaseFragment {

    public String url;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_web_link;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. A missing key leaves url null.
        url = requireArguments().getString("intent_url");
        TextView link = (TextView) findCachedView(R.id.web_link_tv_url);
        link.setText(url);
        link.setOnClickListener(new MultiClickListener(this));
    }
}
