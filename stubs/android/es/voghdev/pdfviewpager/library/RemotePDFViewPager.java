// Stand-in for the PdfViewPager library: a ViewPager that downloads a PDF into the cache folder.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * The three-argument constructor streams the URL over HttpURLConnection on a "pdf-download" thread
 * into the cache file named by the URL's last segment. Each read posts onProgressUpdate, with a
 * total of -1 when the length is unknown, and then onSuccess follows, or onFailure on any
 * exception, all on the main thread.
 */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Downloads url off the main thread into the cache folder under
     * FileUtil.extractFileNameFromURL(url); progress, success and failure reach listener on the
     * main thread.
     */
    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final Handler main = new Handler(Looper.getMainLooper());
        final File cacheDir = context.getCacheDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File destination = new File(cacheDir, FileUtil.extractFileNameFromURL(url));
                    download(url, destination, listener, main);
                    final String path = destination.getAbsolutePath();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, path);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }, "pdf-download").start();
    }

    private static void download(String url, File destination, final DownloadFile.Listener listener, Handler main)
            throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            final int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int read;
                int done = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int progress = done;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(progress, total);
                        }
                    });
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
