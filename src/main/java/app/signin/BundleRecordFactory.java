/*
 * One class whose int kind, fixed by one of five shared constants, selects what its methods do. f
 * builds a pb.g_2 from a Bundle. Kind 2 reads a type code and dispatches to one of four creators.
 * Every other kind reads a parcelable list and builds an ed.l_2 from a map keyed by each entry's u
 * field. accept drops whatever value it receives for every kind, and g hands this instance, the
 * uri and the map to m_2.a.
 */
package app.signin;

import android.net.Uri;
import android.os.Bundle;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pb.e1_2;
import pb.i0_2;
import pb.m1_2;
import pb.n1_2;
import pb.q1_2;
import pb.v0_2;

import ub.m_2;
import ub.n_2;

import vg.f0_2;
import vg.p_2;
import vg.q_2;

public final class BundleRecordFactory implements Consumer, pb.g_2.a_2, n_2 {
    public static final BundleRecordFactory ON_REDIRECTION = new BundleRecordFactory(0);
    public static final BundleRecordFactory ON_VALID = new BundleRecordFactory(1);
    public static final BundleRecordFactory ON_INVALID = new BundleRecordFactory(2);
    public static final BundleRecordFactory TRACK_OVERRIDES = new BundleRecordFactory(3);
    public static final BundleRecordFactory EXTRACTORS = new BundleRecordFactory(4);
    /**
     * Chooses the branch taken in f and accept; the shared constants use the values 0 to 4.
     */
    public final int kind;

    @Override
    public ub.i_2[] d() {
        // Builds a new one-element array on each call.
        return new ub.i_2[] { new wb.b_2(0) };
    }

    @Override
    public pb.g_2 f(Bundle bundle) {
        int kind = this.kind;
        switch (kind) {
            case 2: {
                pb.g_2.a_2<e1_2> ratingCreator = e1_2.u;
                // The type code is stored under the base-36 string of 0. A missing key yields -1,
                // which reaches the default branch and throws IllegalArgumentException.
                int eType = bundle.getInt(Integer.toString(0, 36), -1);
                switch (eType) {
                    case 3:
                        int typeCode = q1_2.x;
                        gd.a_2.a(bundle.getInt(q1_2.a(0), -1) == 3);
                        // When the boolean under q1_2.a(1) is false, the value under q1_2.a(2) is
                        // never read and the no-argument constructor is used.
                        return bundle.getBoolean(q1_2.a(1), false) ? new q1_2(bundle.getBoolean(q1_2.a(2), false)) : new q1_2();
                    case 2:
                        int starTypeCode = n1_2.x;
                        return (e1_2) m1_2.v.f(bundle);
                    case 1:
                        return (e1_2) v0_2.w.f(bundle);
                    case 0:
                        return (e1_2) i0_2.x.f(bundle);
                    default:
                        throw new IllegalArgumentException("Encountered unknown rating type: " + eType);
                }
            }
            default: {
                ed.l_2 instance = ed.l_2.v;
                pb.g_2.a_2 overrideCreator = ed.l_2.b_2.w;
                // Uses the same base-36 key of 0 as the kind 2 branch, but here it holds a
                // parcelable list.
                ArrayList parcelables = bundle.getParcelableArrayList(Integer.toString(0, 36));
                vg.a_2<Object> iterator = p_2.v;
                List metadata = gd.b_2.b(overrideCreator, parcelables, f0_2.y);
                q_2.a_2 aBuilder = new q_2.a_2<>();
                // Entries are put into the builder in list order, each under its own u field.
                for (int i = 0; i < metadata.size(); i++) {
                    ed.l_2.b_2 override = (ed.l_2.b_2) metadata.get(i);
                    aBuilder.c(override.u, override);
                }
                return new ed.l_2(aBuilder.a());
            }
        }
    }

    public BundleRecordFactory(int kind) {
        this.kind = kind;
    }

    // errors are ignored
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if a value that is not a Throwable is passed.
                Throwable error = (Throwable) value;
                return;
            }
            default: {
                Throwable error = (Throwable) value;
                return;
            }
        }
    }

    @Override
    public ub.i_2[] g(Uri uri, Map map) {
        return m_2.a(this, uri, map);
    }
}
