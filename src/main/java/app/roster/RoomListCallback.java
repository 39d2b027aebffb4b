/*
 * Receives the loaded room list, puts a synthetic "All" room at its front and hands the list to
 * the roster view; on error it only hides the loading indicator.
 */
package app.roster;

import au.com.dortelio.entity.RoomEntity;

import java.util.ArrayList;
import java.util.List;

import rooms.RoomListListener;
import kotlin.jvm.internal.Intrinsics;

public final class RoomListCallback implements RoomListListener {
    public final RosterPresenter presenter;

    public RoomListCallback(RosterPresenter rosterPresenter) {
        this.presenter = rosterPresenter;
    }

    @Override
    public void onRoomsLoaded(List<RoomEntity> list) {
        Intrinsics.checkNotNullParameter(list, "response");
        // The listener's list is cast and changed in place, so it must be an ArrayList, and the
        // caller also sees the added entry.
        ArrayList<RoomEntity> arrayList = (ArrayList) list;
        RoomEntity roomEntity = new RoomEntity();
        roomEntity.setRoomName("All");
        roomEntity.setId("");
        arrayList.add(0, roomEntity);
        RosterView rosterView = (RosterView) this.presenter.view;
        if (rosterView != null) {
            rosterView.showRooms(arrayList);
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        RosterView rosterView = (RosterView) this.presenter.view;
        if (rosterView != null) {
            rosterView.hideLoading();
        }
    }
}
