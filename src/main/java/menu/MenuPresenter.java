package menu;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

/** Holds the menu entries the server sends (ResultConsumer kind 28). */
public final class MenuPresenter {
    public final List<String> entries = new ArrayList<>();

    /** Takes the entries' names; append keeps the entries already held. */
    public void loadMenu(JsonArray menu, boolean append) {
        if (!append) entries.clear();
        for (int i = 0; i < menu.size(); i++) entries.add(menu.get(i).isJsonObject() ? menu.get(i).getAsJsonObject().get("title").getAsString() : menu.get(i).getAsString());
    }
}
