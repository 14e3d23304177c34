// Stand-in for the PdfViewPager library: the cache file name of a downloaded PDF.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment, e.g. "http://h/files/a.pdf" gives "a.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
