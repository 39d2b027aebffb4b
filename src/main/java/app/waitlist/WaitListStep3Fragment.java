/*
 * Third wait-list step. The Send button goes to ClickHandler, which leads to onSubmitClick. That
 * method merges the entity passed under waitlist_entity into a session request body and posts it
 * with addWaitList on an IO thread. The reply is handled on the main thread with a loading
 * indicator and a message.
 */
package app.waitlist;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import actions.ActionFragment;
import app.listeners.ClickHandler;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Wait list, step 3: gets the filled entity under waitlist_entity; Send adds it to the centre's wait list. */
public final class WaitListStep3Fragment extends ActionFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wait_list_step_3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.wait_list_step_3_btn_send).setOnClickListener(new ClickHandler(this));
    }

    /** Sends {"waitlist":{UserId,Token,CentreId and the entity's fields}}; once added the wait list closes. */
    @Override
    public void onSubmitClick() {
        // requireArguments throws if the fragment has no arguments. A missing entity makes
        // toJsonTree give JsonNull, and getAsJsonObject then throws.
        JsonObject body = JsonRequests.session("waitlist");
        JsonObject entry = body.getAsJsonObject("waitlist");
        new Gson().toJsonTree(requireArguments().getSerializable("waitlist_entity")).getAsJsonObject().entrySet()
                .forEach(field -> entry.add(field.getKey(), field.getValue()));
        // Shown before the request; both the result and the error branch hide it.
        getBaseActivity().showLoading();
        new ApiClient().service.addWaitList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getBaseActivity().hideLoading();
                    // Only a result of exactly "added" counts as success. Any other value, null
                    // included, shows request_failed and keeps the screen open.
                    boolean added = "added".equals(result.getResult());
                    getBaseActivity().showMessage(added ? R.string.wait_list_sent : R.string.request_failed);
                    if (added) getBaseActivity().finish();
                }, error -> {
                    getBaseActivity().hideLoading();
                    getBaseActivity().showMessage(R.string.request_failed);
                });
    }
}
