/*
 * Handles the confirm button of the change-room dialog. The constructor binds the dialog's spinner
 * and keeps adapter.selected equal to the id of the room chosen there, which is refreshed on every
 * spinner change. On click, it sends one changeChildRoom request per child the adapter reports as
 * selected. Each answer makes the fragment reload its children. The spinner's positions must line
 * up with fragment.getRoomList(), because room() reads the list at the spinner's position.
 */
package app.rooms;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.util.List;

import api.BaseCallback;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.usercheck.UserCheckAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import retrofit2.Call;
import retrofit2.Response;

/** Update in the change-room dialog: the ticked children move to the room chosen in its spinner. */
public final class ChangeRoomClickListener implements View.OnClickListener {
    public final Spinner rooms;
    public final AttendancesFragment fragment;
    public final UserCheckAdapter adapter;
    public final AlertDialog dialog;

    public ChangeRoomClickListener(View dialogView, AttendancesFragment fragment, UserCheckAdapter adapter, AlertDialog dialog) {
        // The spinner lives in the dialog's own view, so dialogView must be the inflated dialog
        // layout.
        this.rooms = dialogView.findViewById(R.id.dialog_change_room_multiple_spn);
        this.fragment = fragment;
        this.adapter = adapter;
        this.dialog = dialog;
        // The adapter lets children be ticked for the room chosen.
        adapter.selected = room().getRoomId();
        // The constructor sets adapter.selected once before this listener exists, so the adapter
        // has a room even if the user never touches the spinner.
        rooms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Updating adapter.selected on every change keeps the adapter's choice in step
                // with the spinner.
                adapter.selected = room().getRoomId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The room chosen; with no rooms loaded, one without an id, for which nobody can be picked. */
    private RoomEntity room() {
        List<RoomEntity> list = fragment.getRoomList();
        // getSelectedItemPosition returns -1 when nothing is selected, which the range check below
        // treats like an empty list.
        int position = rooms.getSelectedItemPosition();
        // The bounds check also covers a spinner and list that are out of step. For example,
        // position 2 with only 2 rooms loaded gives an empty RoomEntity instead of throwing.
        return position >= 0 && position < list.size() ? list.get(position) : new RoomEntity();
    }

    @Override
    public void onClick(View view) {
        // The room is read once per click, so every child in this batch gets the same RoomId and
        // RoomName.
        RoomEntity room = room();
        // One request is sent per selected child. With none selected, nothing is sent, but the
        // dialog is still dismissed.
        for (UserEntity child : adapter.selectedUsers()) {
            JsonObject body = JsonRequests.session("child");
            // The "child" object is taken from the body that session("child") built, so the fields
            // added below end up inside that request body.
            JsonObject fields = body.getAsJsonObject("child");
            fields.addProperty("Id", child.getId());
            fields.addProperty("RoomId", room.getRoomId());
            fields.addProperty("RoomName", room.getRoomName());
            // Each call is enqueued on its own and they run independently. With three children,
            // there are three requests and up to three reloads.
            new ApiClient().service.changeChildRoom(body).enqueue(new BaseCallback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                    // Retrofit calls onResponse for any HTTP answer, not only successful ones, so
                    // the fragment reloads even when a change was refused.
                    fragment.loadChildren();
                }
            });
        }
        // The dialog closes right after the requests are queued, without waiting for any answer.
        dialog.dismiss();
    }
}
