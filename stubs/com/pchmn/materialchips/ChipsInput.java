package com.pchmn.materialchips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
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

    public List<String> getSelectedChipList() {
        return selected;
    }
}
