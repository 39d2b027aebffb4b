package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ExoPlayer 2.x's StyledPlayerControlView (not served), under its shrunk member names:
 * a(view) is its control click handler, F0/K0 its playback-speed and audio-track settings adapters,
 * G0 the settings popup, f(adapter) shows an adapter in that popup.
 */
public class StyledPlayerControlView extends FrameLayout {
    public RecyclerView.Adapter<?> F0;
    public RecyclerView.Adapter<?> K0;
    public PopupWindow G0;
    /** The last control clicked, and the adapter last shown in the settings popup. */
    public View clicked;
    public RecyclerView.Adapter<?> shown;

    public StyledPlayerControlView(Context context) {
        super(context);
        G0 = new PopupWindow(context);
    }

    public static void a(StyledPlayerControlView controlView, View view) {
        controlView.clicked = view;
    }

    public void f(RecyclerView.Adapter<?> adapter) {
        shown = adapter;
    }

    /** A row of the settings list; r() is its position (0 speed, 1 audio). */
    public static class g_2 extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView this$0;

        public g_2(StyledPlayerControlView controlView, View itemView) {
            super(itemView);
            this$0 = controlView;
        }

        public int r() {
            return getAbsoluteAdapterPosition();
        }
    }
}
