/*
 * Composes a push notification and picks its recipient. loadParents returns names that back the
 * popup on push_tv_for. The same names are split between two adapters: "Staff Only" goes to the
 * group list and every other name to the guardian list. Choosing a popup item or a row writes the
 * name to push_tv_for as both text and tag. submit validates the message and posts it with that
 * tag as the For field, reporting success only for an "added" result.
 */
package au.com.dortelio.ui.pushnoti;

import app.clicks.ClickDispatcher;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.BaseCallback;
import app.guardian.GuardianAdapter;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.popup.PopupMenuClickListener;
import app.utils.DialogHelper;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.view.CustomEditText;
import group.GroupAdapter;
import listeners.ItemClickListener;
import parent.ParentPresenter;
import parent.ParentView;
import retrofit2.Call;
import retrofit2.Response;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/**
 * A push notification being written; push_tv_for picks whom it is for, among the names the server gives, which also
 * show as a list: "Staff Only" as a group, the others as guardians (a tapped row is picked as the popup's item is).
 */
public class PushNotificationActivity extends BaseActivity implements ParentView, ItemClickListener {
    private final ParentPresenter parentPresenter = new ParentPresenter();
    private final GroupAdapter groups = new GroupAdapter(this);
    private final GuardianAdapter guardians = new GuardianAdapter(this);
    /**
     * Starts empty, so the popup has no entries until showParents runs.
     */
    private List<?> parents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);
        findCachedView(R.id.push_btn_submit).setOnClickListener(new ClickDispatcher(this));
        findCachedView(R.id.push_tv_for).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            // The menu is rebuilt on every tap from the current list, each entry's text taken from
            // String.valueOf.
            for (Object name : parents) popup.getMenu().add(String.valueOf(name));
            popup.setOnMenuItemClickListener(new PopupMenuClickListener(this));
            popup.show();
        });
        groups.listener = this;
        ((RecyclerView) findCachedView(R.id.push_rv_for)).setAdapter(groups);
        guardians.listener = this;
        ((RecyclerView) findCachedView(R.id.push_rv_guardians)).setAdapter(guardians);
        parentPresenter.view = this;
        parentPresenter.loadParents();
    }

    @Override
    public void showParents(List parents) {
        this.parents = parents;
        // Works on a copy, so removing "Staff Only" leaves the popup's list whole.
        List names = new ArrayList<>(parents);
        // remove drops only the first equal name and reports whether it found one. For example,
        // [Staff Only, Ann, Ben] gives groups [Staff Only] and guardians [Ann, Ben]. Without that
        // name, groups gets an empty list.
        List staffOnly = names.remove("Staff Only") ? Collections.singletonList("Staff Only") : new ArrayList<>();
        groups.setItems(staffOnly);
        guardians.setItems(names);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        ((TextView) findCachedView(R.id.push_tv_for)).setText(String.valueOf(item));
        // The tag keeps the chosen item itself; submit reads it back as the recipient.
        findCachedView(R.id.push_tv_for).setTag(item);
    }

    /** Sends the message to the users push_tv_for's tag names. */
    public void submit() {
        CustomEditText message = (CustomEditText) findCachedView(R.id.push_edt_message);
        // Nothing is sent when the required-field check fails.
        if (DialogHelper.validateRequired(message)) {
            JsonObject body = JsonRequests.session("push");
            body.getAsJsonObject("push").addProperty("Message", message.getText().toString());
            // With no recipient chosen the tag is null, and String.valueOf sends the text "null".
            body.getAsJsonObject("push").addProperty("For", String.valueOf(findCachedView(R.id.push_tv_for).getTag()));
            new ApiClient().service.sendPushNotification(body).enqueue(new BaseCallback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                    // A missing body or any result other than "added" counts as not sent.
                    showMessage(response.body() != null && "added".equals(response.body().getResult())
                            ? R.string.push_sent : R.string.push_not_sent);
                }
            });
        }
    }
}
