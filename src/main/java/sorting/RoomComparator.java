/*
 * Compares rooms by name ignoring case, so a room named annex sorts before Bay; a null name throws
 * NullPointerException.
 */
package sorting;

import java.util.Comparator;

import au.com.dortelio.entity.RoomEntity;

/** Orders rooms by name, ignoring case. */
public final class RoomComparator implements Comparator<RoomEntity> {
    @Override
    public int compare(RoomEntity first, RoomEntity second) {
        return first.getRoomName().compareToIgnoreCase(second.getRoomName());
    }
}
