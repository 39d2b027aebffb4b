/*
 * Second wait-list step. When the view is built, it gathers the five day boxes of each of two
 * children in Monday-to-Friday order, sends Next taps to ClickDispatcher with this fragment, and
 * shows the second child's block when Add child is tapped. showMessage shows a short toast.
 */
package app.waitlist;

import app.clicks.ClickDispatcher;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** Wait list, step 2: one or two children with their days; Next goes to step 3. */
public final class WaitListStep2Fragment extends BaseFragment {
    /** The day boxes of child 1 and child 2, Monday to Friday. */
    public final List<CheckBox> cbDays1 = new ArrayList<>();
    /**
     * Both lists stay empty until onViewCreated fills them. Index 0 is Monday through index 4 for
     * Friday, following the id arrays below.
     */
    public final List<CheckBox> cbDays2 = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wait_list_step_2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of these ids fixes each day's index in cbDays1; cbDays2 uses the same order.
        for (int id : new int[] {R.id.wait_list_step_2_cb_day_mon_1, R.id.wait_list_step_2_cb_day_tue_1,
                R.id.wait_list_step_2_cb_day_wed_1, R.id.wait_list_step_2_cb_day_thu_1, R.id.wait_list_step_2_cb_day_fri_1}) {
            cbDays1.add(view.findViewById(id));
        }
        for (int id : new int[] {R.id.wait_list_step_2_cb_day_mon_2, R.id.wait_list_step_2_cb_day_tue_2,
                R.id.wait_list_step_2_cb_day_wed_2, R.id.wait_list_step_2_cb_day_thu_2, R.id.wait_list_step_2_cb_day_fri_2}) {
            cbDays2.add(view.findViewById(id));
        }
        view.findViewById(R.id.wait_list_step_2_btn_next).setOnClickListener(new ClickDispatcher(this));
        // This only makes child 2's block visible; nothing here hides it again.
        view.findViewById(R.id.wait_list_step_2_btn_add_child)
                .setOnClickListener(v -> view.findViewById(R.id.wait_list_step_2_ll_child_2).setVisibility(View.VISIBLE));
    }

    /**
     * stringRes must be a string resource id.
     */
    public void showMessage(int stringRes) {
        Toast.makeText(getContext(), stringRes, Toast.LENGTH_SHORT).show();
    }
}
