// Stand-in for the Luban library (top.zibin.luban): shrinks a large image into the cache folder off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * launch posts onStart and then works on a new thread. A file that the filter rejects, or that is
 * at most ignoreBy KB, is passed on unchanged. Any other file is decoded with a power-of-two
 * sample size that brings its longer side to at most 1280 pixels, then written to the cache folder
 * as a quality-60 JPEG. onSuccess or onError follows on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private String path;
    private int ignoreBy = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    //size in KB up to which a file is passed on as it is
    public Luban ignoreBy(int size) {
        this.ignoreBy = size;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onStart());
        new Thread(() -> {
            try {
                File source = new File(path);
                File result = source;
                if ((predicate == null || predicate.apply(path)) && source.length() > ignoreBy * 1024L) {
                    result = compress(source);
                }
                File file = result;
                handler.post(() -> listener.onSuccess(file));
            } catch (Throwable e) {
                handler.post(() -> listener.onError(e));
            }
        }).start();
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
