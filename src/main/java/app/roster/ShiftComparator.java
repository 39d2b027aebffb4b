/*
 * Compares two HomePopupEntity objects by shift string through compareValues, which puts null
 * shifts first.
 */
package app.roster;

import au.com.dortelio.entity.HomePopupEntity;

import java.util.Comparator;

/**
 * Orders roster entries by their shift.
 */
public final class ShiftComparator<T> implements Comparator {

    @Override
    public final int compare(Object e, Object entity2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((HomePopupEntity) e).getShift(),
                ((HomePopupEntity) entity2).getShift());
    }
}
