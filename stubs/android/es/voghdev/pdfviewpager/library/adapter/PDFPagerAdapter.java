// Stand-in for the PdfViewPager library: one page per page of a PDF in the cache folder (pages are not drawn).
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {
    /** A page object's type entry; the page tree's "/Type /Pages" does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private final Context context;
    private int pageCount;

    /** Opens fileName in the cache folder and counts its pages; a file that can't be read has none. */
    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        try (RandomAccessFile file = new RandomAccessFile(new File(context.getCacheDir(), fileName), "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            Matcher matcher = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            while (matcher.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            pageCount = 0;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText("第 " + (position + 1) + " 页");
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.DKGRAY);
        page.setBackgroundColor(Color.WHITE);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Nothing stays open: the file is read once, in the constructor. */
    public void close() {
    }
}
