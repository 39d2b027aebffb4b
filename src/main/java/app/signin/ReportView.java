/*
 * Methods the report screen provides so that presenter callbacks can show lists, attendance groups
 * and save results, and switch the loading and saving states.
 */
package app.signin;

import app.base.BaseView;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;

import java.util.List;

public interface ReportView extends BaseView {

    void showReports(List<ReportEntity> reports);

    void onSaved(BaseEntity response);

    void setSaving(boolean isSaving);

    /**
     * AttendanceListCallback passes childId, centreId and date into these three string parameters,
     * in that order.
     */
    void showAttendanceReports(List<ReportEntity> reports, String attendanceDate, String sessionName, String signature);

    void showItems(List<? extends BaseEntity> items);

    void setLoading(boolean isLoading);
}
