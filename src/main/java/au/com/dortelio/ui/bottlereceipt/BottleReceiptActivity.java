/*
 * Bottle receipt form whose child and fridge-time fields all share one ClickHandler. The children
 * chosen elsewhere come back through onActivityResult, which stores them and names the first one
 * in the child field. initChildPopup then builds a popup of their names anchored to the
 * select-child image.
 */
package au.com.dortelio.ui.bottlereceipt;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

import app.listeners.ClickHandler;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A bottle receipt: the child (picked from TagPeopleActivity, request 107, or the popup) and the fridge time. */
public final class BottleReceiptActivity extends BaseActivity {
    public ArrayList<UserEntity> selectedChildren = new ArrayList<>();
    public ListPopupWindow childPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottle_receipt);
        ClickHandler handler = new ClickHandler(this);
        findCachedView(R.id.bottle_receipt_tv_name).setOnClickListener(handler);
        findCachedView(R.id.bottle_receipt_edt_child_name).setOnClickListener(handler);
        findCachedView(R.id.bottle_receipt_tv_fridge_time).setOnClickListener(handler);
        findCachedView(R.id.bottle_receipt_edt_fridge_time).setOnClickListener(handler);
        findCachedView(R.id.bottle_receipt_imv_select_child).setOnClickListener(handler);
    }

    /** The popup of the selected children, under the child image. */
    public void initChildPopup() {
        ArrayList<String> names = new ArrayList<>();
        // Names follow the order of selectedChildren, so a popup position matches an index in that
        // list.
        for (UserEntity child : selectedChildren) names.add(child.getName());
        childPopup = new ListPopupWindow(this);
        childPopup.setAnchorView(findCachedView(R.id.bottle_receipt_imv_select_child));
        childPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /** The picked child names the receipt; the popup is built again for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result, whatever its request code, is read as the picked children.
        if (resultCode != RESULT_OK) return;
        // The result must hold at least one child, since the first one names the receipt.
        selectedChildren = (ArrayList<UserEntity>) data.getSerializableExtra("intent_tag_people");
        // Dropping the popup keeps a stale list of names from showing; initChildPopup has to build
        // it again.
        childPopup = null;
        ((TextView) findCachedView(R.id.bottle_receipt_edt_child_name)).setText(selectedChildren.get(0).getName());
    }
}
