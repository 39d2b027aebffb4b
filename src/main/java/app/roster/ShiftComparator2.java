/*
 * Orders HomePopupEntity items by shift value with Kotlin's compareValues, which puts null shifts
 * before any non-null ones.
 */
package app.roster;

import au.com.dortelio.entity.HomePopupEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ShiftComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((HomePopupEntity) obj).getShift(), ((HomePopupEntity) obj2).getShift());
    }
}
