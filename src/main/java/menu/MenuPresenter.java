package menu;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Holds the menu entries the server sends (ResultConsumer kind 28). */
public final class MenuPresenter {
    public final List<String> entries = new ArrayList<>();

    /** Asks the server for the centre's menu. */
    public void load() {
        new ApiClient().service.getMenu(JsonRequests.session("menu"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the screen as it is.
                });
    }

    /** Takes the entries' names; append keeps the entries already held. */
    public void loadMenu(JsonArray menu, boolean append) {
        if (!append) entries.clear();
        for (int i = 0; i < menu.size(); i++) entries.add(menu.get(i).isJsonObject() ? menu.get(i).getAsJsonObject().get("title").getAsString() : menu.get(i).getAsString());
    }
}
