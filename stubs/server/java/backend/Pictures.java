/*
 * Part of the backend stand-in (see Backend): the pictures that data.json names by path
 * (/static/..., answered as URLs of this server: brand logos, car images, banners, plan logos, example
 * photos). The real pictures can't be had: every name under static/ answers a placeholder, a small
 * PNG of one solid colour worked out from the name, so different names look different. The PNG is
 * made here (zlib from java.util.zip, no AWT).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Pictures {

    static final int WIDTH = 160;
    static final int HEIGHT = 120;

    Pictures(Backend b) {
        // Names may hold '/', which {name} doesn't match: the pattern takes the rest of the path.
        b.route("GET", "static/.+", false, r -> {
            String name = r.exchange.getRequestURI().getPath().substring("/static/".length());
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Content-Type", "image/png");
            headers.put("Cache-Control", "max-age=86400");
            return new Backend.Raw(200, png(colour(name)), headers);
        });
    }

    /** An RGB colour from the name, each part between 48 and 207 so it is neither black nor white. */
    static int[] colour(String name) {
        CRC32 crc = new CRC32();
        crc.update(name.getBytes(StandardCharsets.UTF_8));
        long v = crc.getValue();
        return new int[]{48 + (int) (v & 0xff) % 160, 48 + (int) (v >> 8 & 0xff) % 160, 48 + (int) (v >> 16 & 0xff) % 160};
    }

    /** A WIDTH x HEIGHT PNG (8-bit RGB) filled with the colour. */
    static byte[] png(int[] rgb) throws IOException {
        // 每行：过滤类型 0，然后每个像素 R G B
        byte[] row = new byte[1 + WIDTH * 3];
        for (int x = 0; x < WIDTH; x++) {
            row[1 + x * 3] = (byte) rgb[0];
            row[2 + x * 3] = (byte) rgb[1];
            row[3 + x * 3] = (byte) rgb[2];
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < HEIGHT; y++) zip.write(row);
        }

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(WIDTH);
        h.writeInt(HEIGHT);
        h.writeByte(8);     // bit depth
        h.writeByte(2);     // colour type: RGB
        h.writeByte(0);     // compression
        h.writeByte(0);     // filter
        h.writeByte(0);     // no interlace

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(o, "IHDR", header.toByteArray());
        chunk(o, "IDAT", pixels.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A PNG chunk: length, type, data and the CRC of type and data. */
    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
