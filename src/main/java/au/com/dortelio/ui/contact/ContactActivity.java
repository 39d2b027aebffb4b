/*
 * Shows the centre's contacts, loaded with a session request for "contact", and a website line
 * whose click is handled by MultiClickListener. A tap on a contact opens MainActivity with that
 * person's id as the timeline filter and their name as its title.
 */
package au.com.dortelio.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.contact.ContactAdapter;
import app.listeners.JsonRequests;
import app.listeners.MultiClickListener;
import app.network.ApiClient;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.main.MainActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/** The centre's contact details: the website line opens the site; a tap on a contact shows that person's posts. */
public final class ContactActivity extends BaseActivity implements ItemClickListener {
    private final ContactAdapter contacts = new ContactAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findCachedView(R.id.contact_tv_website).setOnClickListener(new MultiClickListener(this));
        // Row taps come back to onItemClick.
        contacts.listener = this;
        ((RecyclerView) findCachedView(R.id.contact_rv_list)).setAdapter(contacts);
        new ApiClient().service.getContacts(JsonRequests.session("contact"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts::setItems, error -> { });
    }

    /** The row passes no item, only its position. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        // The contact is read from the adapter's list by position, so the position must still
        // match the loaded items.
        UserEntity user = (UserEntity) contacts.items.get(position);
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("intent_timeline_filter", user.getId()).putExtra("intent_timeline_title", user.getName()));
    }
}
