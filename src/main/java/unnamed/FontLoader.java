/*
 * Keeps one bitmap-font loader per resource path and turns strings into arrays of glyph indices.
 * getInstance hands out the shared loader for a path. The first toGlyphs call reads the resource
 * in order: a case flag, the character set as UTF, one width byte per character, then the strip
 * image, whose height becomes the glyph height. Later calls reuse those fields and only map
 * characters to indices, passing everything to an ImageRun.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class FontLoader {
    /**
     * Keyed by resource path, and entries are never removed here.
     */
    private static java.util.Hashtable cache = new java.util.Hashtable(); 
    private Image image;
    private String resourcePath;
    private String charset;
    private int glyphHeight;
    private byte widths[];
    private short offsets[];
    private boolean caseSensitive;
    private int spaceIndex;

    private FontLoader(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public ImageRun toGlyphs(String s) {
        if (image == null) {
            InputStream inputStream = null;
            try {
                inputStream = getClass().getResourceAsStream(resourcePath);
                if (inputStream == null) {
                    // A missing resource returns null and leaves image null, so the next call
                    // tries to load again.
                    return null;
                }

                DataInputStream dataInputStream = new DataInputStream(inputStream);
                caseSensitive = dataInputStream.readBoolean();
                charset = dataInputStream.readUTF();
                spaceIndex = charset.indexOf(' ');
                int charsetLength = charset.length();
                widths = new byte[charsetLength];
                offsets = new short[charsetLength];
                // Offsets are running sums of the widths: widths 3, 5, 4 give offsets 0, 3, 8.
                short length = 0;
                for (int i = 0; i < charsetLength; i++) {
                    widths[i] = dataInputStream.readByte();
                    offsets[i] = length;
                    length += widths[i];
                }
                
                // The image is decoded from the same stream right after the width table, so the
                // header reads above must come first.
                image = Image.createImage(inputStream);
                glyphHeight = image.getHeight();
                // Once image is set it alone guards this block, so the path is no longer needed.
                resourcePath = null;
            } catch (IOException ioexception) {
                return null;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException exception) {
                }
            }
        }

        // Input is lowercased before lookup, so uppercase letters match only lowercase entries in
        // the charset.
        if (!caseSensitive) {
            s = s.toLowerCase();
        }

        int num = s.length();
        int[] indices = new int[num];
        // A newline maps to -2, and a character absent from the charset gets -1 from indexOf.
        for (int i = num - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (c == '\n')
                indices[i] = -2;
            else {
                indices[i] = charset.indexOf(c);
            }
        }
        return new ImageRun(image, indices, offsets, widths, glyphHeight, spaceIndex, 1);
    }

    public static FontLoader getInstance(String FontLocation) {
        FontLoader cached = (FontLoader)cache.get(FontLocation);
        if (cached == null) {
            cached = new FontLoader(FontLocation);
            cache.put(FontLocation, cached);
        }
        return cached;
    }
}
