/*
 * Turns a child's attendance response into at most two day reports and passes them to the
 * presenter's view. onResponse walks the response list in order. It starts a new ReportEntity
 * whenever the attendance date changes and otherwise appends an AttendanceEntity to the current
 * report. onFailure passes null instead. The child, centre and date given to the constructor go
 * back to showAttendanceReports unchanged on both paths, and both skip the call when the presenter
 * has no view.
 */
package app.signin;

import au.com.dortelio.entity.AttendanceEntity;
import au.com.dortelio.entity.ReportEntity;

import api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class AttendanceListCallback extends BaseCallback {
    public final ReportPresenter presenter;
    public final String childId;
    public final String centreId;
    public final String date;

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        ReportView view = presenter.view;
        if (view != null) {
            // Null here, against the possibly empty list that onResponse sends, marks a failed
            // call.
            view.showAttendanceReports(null, childId, centreId, date);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        List<ReportEntity> reports = new ArrayList<>();
        Collection body = (Collection) response.body();
        // Number of distinct date groups kept so far; the loop breaks on the next new date once
        // this reaches 2.
        int count = 0;

        if (body != null && !body.isEmpty()) {
            ReportEntity prevReport = null;
            Object items = response.body();
            Objects.requireNonNull(items);
            String prevAttendanceDate = "";

            // reports of the same date are merged into one; at most two dates are kept
            for (ReportEntity report : (List<ReportEntity>) items) {
                // Only the attending flag and the sign-in and sign-out signatures are copied;
                // every other constructor argument is null.
                AttendanceEntity attendance = new AttendanceEntity(report.isAttending(), null, null, null, report.getSignatureIn(), null, null, null, report.getSignatureOut());
                // Only consecutive reports merge. With dates A, A, B, A: A opens group 1, A merges
                // into it, B opens group 2, and the last A differs from B with count at 2, so the
                // loop breaks there.
                if (Objects.equals(report.getAttendanceDate(), prevAttendanceDate)) {
                    if (prevReport != null) {
                        ArrayList<AttendanceEntity> attendances = prevReport.getAttendances();
                        if (attendances != null) {
                            attendances.add(attendance);
                        }
                    }
                } else {
                    if (count == 2) {
                        break;
                    }

                    prevAttendanceDate = report.getAttendanceDate();
                    Objects.requireNonNull(prevAttendanceDate);
                    ArrayList<AttendanceEntity> attendances = new ArrayList<>();
                    attendances.add(attendance);
                    // The first report of each date becomes the group holder, and its attendances
                    // list is replaced by a fresh one holding its own entry.
                    report.setAttendances(attendances);
                    reports.add(report);
                    ++count;
                    prevReport = report;
                }
            }
        }

        ReportView view = presenter.view;
        if (view != null) {
            view.showAttendanceReports(reports, childId, centreId, date);
        }
    }

    public AttendanceListCallback(ReportPresenter presenter, String childId, String centreId, String date) {
        this.presenter = presenter;
        this.childId = childId;
        this.centreId = centreId;
        this.date = date;
    }
}
