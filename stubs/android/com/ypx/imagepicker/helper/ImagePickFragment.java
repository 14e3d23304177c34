// Stand-in for the ypx ImagePicker library: a headless fragment that asks the device for an image and copies it into the cache folder.
package com.ypx.imagepicker.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;

/**
 * Adds itself without a view to the given FragmentActivity and launches the stored intent, first
 * asking for CAMERA when a capture intent lacks that permission, then removes itself on the result
 * or a refusal. An OK result is copied on a worker thread into a new cache file, from the returned
 * URI or else from the "data" bitmap as JPEG, and the listener then gets one item on the main
 * thread. A cancelled result, a refused type or an IOException gives no callback.
 */
public class ImagePickFragment extends Fragment {
    private static final String TAG = "ImagePickFragment";
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private Intent intent;
    private Set<MimeType> refused;
    private OnImagePickCompleteListener listener;

    public static void start(Activity activity, Intent intent, Set<MimeType> refused,
                             OnImagePickCompleteListener listener) {
        ImagePickFragment fragment = new ImagePickFragment();
        fragment.intent = intent;
        fragment.refused = refused;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //keeps the listener when the screen turns while the gallery is open
        setRetainInstance(true);
        if (savedInstanceState != null || intent == null) {
            return;
        }
        //the camera app may only be asked for when a declared CAMERA permission is granted
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Context context = requireContext().getApplicationContext();
        OnImagePickCompleteListener callback = listener;
        finish();
        if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = copy(context, data);
                if (file != null) {
                    ArrayList<ImageItem> items = new ArrayList<>();
                    items.add(new ImageItem(file.getAbsolutePath()));
                    handler.post(() -> callback.onImagePickComplete(items));
                }
            } catch (IOException e) {
                Log.e(TAG, "copy failed", e);
            }
        }).start();
    }

    //the returned image as a cache file, or null when there is none or its type is refused
    private File copy(Context context, Intent data) throws IOException {
        Uri uri = data.getData();
        if (uri != null) {
            String type = context.getContentResolver().getType(uri);
            for (MimeType mimeType : refused) {
                if (mimeType.getMimeTypeName().equals(type)) {
                    return null;
                }
            }
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = newFile(context, extension == null ? "jpg" : extension);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return file;
        }
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) {
            return null;
        }
        File file = newFile(context, "jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static File newFile(Context context, String extension) {
        return new File(context.getCacheDir(), "picker_" + System.currentTimeMillis() + "." + extension);
    }

    private void finish() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
