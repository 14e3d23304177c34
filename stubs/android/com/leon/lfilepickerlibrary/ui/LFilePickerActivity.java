// Stand-in for the LFilePicker library (com.leon.lfilepickerlibrary): lists the matching files of a folder; a tap returns its path.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_FILTER = "filter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        String[] filter = getIntent().getStringArrayExtra(EXTRA_FILTER);
        List<File> files = listFiles(path, filter);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title != null ? title : "文件选择");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView);
        TextView emptyView = new TextView(this);
        emptyView.setText("没有可选的文件");
        emptyView.setPadding(padding, padding, padding, padding);
        root.addView(emptyView);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(files.get(position).getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
            finish();
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    //the files in path whose names end in one of the extensions (any case), by name; the device path
    //of the primary external storage is taken as that storage wherever the host keeps it
    private static List<File> listFiles(String path, String[] extensions) {
        List<File> result = new ArrayList<>();
        // A null path lists nothing, and folders are neither shown nor entered. The library starts
        // at the root of external storage and lets the user browse into subfolders.
        File[] files = path == null ? null : new File(path.replaceFirst("^/storage/emulated/0(?=/|$)",
                Environment.getExternalStorageDirectory().getPath())).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && matches(file.getName(), extensions)) {
                result.add(file);
            }
        }
        return result;
    }

    private static boolean matches(String name, String[] extensions) {
        if (extensions == null) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
