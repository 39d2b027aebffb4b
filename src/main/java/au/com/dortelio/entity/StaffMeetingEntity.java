package au.com.dortelio.entity;

import java.util.ArrayList;

/** A staff meeting: its title and the staff attending or sending apologies. */
public final class StaffMeetingEntity extends BaseEntity {
    public String title;
    public ArrayList<UserEntity> attending;
    public ArrayList<UserEntity> apologies;
}
