/*
 * Lets a parent sign children in or out for today. SignInFragment drives the flow through local
 * broadcasts. An attendance broadcast records whether this round is a sign-out. A child-checked
 * broadcast selects that child, loads its attendance and starts the incident check through the
 * presenter. When the presenter's loading ends with a child still pending, a signature dialog
 * opens, and its drawn bitmap is handed to the uploader. Save sends the comment for the selected
 * report, and each saving change reloads the day's reports into the fragment.
 */
package au.com.dortelio.ui.parentsignchildrenin;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.click.SignInFragment;
import app.report.ReportAdapter;
import app.clicks.ClickDispatcher;
import app.signin.DateComparator;
import app.signin.ReportPresenter;
import app.signin.ReportView;
import app.signin.SignatureUploadListener;
import app.utils.ImageUploader;
import app.utils.UserSession;
import attendancelist.AttendanceAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;
import au.com.dortelio.ui.view.SignatureView;
import listeners.ItemClickListener;

/** A parent signs the children in: a ticked child (SignInFragment) is checked for unsigned incident reports, then signs; its attendance and a comment. */
public class ParentSignChildrenInActivity extends BaseActivity implements ReportView, ItemClickListener {
    private final ReportPresenter presenter = new ReportPresenter();
    /**
     * Today's date as yyyy-MM-dd, fixed when the activity is built. Every request from this screen
     * uses this same day, even if the screen stays open past midnight.
     */
    private final String attendanceDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    /** The child whose sign-in waits for the injury check. */
    private ReportEntity pending;
    /**
     * The last ticked child's report, whose id save sends. Unlike pending, it is not cleared when
     * the dialog opens.
     */
    private ReportEntity selected;
    private final SignInFragment signIn = new SignInFragment();
    /**
     * Set only by the attendance broadcast; it picks the dialog title between sign-out and
     * sign-in.
     */
    private boolean signingOut;
    /**
     * The child id from the last attendance load, passed on when a day or entry is tapped.
     */
    private String attendanceChild;
    /** SignInFragment's broadcasts: a ticked child (its id under intent_attendance_sign_out), then whether the ticked children sign out. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only two actions, so anything that is not the attendance action
            // is a child-checked broadcast.
            if (intent.getAction().equals("intent_filter_attendance")) {
                signingOut = intent.getBooleanExtra("intent_attendance_sign_out", false);
                return;
            }
            String childId = intent.getStringExtra("intent_attendance_sign_out");
            // Matches the broadcast id against the fragment's items. With several matches the last
            // one wins; with none, selected and pending keep their earlier values.
            for (Object child : signIn.items) {
                if (((ReportEntity) child).getChildId().equals(childId)) selected = pending = (ReportEntity) child;
            }
            // Both requests use the same child and date. pending is consumed later in setLoading,
            // not here.
            presenter.loadAttendance(childId, UserSession.getCentreId(), attendanceDate);
            presenter.checkInjuries(ParentSignChildrenInActivity.this, childId, attendanceDate, UserSession.getCentreId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_sign_children_in);
        // Set before loadReports, so the first result reaches showReports.
        presenter.view = this;
        findViewById(R.id.parent_sign_in_edt_time).setOnClickListener(new ClickDispatcher(this));
        findViewById(R.id.parent_sign_in_btn_save).setOnClickListener(v -> {
            if (selected != null) {
                presenter.saveReport(selected.getId(),
                        ((EditText) findViewById(R.id.parent_sign_in_edt_comments)).getText().toString());
            }
        });
        replaceFragment(signIn, false);
        IntentFilter filter = new IntentFilter("intent_filter_child_checked");
        filter.addAction("intent_filter_attendance");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        presenter.loadReports(attendanceDate);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    public ReportPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showReports(List<ReportEntity> reports) {
        // A null list leaves the fragment showing what it had.
        if (reports == null) {
            return;
        }
        // Sorts the caller's list in place before the fragment gets it together with the current
        // user's id.
        Collections.sort(reports, DateComparator.INSTANCE);
        signIn.showChildren(UserSession.getUserId(), reports);
    }

    @Override
    public void onSaved(BaseEntity response) {
        // Only a result of exactly "updated" shows the confirmation; a null response or any other
        // result is silent.
        if (response != null && "updated".equals(response.getResult())) {
            showMessage(R.string.parent_sign_in_saved);
        }
    }

    @Override
    public void setSaving(boolean isSaving) {
        // Runs for true and false alike, so each change of saving state reloads the day's reports.
        presenter.loadReports(attendanceDate);
    }

    @Override
    public void showAttendanceReports(List<ReportEntity> reports, String childId, String centreId, String date) {
        attendanceChild = childId;
        // The same list feeds two new adapters on every load, a day list and an entry list. Both
        // send their clicks to onItemClick.
        AttendanceAdapter days = new AttendanceAdapter();
        days.listener = this;
        days.setItems(reports);
        ((RecyclerView) findViewById(R.id.parent_sign_in_rv_attendance)).setAdapter(days);
        ReportAdapter entries = new ReportAdapter(this);
        entries.listener = this;
        entries.setItems(reports);
        ((RecyclerView) findViewById(R.id.parent_sign_in_rv_entries)).setAdapter(entries);
    }

    /** A day of the child's attendance (or an entry's icon) opens the child's attendance by week. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        // The tapped item and position are ignored; only the child of the last attendance load is
        // passed on.
        startActivity(new Intent(this, AttendanceDetailActivity.class).putExtra("intent_injury_child", attendanceChild));
    }

    /** No request of this screen answers with items. */
    @Override
    public void showItems(List<? extends BaseEntity> items) {
    }

    /** Loading stays on while an unsigned incident report waits; when it ends, the sign-in goes on. */
    @Override
    public void setLoading(boolean isLoading) {
        findViewById(R.id.parent_sign_in_pb).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Whichever request ends loading first opens the dialog. Clearing pending right after
        // means a later false call does not open a second one.
        if (!isLoading && pending != null) {
            showSignatureDialog(pending);
            pending = null;
        }
    }

    private void showSignatureDialog(ReportEntity report) {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_parent_sign, null);
        SignatureView signatureView = content.findViewById(R.id.parent_sign_signature);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(signingOut ? R.string.parent_sign_out : R.string.parent_sign_in_sign, report.getChild()))
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // The click listener goes on the shown dialog's button in place of the null one. A tap
        // with an empty pad then shows a message and leaves the dialog open instead of dismissing
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (signatureView.isEmpty()) {
                showMessage(R.string.must_sign_signature);
                return;
            }
            Bitmap bitmap = signatureView.getSignaturePad().getSignatureBitmap();
            // Loading is shown before the upload. The listener gets the bitmap, the dialog, this
            // screen, the child and the date to handle the upload's outcome.
            showLoading();
            ImageUploader.INSTANCE.uploadSignature(this, bitmap,
                    new SignatureUploadListener(bitmap, dialog, this, report.getChildId(), attendanceDate));
        });
    }
}
