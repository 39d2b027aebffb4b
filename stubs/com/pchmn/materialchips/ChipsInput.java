package com.pchmn.materialchips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the material chips input view (com.pchmn.materialchips): the chips the user picked. */
public class ChipsInput extends LinearLayout {

    private final List<String> selected = new ArrayList<>();

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChip(String label, String info) {
        selected.add(label);
    }

    /** Offers the labels as chips to pick; a tap on one picks it once. */
    public void setFilterableList(List<String> labels) {
        for (String label : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(label);
            chip.setPadding(0, 0, 24, 0);
            // A picked chip greys out and can't be picked twice.
            chip.setOnClickListener(v -> {
                addChip(label, null);
                v.setEnabled(false);
            });
            addView(chip);
        }
    }

    public List<String> getSelectedChipList() {
        return selected;
    }
}
