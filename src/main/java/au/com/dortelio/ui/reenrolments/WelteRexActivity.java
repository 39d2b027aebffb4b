/*
 * Builds the re-enrolment form and routes its events to listener objects that call back into this
 * activity. Three care-option checkboxes behave as one choice: onCheckBoxClicked clears the other
 * two, and onCheckboxCheckedChanged reshows the fields tied to the current choice. The session
 * area is inflated from a string array, one row per session, each with five weekday checkboxes.
 * The child spinner starts with only a prompt and is refilled when the presenter delivers
 * children. A successful submit shows a message and closes the form.
 */
package au.com.dortelio.ui.reenrolments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import adapters.ChildSpinnerAdapter;
import app.click.WelteRexPresenter;
import app.utils.DialogHelper;
import app.welterex.listeners.WelteRexCheckedChangeListener;
import app.welterex.listeners.WelteRexClickListener;
import app.welterex.listeners.WelteRexFieldClickListener;
import app.welterex.listeners.WelteRexOptionCheckedChangeListener;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;

/** The re-enrolment form: a child, date of birth, one care option, day sessions, a last day and a note. */
public class WelteRexActivity extends BaseActivity implements WelteRexView {
    /**
     * Weekday checkbox ids looked up inside every session row, Monday to Friday only.
     */
    private static final int[] DAYS = {R.id.re_enrolment_cb_mon, R.id.re_enrolment_cb_tue, R.id.re_enrolment_cb_wed,
            R.id.re_enrolment_cb_thu, R.id.re_enrolment_cb_fri};

    /**
     * Its view is set in onCreate before loadChildren, so the children reach showChildren.
     */
    private final WelteRexPresenter presenter = new WelteRexPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welte_rex);
        presenter.view = this;

        // Each listener takes this activity and an index, and one listener class serves several
        // views by that index.
        option(R.id.re_enrolment_cb_require).setOnClickListener(new WelteRexClickListener(this, 0));
        option(R.id.re_enrolment_cb_do_not_require).setOnClickListener(new WelteRexClickListener(this, 1));
        option(R.id.re_enrolment_cb_return).setOnClickListener(new WelteRexFieldClickListener(this, 0));
        option(R.id.re_enrolment_cb_require).setOnCheckedChangeListener(new WelteRexOptionCheckedChangeListener(this, 0));
        option(R.id.re_enrolment_cb_do_not_require).setOnCheckedChangeListener(new WelteRexOptionCheckedChangeListener(this, 1));
        option(R.id.re_enrolment_cb_return).setOnCheckedChangeListener(new WelteRexOptionCheckedChangeListener(this, 2));
        findViewById(R.id.re_enrolment_edt_dob).setOnClickListener(new WelteRexClickListener(this, 2));
        CustomEditText lastDay = findViewById(R.id.re_enrolment_edt_last_day);
        lastDay.setOnClickListener(new WelteRexFieldClickListener(this, 2));
        findViewById(R.id.re_enrolment_imv_last_day_clear).setOnClickListener(new WelteRexFieldClickListener(this, 1));
        lastDay.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // The clear icon shows only while the last-day field has text, whether the text
                // was set or cleared.
                findViewById(R.id.re_enrolment_imv_last_day_clear).setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.re_enrolment_btn_submit).setOnClickListener(new WelteRexClickListener(this, 3));

        // One row a session; its tag is the session's name, "" for a full session.
        LinearLayout sessions = findViewById(R.id.re_enrolment_ll_session);
        // One row per array entry. For example, entries "" and "AM" give a Full session row tagged
        // "" and an AM row tagged AM.
        for (String session : getResources().getStringArray(R.array.re_enrolment_sessions)) {
            // With attachToRoot false the row gets the container's layout params but is attached
            // only by addView below.
            ViewGroup row = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_re_enrolment_session, sessions, false);
            row.setTag(session);
            ((TextView) row.findViewById(R.id.re_enrolment_tv_session))
                    .setText(session.isEmpty() ? getString(R.string.re_enrolment_full_session) : session);
            // Every weekday checkbox in every row gets the same listener class with index 0.
            for (int day : DAYS) {
                ((CustomCheckbox) row.findViewById(day)).setOnCheckedChangeListener(new WelteRexCheckedChangeListener(this, 0));
            }
            sessions.addView(row);
        }
        // An empty list leaves only the prompt until the presenter's children arrive.
        showChildren(Collections.emptyList());
        presenter.loadChildren();
    }

    private CustomCheckbox option(int id) {
        return findViewById(id);
    }

    public WelteRexPresenter presenter() {
        return presenter;
    }

    /** The care options are one choice: ticking one clears the other two. */
    public void onCheckBoxClicked(CheckBox checkBox) {
        // Unticking changes nothing, so the form can end with no option ticked; only a tick clears
        // the rest. For example, ticking the return option while require is ticked leaves only
        // return ticked.
        if (!checkBox.isChecked()) return;
        for (int id : new int[]{R.id.re_enrolment_cb_require, R.id.re_enrolment_cb_do_not_require, R.id.re_enrolment_cb_return}) {
            if (id != checkBox.getId()) option(id).setChecked(false);
        }
    }

    /** Shows the fields that go with the chosen care option: the school year, or the reason and last day. */
    public void onCheckboxCheckedChanged(CustomCheckbox checkbox) {
        // Visibility is derived from both states on every call, so the result does not depend on
        // the order of changes. With only return ticked, all four fields are hidden.
        boolean require = option(R.id.re_enrolment_cb_require).isChecked();
        boolean leaving = option(R.id.re_enrolment_cb_do_not_require).isChecked();
        findViewById(R.id.re_enrolment_spn_year).setVisibility(require ? View.VISIBLE : View.GONE);
        findViewById(R.id.re_enrolment_edt_reason).setVisibility(leaving ? View.VISIBLE : View.GONE);
        CustomEditText lastDay = findViewById(R.id.re_enrolment_edt_last_day);
        lastDay.setVisibility(leaving ? View.VISIBLE : View.GONE);
        // The clear icon needs both the leaving option and some text, the same rule the text
        // watcher applies.
        findViewById(R.id.re_enrolment_imv_last_day_clear)
                .setVisibility(leaving && lastDay.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void showError(int stringRes) {
        DialogHelper.showMessageDialog(this, getString(stringRes));
    }

    @Override
    public void showChildren(List<UserEntity> children) {
        ((Spinner) findViewById(R.id.re_enrolment_spn_child_name))
                .setAdapter(new ChildSpinnerAdapter<>(getString(R.string.re_enrolment_select_child), children));
    }

    @Override
    public void onWelteRexSubmitted() {
        showMessage(R.string.re_enrolment_sent);
        // The form closes right after the confirmation is shown.
        finish();
    }
}
