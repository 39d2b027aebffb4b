// Stand-in: the pdf viewer's PDFView (no rendering here): fromStream gives a Configurator whose
// a() (load) reads the document into the view and reports its pages to b (onLoad).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    public byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public final class Configurator {
        private final InputStream stream;
        public OnLoadCompleteListener b;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void a() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            stream.close();
            document = out.toByteArray();
            Matcher page = Pattern.compile("/Type\\s*/Page\\b").matcher(new String(document, StandardCharsets.ISO_8859_1));
            int count = 0;
            while (page.find()) count++;
            int pages = count;
            // The listener hears of the load on the main thread, as the viewer's own loader tells it.
            if (b != null) new Handler(Looper.getMainLooper()).post(() -> b.loadComplete(pages));
        }
    }
}
