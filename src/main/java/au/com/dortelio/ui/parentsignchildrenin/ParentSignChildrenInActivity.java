package au.com.dortelio.ui.parentsignchildrenin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.clicks.ClickDispatcher;
import app.signin.DateComparator;
import app.signin.ReportPresenter;
import app.signin.ReportView;
import app.signin.SignatureUploadListener;
import app.utils.ImageUploader;
import app.utils.UserSession;
import au.com.dortelio.entity.AttendanceEntity;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.SignatureView;

/** A parent signs the children in: today's reports, each child's attendance and a comment. */
public class ParentSignChildrenInActivity extends BaseActivity implements ReportView {
    private final ReportPresenter presenter = new ReportPresenter();
    private final String attendanceDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    /** The child whose sign-in waits for the injury check. */
    private ReportEntity pending;
    private ReportEntity selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_sign_children_in);
        presenter.view = this;
        findViewById(R.id.parent_sign_in_edt_time).setOnClickListener(new ClickDispatcher(this));
        findViewById(R.id.parent_sign_in_btn_save).setOnClickListener(v -> {
            if (selected != null) {
                presenter.saveReport(selected.getId(),
                        ((EditText) findViewById(R.id.parent_sign_in_edt_comments)).getText().toString());
            }
        });
        presenter.loadReports(attendanceDate);
    }

    public ReportPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showReports(List<ReportEntity> reports) {
        LinearLayout list = findViewById(R.id.parent_sign_in_ll_reports);
        list.removeAllViews();
        if (reports == null) {
            return;
        }
        Collections.sort(reports, DateComparator.INSTANCE);
        for (ReportEntity report : reports) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_parent_sign_in, list, false);
            ((TextView) row.findViewById(R.id.item_parent_sign_in_tv_name)).setText(report.getChild());
            row.findViewById(R.id.item_parent_sign_in_tv_signed).setVisibility(
                    report.getSignatureIn() == null || report.getSignatureIn().isEmpty() ? View.GONE : View.VISIBLE);
            row.findViewById(R.id.item_parent_sign_in_btn_sign).setOnClickListener(v -> {
                selected = report;
                pending = report;
                presenter.checkInjuries(this, report.getChildId(), attendanceDate, UserSession.getCentreId());
            });
            row.findViewById(R.id.item_parent_sign_in_btn_attendance).setOnClickListener(v -> {
                selected = report;
                presenter.loadAttendance(report.getChildId(), UserSession.getCentreId(), attendanceDate);
            });
            list.addView(row);
        }
    }

    @Override
    public void onSaved(BaseEntity response) {
        if (response != null && "updated".equals(response.getResult())) {
            showMessage(R.string.parent_sign_in_saved);
        }
    }

    @Override
    public void setSaving(boolean isSaving) {
        presenter.loadReports(attendanceDate);
    }

    @Override
    public void showAttendanceReports(List<ReportEntity> reports, String childId, String centreId, String date) {
        LinearLayout list = findViewById(R.id.parent_sign_in_ll_attendance);
        list.removeAllViews();
        if (reports == null) {
            return;
        }
        for (ReportEntity report : reports) {
            int signedIn = 0;
            int signedOut = 0;
            for (AttendanceEntity attendance : report.getAttendances()) {
                if (attendance.signatureIn != null && !attendance.signatureIn.isEmpty()) signedIn++;
                if (attendance.signatureOut != null && !attendance.signatureOut.isEmpty()) signedOut++;
            }
            TextView row = new TextView(this);
            row.setText(getString(R.string.parent_sign_in_attendance_row, report.getAttendanceDate(), signedIn, signedOut));
            list.addView(row);
        }
    }

    /** No request of this screen answers with items. */
    @Override
    public void showItems(List<? extends BaseEntity> items) {
    }

    /** Loading stays on while an unsigned incident report waits; when it ends, the sign-in goes on. */
    @Override
    public void setLoading(boolean isLoading) {
        findViewById(R.id.parent_sign_in_pb).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading && pending != null) {
            showSignatureDialog(pending);
            pending = null;
        }
    }

    private void showSignatureDialog(ReportEntity report) {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_parent_sign, null);
        SignatureView signatureView = content.findViewById(R.id.parent_sign_signature);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(report.getChild())
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (signatureView.isEmpty()) {
                showMessage(R.string.must_sign_signature);
                return;
            }
            Bitmap bitmap = signatureView.getSignaturePad().getSignatureBitmap();
            showLoading();
            ImageUploader.INSTANCE.uploadSignature(this, bitmap,
                    new SignatureUploadListener(bitmap, dialog, this, report.getChildId(), attendanceDate));
        });
    }
}
