/*
 * Checks a child's incident reports before sign-in and, if one lacks a parent signature, asks the
 * user to confirm in a dialog. onResponse scans the list for the first InjuryEntity whose parent
 * signature is null. Finding one turns loading on and opens a confirm dialog whose handler gets
 * this callback's activity, child, date and centre plus that injury. A null or empty body, a scan
 * that finds every injury signed, or a failed call all turn loading off instead.
 */
package app.signin;

import android.app.Activity;

import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.steppingstoneselc.R;

import api.BaseCallback;
import dialogs.DialogClickHandler;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.utils.DialogHelper;

public final class InjuryCheckCallback extends BaseCallback {
    public final ReportPresenter presenter;
    public final Activity activity;
    public final String childId;
    public final String attendanceDate;
    public final String centreId;

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        ReportView view = presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (body != null && !((List) body).isEmpty()) {
            Object injuries = response.body();
            Objects.requireNonNull(injuries);
            Iterator iterator = ((List) injuries).iterator();

            InjuryEntity injury;
            // The loop returns from the method once the iterator is exhausted, so the code after
            // it runs only for an unsigned injury. With signatures [x, null, y] it stops on the
            // second item.
            do {
                if (!iterator.hasNext()) {
                    ReportView view = presenter.view;
                    if (view != null) {
                        view.setLoading(false);
                    }

                    return;
                }
                injury = (InjuryEntity) iterator.next();
            } while (injury.getParentSignature() != null);

            ReportView view = this.presenter.view;
            if (view != null) {
                // Only this path leaves loading on, and it stays on while the dialog is showing.
                view.setLoading(true);
            }

            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            String message = this.activity.getString(R.string.unsigned_incident_report);
            String okText = this.activity.getString(R.string.ok);
            String cancelText = this.activity.getString(R.string.cancel);
            // Only the first unsigned injury reaches the dialog; later ones are never examined.
            dialogHelper.showConfirmDialog(this.activity, "", message, okText, cancelText, new DialogClickHandler(this.activity, this.childId, this.attendanceDate, injury, this.centreId, 1), null, false);
        } else {
            ReportView view = presenter.view;
            if (view != null) {
                view.setLoading(false);
            }
        }
    }

    public InjuryCheckCallback(ReportPresenter presenter, Activity activity, String childId, String attendanceDate, String centreId) {
        this.presenter = presenter;
        this.activity = activity;
        this.childId = childId;
        this.attendanceDate = attendanceDate;
        this.centreId = centreId;
    }
}
