// Stand-in for the drag-list library's BoardView (com.woxthebox:draglistview, not served): a plain
// view group; the app only reads and writes its tag.
package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BoardView extends FrameLayout {
    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
