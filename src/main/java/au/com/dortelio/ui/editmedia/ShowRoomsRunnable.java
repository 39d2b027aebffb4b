package au.com.dortelio.ui.editmedia;

import java.util.ArrayList;
import java.util.List;

/** Hands the rooms built from the users (TaskRunnable kind 3) to the screen, on the main thread. */
public final class ShowRoomsRunnable implements Runnable {
    private final EditMediaActivity activity;
    private final ArrayList rooms;
    private final List users;

    public ShowRoomsRunnable(EditMediaActivity activity, ArrayList rooms, List users) {
        this.activity = activity;
        this.rooms = rooms;
        this.users = users;
    }

    @Override
    public void run() {
        activity.showRooms(rooms, users);
    }
}
