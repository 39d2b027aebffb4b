package menu;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.ChecklistEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the centre's checklist types (ResultConsumer kind 28) into the menu's rows. */
public final class MenuPresenter {
    public MenuAdapter adapter;

    /** Asks the server for the centre's menu. */
    public void load() {
        new ApiClient().service.getMenu(JsonRequests.session("menu"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the screen as it is.
                });
    }

    /** Shows the types; append keeps the rows already shown. */
    public void loadMenu(JsonArray menu, boolean append) {
        List<ChecklistEntity> types = append ? new ArrayList<>(adapter.items) : new ArrayList<>();
        for (JsonElement type : menu) types.add(new Gson().fromJson(type, ChecklistEntity.class));
        adapter.setItems(types);
    }
}
