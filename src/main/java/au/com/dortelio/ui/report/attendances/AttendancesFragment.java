package au.com.dortelio.ui.report.attendances;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseMvpFragment;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The children of the centre, each with the room it attends. */
public final class AttendancesFragment extends BaseMvpFragment<AttendancesView, AttendancesPresenter> implements AttendancesView {
    public List<UserEntity> mChildren = new ArrayList<>();
    private List<RoomEntity> rooms = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attendances;
    }

    @Override
    public Class<AttendancesPresenter> getPresenterClass() {
        return AttendancesPresenter.class;
    }

    @Override
    public void populateView() {
        attachView(this);
        getPresenter().loadChildren();
        getPresenter().loadRooms();
    }

    public List<RoomEntity> getRoomList() {
        return rooms;
    }

    @Override
    public void showChildren(List<UserEntity> children) {
        mChildren = children;
        StringBuilder lines = new StringBuilder();
        for (UserEntity child : children) {
            lines.append(child.getName()).append(" - ").append(child.getRoomName()).append('\n');
        }
        ((TextView) findCachedView(R.id.attendances_tv_children)).setText(lines.toString().trim());
    }

    @Override
    public void showRooms(List<RoomEntity> rooms) {
        this.rooms = rooms;
    }
}
