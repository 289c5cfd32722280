// Local replacement server (stands in for the app's media hosts): audio, images and video made in
// code. Art is a plain placeholder of one colour per item; audio is a short silent WAV.
package localserver;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Res;
import localserver.Store.Single;
import localserver.Store.Track;
import localserver.Store.User;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static localserver.Store.m;

final class Media {
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
    /**
     * Every track and single streams this same two-second clip, whatever duration the store gives
     * it, where the real media host serves each recording's own audio.
     */
    private static final byte[] AUDIO = wav(2);
    private static final byte[] VIDEO = video();

    static void register(LocalServer s, Store st) {
        s.on("GET", "/media/img/([A-Za-z0-9]+)/([a-z0-9]+)\\.png", r -> {
            int[] size = size(r.g(2));
            return new Res(200, "image/png", IMAGES.computeIfAbsent(r.g(1) + "/" + r.g(2), k -> png(r.g(1), size[0], size[1])));
        });
        s.on("GET", "/media/avatar/(\\d+)-(\\d+)\\.jpg", r -> {
            synchronized (st) {
                User u = st.user(r.id(1));
                if (u == null || u.avatar == null) throw Api.notFound();
                return new Res(200, "image/jpeg", u.avatar);
            }
        });
        // Streaming counts a play unless increment=0; download=1 counts a download.
        s.on("GET", "/media/audio/(\\d+)\\.wav", r -> {
            synchronized (st) {
                int id = r.id(1);
                Track t = st.tracks.get(id);
                Single single = st.singles.get(id);
                if (t == null && single == null) throw Api.notFound();
                boolean play = !"0".equals(r.p("increment")), download = "1".equals(r.p("download"));
                if (t != null) {
                    if (play) t.plays++;
                    if (download) t.downloads++;
                    if (play) st.events.add(new long[]{t.album.id, st.now()});
                } else {
                    if (play) single.plays++;
                    if (download) single.downloads++;
                }
            }
            return new Res(200, "audio/wav", AUDIO);
        });
        s.on("GET", "/media/video/(\\d+)\\.mp4", r -> {
            synchronized (st) {
                if (!st.videos.containsKey(r.id(1))) throw Api.notFound();
            }
            return new Res(200, "video/mp4", VIDEO);
        });
    }

    /** Named sizes are square; numbers are 16:9 video thumbnail heights (capped, the art is plain anyway). */
    private static int[] size(String name) {
        return switch (name) {
            case "large" -> new int[]{600, 600};
            case "medium" -> new int[]{300, 300};
            case "thumb", "small" -> new int[]{150, 150};
            case "tiny" -> new int[]{50, 50};
            case "desktop" -> new int[]{1200, 400};
            default -> {
                if (!name.matches("\\d{1,4}")) throw new Fail(404, m("message", "Not found"));
                int h = Math.min(Integer.parseInt(name), 360);
                yield new int[]{h * 16 / 9, h};
            }
        };
    }

    private static byte[] png(String key, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65536f, 0.55f, 0.75f);
        int[] row = new int[w];
        Arrays.fill(row, rgb);
        for (int y = 0; y < h; y++) img.setRGB(0, y, w, 1, row, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** 8 kHz, 8-bit mono PCM silence. */
    private static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** An MP4 header box and an empty media box: bytes with a video type, nothing to decode. */
    private static byte[] video() {
        ByteBuffer b = ByteBuffer.allocate(32);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    /** The content of the multipart/form-data part with this name, or null. */
    static byte[] multipartPart(String contentType, byte[] body, String name) {
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || at < 0) return null;
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int next = indexOf(body, boundary, start + boundary.length);
            if (next < 0) return null;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) return null;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"" + name + "\"")) return Arrays.copyOfRange(body, headEnd + 4, next - 2);
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
