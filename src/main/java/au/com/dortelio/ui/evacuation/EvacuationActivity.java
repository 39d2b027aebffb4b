/*
 * Runs an evacuation roll call with three adapters: rooms, the picked room's children, and the
 * staff. This activity is the click listener for all three lists. Rooms arrive through
 * DialogPresenter's showItems callback and the staff through StaffPresenter. Picking a room
 * fetches that room's children, and tapping a person flips their checked flag. sendRollCall
 * gathers the picked room, the checked ids of both people lists and signatureUrl, which must be
 * set beforehand, and posts them.
 */
package au.com.dortelio.ui.evacuation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import app.listeners.BaseListAdapter;
import app.listeners.ClickHandler;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.rollcall.RollCallAdapter;
import app.room.RoomAdapter;
import app.staff.StaffPresenter;
import app.user.UserAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import dialog.DialogPresenter;
import dialog.DialogView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/**
 * The evacuation roll call and sign-off: a room's children and the staff are ticked off, the
 * signature is uploaded, and the roll call is sent with its URL.
 */
public final class EvacuationActivity extends BaseActivity implements DialogView, ItemClickListener {
    /**
     * Holds the uploaded signature's URL; sendRollCall copies it as is, and Gson writes a null
     * string as a JSON null.
     */
    public String signatureUrl;
    private final RollCallAdapter children = new RollCallAdapter(this);
    private final UserAdapter staff = new UserAdapter(this);
    private final RoomAdapter rooms = new RoomAdapter(this);
    /**
     * The last room picked; it stays null until a room is tapped, and the roll call then sends an
     * empty RoomId.
     */
    private RoomEntity room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evacuation);
        findCachedView(R.id.evacuation_btn_sign).setOnClickListener(new ClickHandler(this));
        // One listener serves all three lists; onItemClick tells rooms from people by the item's
        // type.
        rooms.listener = this;
        children.listener = this;
        staff.listener = this;
        ((RecyclerView) findCachedView(R.id.evacuation_rv_rooms)).setAdapter(rooms);
        ((RecyclerView) findCachedView(R.id.evacuation_rv_children)).setAdapter(children);
        ((RecyclerView) findCachedView(R.id.evacuation_rv_staff)).setAdapter(staff);
        DialogPresenter roomLoader = new DialogPresenter();
        roomLoader.view = this;
        // Rooms come back through showItems, which this activity implements as the presenter's
        // DialogView.
        roomLoader.loadItems();
        StaffPresenter.loadStaff(staff::setItems);
    }

    /**
     * The selected argument is not used; only the list is shown.
     */
    @Override
    public void showItems(List rooms, String selected) {
        this.rooms.setItems(rooms);
    }

    /** A picked room lists its children; a tapped person is ticked off, or back on. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        if (item instanceof RoomEntity) {
            // Remembered here so that sendRollCall sends the room whose children are listed.
            room = (RoomEntity) item;
            // The session request gains the room's id under its user object, so the users returned
            // are that room's children.
            JsonObject request = JsonRequests.session("user");
            request.getAsJsonObject("user").addProperty("RoomId", ((RoomEntity) item).getRoomId());
            // The request runs on the io scheduler and its result arrives on the main thread,
            // where it replaces the children list. A failure only shows a message and leaves the
            // previous children in place.
            new ApiClient().service.getUsers(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(children::setItems, error -> showMessage(R.string.request_failed));
        } else {
            ((BaseEntity) item).setChecked(!((BaseEntity) item).isChecked());
            // Both adapters are refreshed because the tapped person may be in either list, and the
            // click does not say which.
            children.notifyDataSetChanged();
            staff.notifyDataSetChanged();
        }
    }

    /** Sends the roll call: the room picked, the children and the staff ticked off, and the signature's URL. */
    public void sendRollCall() {
        JsonObject body = JsonRequests.session("evacuation");
        JsonObject rollCall = body.getAsJsonObject("evacuation");
        // With no room picked, the id is sent as an empty string rather than left out.
        rollCall.addProperty("RoomId", room == null ? "" : room.getRoomId());
        rollCall.add("Children", ticked(children));
        rollCall.add("Staff", ticked(staff));
        rollCall.addProperty("Signature", signatureUrl);
        sendThenFinish(new ApiClient().service.addEvacuation(body), R.string.evacuation_sent);
    }

    /** The ids of the people ticked off in list. */
    private static JsonArray ticked(BaseListAdapter list) {
        JsonArray ids = new JsonArray();
        // An adapter whose items were never set gives an empty array.
        if (list.items != null) {
            // Each item is cast to BaseEntity, so the list must hold only those. For example,
            // three children with the first and third ticked give an array of those two ids, in
            // list order.
            for (Object person : list.items) if (((BaseEntity) person).isChecked()) ids.add(((BaseEntity) person).getId());
        }
        return ids;
    }
}
