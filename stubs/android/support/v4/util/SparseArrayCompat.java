package android.support.v4.util;

/** Stand-in for the Support Library's SparseArrayCompat (not served), handing on to AndroidX's. */
public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
