// Stand-in for the HR backend's file storage (uploads, contract PDFs, release file), kept in a temp folder.
package hrserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/** Files the server hands out: each is served by GET at {@link #base} + its name. */
class HrFiles {
    final Path dir;
    /** URL prefix of every served file, e.g. http://127.0.0.1:8080/hr/files/ */
    final String base;
    private final AtomicInteger seq = new AtomicInteger();

    HrFiles(String baseUrl) {
        try {
            dir = Files.createTempDirectory("hr-files");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = baseUrl + "files/";
    }

    /** Writes the file under that name and returns its URL. */
    String write(String name, byte[] bytes) {
        try {
            Files.write(dir.resolve(name), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return base + name;
    }

    /** Stores an upload under a new unique name (ASCII only, the extension kept) and returns its URL. */
    String store(String original, byte[] bytes) {
        String safe = original == null ? "" : original.replaceAll("[^A-Za-z0-9._-]", "_");
        return write("up" + seq.incrementAndGet() + "-" + (safe.isEmpty() ? "file" : safe), bytes);
    }

    /** A new name for a generated file, e.g. unique("signed-202", ".pdf") -> signed-202-3.pdf */
    String unique(String stem, String ext) {
        return stem + "-" + seq.incrementAndGet() + ext;
    }

    /** The stored file of that name, or null when there is none. */
    Path find(String name) {
        Path p = dir.resolve(name).normalize();
        return p.getParent().equals(dir) && Files.isRegularFile(p) ? p : null;
    }

    void deleteAll() {
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** A small solid-colour PNG (placeholder for seeded avatars, logos, ID photos, signatures). */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * A valid PDF of the given page count, written by hand. Every page shows the title, its page
     * number and the lines in the built-in CJK font STSong-Light (strings are UCS-2 hex); the
     * title is also the document's /Title. Objects: 1 catalog, 2 pages, 3-5 font, 6 info, then a
     * page and its content stream per page.
     */
    static byte[] pdf(String title, List<String> lines, int pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(7 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objs.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo"
                + " << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R /DW 1000 >>");
        objs.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        objs.add("<< /Title <FEFF" + hex(title) + "> /Producer (HR backend stand-in) >>");
        for (int i = 0; i < pages; i++) {
            StringBuilder s = new StringBuilder(text(22, 770, title));
            int y = 740;
            s.append(text(12, y, "第 " + (i + 1) + " 页，共 " + pages + " 页"));
            for (String l : lines) s.append(text(12, y -= 24, l));
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (8 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + s.length() + " >>\nstream\n" + s + "endstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.size()];
        for (int k = 0; k < objs.size(); k++) {
            offsets[k] = out.length();
            out.append(k + 1).append(" 0 obj\n").append(objs.get(k)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String text(int size, int y, String s) {
        return "BT /F1 " + size + " Tf 60 " + y + " Td <" + hex(s) + "> Tj ET\n";
    }

    private static String hex(String s) {
        StringBuilder h = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_16BE)) h.append(String.format("%02X", b));
        return h.toString();
    }
}
