package app.game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Decodes a GIF stream into full-screen frames, composing each onto earlier ones by disposal code,
 * then packs them into one grid texture.
 */
public class GifDecoder {
  protected FrameImage previousImage;
  protected int transparentIndex;
  protected short[] prefix;
  protected byte[] suffix;
  protected byte[] pixelStack;
  protected byte[] pixels;
  protected Vector<Frame> frames;
  protected int frameCount;
  protected InputStream input;
  protected int status;
  protected int width; // full image width
  protected int height; // full image height
  protected boolean hasGlobalColorTable;
  protected int globalColorTableSize; // actual colTab size
  protected int[] globalColorTable; // global color table
  protected int[] localColorTable; // local color table
  protected int[] activeColorTable; // current color table
  protected int bgColorIndex; // background color index
  protected int bgColor; // background color
  protected int lastBgColor; // previous bg color
  protected int pixelAspect; // pixel aspect ratio
  protected boolean hasLocalColorTable; // local color table flag
  protected boolean interlace; // interlace flag
  protected int localColorTableSize; // actual colTab size
  protected int frameX; // current frame offset from left
  protected int frameY; // frame top offset
  protected int frameWidth; // frame width
  protected int frameHeight; // frame height
  protected int lastX; // prev frame top left corner x
  protected int lastY; // prev frame top left corner y
  protected int lastWidth; // previous frame width
  protected int lastHeight; // previous frame height
  protected FrameImage currentImage; // current frame
  protected int loopCount = 1; // iterations
  protected byte[] block = new byte[256]; // current data block
  protected int blockSize = 0; // block size
  protected int disposalMethod = 0;
  protected int lastDisposal = 0;
  protected boolean hasTransparency = false; // use transparent color
  protected int delay = 0; // delay in milliseconds

  /**
   * Reads and closes the stream, then builds the frame grid; at least one frame must have decoded.
   */
  public static Animation<b1.h_2> read(Animation.PlayMode playMode, InputStream is) {
    GifDecoder decoder = new GifDecoder();
    decoder.readStream(is);
    return decoder.decodeFrames(playMode);
  }

  protected void decodeLzw() {
    // Expand LZW-compressed pixels into the pixel array.
    final int clear;
    final int end;
    int oldCode = -1;
    int available;
    int top = 0;
    int firstChar = 0;
    int dataSize;
    int codeSize;
    int codeMask;
    int bits = 0;
    int datum = 0;
    int bi = 0;
    final int size = frameWidth * frameHeight;

    if (pixels == null || pixels.length < size) {
      pixels = new byte[size]; // allocate new pixel array if null or smaller than needed
    }
    if (prefix == null) {
      prefix = new short[MaxStackSize];
    }
    if (suffix == null) {
      suffix = new byte[MaxStackSize];
    }
    if (pixelStack == null) {
      pixelStack = new byte[MaxStackSize + 1];
    }

    // Initialize GIF data stream decoder.
    dataSize = readByte();
    // With a minimum code size of 8, clear is 256, end is 257, the first free table entry is 258
    // and codes start 9 bits wide.
    clear = 1 << dataSize;
    end = clear + 1;
    available = clear + 2;
    oldCode = -1;
    codeSize = dataSize + 1;
    codeMask = (1 << codeSize) - 1;
    for (int code = 0; code < clear; code++) {
      prefix[code] = 0;
      suffix[code] = (byte)code;
    }

    // Decode GIF pixel stream.
    int bytesLeft = 0;
    int px = 0;
    loop:
    while (px < size) {
      if (top == 0) {
        if (bits < codeSize) {
          // Load bytes until there are enough bits for a code.
          if (bytesLeft == 0) {
            // Read a new data block.
            bytesLeft = readBlock();
            if (bytesLeft <= 0) {
              break;
            }
            bi = 0;
          }
          // Bytes are packed least significant bit first, so each new byte goes above the bits
          // already held.
          datum += (block[bi] & 0xff) << bits;
          bits += 8;
          bi++;
          bytesLeft--;
          continue;
        }
        // Get the next code.
        int code = datum & codeMask;
        datum >>= codeSize;
        bits -= codeSize;

        // Interpret the code
        if ((code > available) || (code == end)) {
          break;
        }
        if (code == clear) {
          // Reset decoder.
          codeSize = dataSize + 1;
          codeMask = (1 << codeSize) - 1;
          available = clear + 2;
          oldCode = -1;
          continue;
        }
        // The first code after a clear is emitted as its suffix byte alone and adds no table
        // entry.
        if (oldCode == -1) {
          pixelStack[top++] = suffix[code];
          oldCode = code;
          firstChar = oldCode;
          continue;
        }
        int inCode = code;
        // A code equal to the next free entry is not in the table yet; its string is the previous
        // string plus that string's first byte.
        if (code == available) {
          pixelStack[top++] = (byte)firstChar;
          code = oldCode;
        }
        // Walks the prefix chain pushing bytes last to first, so popping the stack yields them in
        // order.
        while (code > clear) {
          pixelStack[top++] = suffix[code];
          code = prefix[code];
        }
        firstChar = suffix[code] & 0xff;

        // Add a new string to the string table,
        if (available >= MaxStackSize) {
          break;
        }
        pixelStack[top++] = (byte)firstChar;
        prefix[available] = (short)oldCode;
        suffix[available] = (byte)firstChar;
        available++;
        // Widens codes once the next entry no longer fits: available 512 with mask 511 gives code
        // size 10 and mask 1023.
        if ((available & codeMask) == 0 && available < MaxStackSize) {
          codeSize++;
          codeMask += available;
        }
        oldCode = inCode;
      }

      // Pop a pixel off the pixel stack.
      top--;
      pixels[px++] = pixelStack[top];
    }
    // Truncated data leaves the rest of the frame as index 0.
    while(px < size) {
      pixels[px] = 0;
      px++;
    }
  }

  protected boolean hasError() {
    return (status != STATUS_OK);
  }

  /**
   * Creates new frame image from current data (and previous frames as specified
   * by their disposition codes).
   */
  protected void buildFrame() {
    int[] dest;
    int lineEnd, y, lineStart;
    int dpos;
    int col;
    int i;
    int pass;
    int inc;
    int iline;
    int colorIndex;

    // Canvas covers the whole logical screen, not just this frame's rectangle, and holds ARGB
    // values.
    dest = new int[this.width * this.height];
    if (lastDisposal > 0) {
      // Restore-to-previous uses the frame before last; frameCount already counts the current
      // frame, so with 3 frames n is 1 and frame 0 is used.
      if (lastDisposal == 3) {
        // use image before last
        int n = frameCount - 2;
        if (n > 0) {
          previousImage = getFrame(n - 1);
        } else {
          previousImage = null;
        }
      }
      if (previousImage != null) {
        previousImage.readPixels(dest, 0, width, 0, 0, width, height);
        // copy pixels
        if (lastDisposal == 2) {
          // fill last image rect area with background color
          int c = 0;
          // The cleared area becomes 0, fully transparent, when the current frame uses
          // transparency.
          if (!hasTransparency) {
            c = lastBgColor;
          }
          for (int in = 0; in < lastHeight; in++) {
            int off = (lastY + in) * width + lastX;
            int len = off + lastWidth;
            while(off < len) {
              dest[off] = c;
              off++;
            }
          }
        }
      }
    }
    // copy each source line to the appropriate place in the destination
    int color;
    pass = 1;
    inc = 8;
    iline = 0;
    for (i = 0; i < frameHeight; i++) {
      y = i;
      // Rows arrive as every 8th from 0, every 8th from 4, every 4th from 2, then every 2nd from
      // 1; 10 rows come as 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
      if (interlace) {
        // interlaced rows arrive in four passes
        // A pass that starts below a short frame is skipped.
        while (iline >= frameHeight) {
          pass++;
          switch (pass) {
            case 2:
              iline = 4;
              break;
            case 3:
              iline = 2;
              inc = 4;
              break;
            case 4:
              iline = 1;
              inc = 2;
              break;
          }
        }
        y = iline;
        iline += inc;
      }
      y += frameY; // start at top of image
      if (y < height) {
        lineStart = frameX + y * width; // start of line in dest
        lineEnd = lineStart + frameWidth; // end of dest line
        // Clips at the screen's right edge; width + y * width is the start of the next screen row.
        if (width + y * width < lineEnd) {
          lineEnd = width + y * width; // past dest edge
        }
        dpos = lineStart;
        // Source row i in stored order; interlacing only changes the destination row.
        col = frameWidth * i;
        while(dpos < lineEnd) {
          colorIndex = pixels[col] & 0xff;
          color = activeColorTable[colorIndex];
          // A 0 entry, the transparent index or a table slot beyond the colours read, leaves the
          // underlying pixel unchanged.
          if (color != 0) {
            dest[dpos] = color;
          }
          col++;
          dpos++;
        }
      }
    }
    this.currentImage = new FrameImage(dest, width, height, a1.k_2.c_2.RGBA8888);
  }

  protected void skipBlocks() {
    do {
      readBlock();
    } while ((blockSize > 0) && !hasError());
  }

  /**
   * Reads Netscape extension to obtain iteration count
   */
  protected void readNetscapeExtension() {
    int low;
    int high;
    do {
      readBlock();
      // Sub-block 1 carries a 16-bit little-endian count: bytes 1, 5, 0 give 5.
      if (block[0] == 1) {
        // loop count sub-block
        low = block[1] & 0xff;
        high = block[2] & 0xff;
        loopCount = (high << 8) | low;
      }
    } while ((blockSize > 0) && !hasError());
  }

  protected int readShort() {
    // read 16-bit value, LSB first
    return readByte() | (readByte() << 8);
  }

  /**
   * Resets frame state for reading next image.
   */
  protected void resetFrameState() {
    // Saves this frame's disposal, rectangle and image for the next buildFrame; it runs after the
    // frame is stored.
    lastDisposal = disposalMethod;
    lastX = frameX;
    lastY = frameY;
    lastWidth = frameWidth;
    lastHeight = frameHeight;
    previousImage = currentImage;
    lastBgColor = bgColor;
    disposalMethod = 0;
    hasTransparency = false;
    delay = 0;
    localColorTable = null;
  }

  /**
   * A simple canvas for a frame
   */
  private static class FrameImage extends a1.k_2 {


    FrameImage(int w, int h, a1.k_2.c_2 type) {
      super(w, h, type);
    }

    /**
     * Input is ARGB; 0xFF112233 is stored as 0x112233FF.
     */
    FrameImage(int[] argb32Data, int w, int h, a1.k_2.c_2 type) {
      super(w, h, type);
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          // ARGB to RGBA
          final int argb = argb32Data[y * w + x];
          int alpha = argb >> 24 & 0xFF;
          int rgba = argb << 8 & 0xffffff00 | alpha;
          m(x, y, rgba);
        }
      }
    }


    void readPixels(int[] dst, int dstOff, int dstStride, int x, int y, int w, int h) {
      final ByteBuffer pixels = B();
      for (int row = y; row < y + h; row++) {
        int dst2 = dstOff; // write destination
        for (int x2 = x; x2 < x + w; x2++) {
          int pos = (row * w + x2) * 4;
          int color = pixels.getInt(pos); // RGBA8888 int format (0xRRGGBBAA)
          // shift to the ARGB format
          int alpha = color & 0xFF; // extract A
          int argb = (color >> 8) & 0x00ffffff; // RGB
          argb = argb | ((alpha << 24) & 0xff000000); // ARGB
          dst[dst2++] = argb; // write ARGB
        }
        dstOff += dstStride;
      }
    }
  }

  private static class Frame {
    public FrameImage image;
    public int delay;

    public Frame(FrameImage image, int delay) {
      this.image = image;
      this.delay = delay;
    }
  }

  /**
   * Grid uses cols = floor(sqrt(n)), adding rows until all fit: 10 frames give 3 columns by 4
   * rows, 2 cells empty.
   */
  public Animation<b1.h_2> decodeFrames(Animation.PlayMode playMode) {

    final int frameCount = getFrameCount();

    a1.k_2 firstFrame = getFrame(0);

    final int w = firstFrame.C();
    final int h = firstFrame.A();

    final int cols = (int)Math.sqrt(frameCount);
    int rows = cols;

    while (rows * cols < frameCount) {
      rows++;
    }

    a1.k_2 pixmap = new a1.k_2(w * cols, h * rows, a1.k_2.c_2.RGBA8888);


    for (int i = 0; i < cols; i++) {
      for (int j = 0; j < rows; j++) {
        // Column-major: frame k sits in column k / rows, row k % rows. The second loop walks the
        // same order so sprites stay in frame order.
        int index = i * rows + j;

        if (index >= frameCount) {
          continue;
        }

        a1.k_2 frame = getFrame(index);
        pixmap.s(frame, i * w, j * h);
      }
    }

    a1.m_2 texture = new a1.m_2(pixmap);

    Array<b1.h_2> frames = new Array<>();

    for (int i = 0; i < cols; i++) {
      for (int j = 0; j < rows; j++) {

        if (i * rows + j >= frameCount) {
          continue;
        }

        b1.h_2 sprite = new b1.h_2(texture, i * w, j * h, w, h);
        frames.add(sprite);
      }
    }

    // The first frame's millisecond delay, in seconds, is used for every frame; 100 ms becomes
    // 0.1.
    final float frameDuration = getDelay(0) / 1000f;
    return new Animation<>(frameDuration, frames, playMode);
  }

  public int getDelay(int index) {
    // Returns -1 for an index outside the decoded frames.
    delay = -1;
    if ((index >= 0) && (index < frameCount)) {
      delay = (frames.elementAt(index)).delay;
    }
    return delay;
  }

  // Get frame n, wrapping around the frame count.

  public FrameImage getFrame(int n) {
    if (frameCount <= 0) {
      return null;
    }

    // Wraps past the end: with 4 frames, n = 5 gives frame 1.
    n = n % frameCount;
    return (frames.elementAt(n)).image;
  }

  public int getFrameCount() {
    return frameCount;
  }

  protected void reset() {
    status = STATUS_OK;
    frameCount = 0;
    frames = new Vector<Frame>();
    globalColorTable = null;
    localColorTable = null;
  }

  protected int readByte() {
    // Read the next byte from the input stream.
    int curByte = 0;
    try {
      // End of stream yields -1 without setting an error; only an exception marks a format error.
      curByte = input.read();
    } catch (Exception e) {
      status = STATUS_FORMAT_ERROR;
    }
    return curByte;
  }

  /**
   * Reads GIF file from stream
   *
   * @param inputStream containing GIF file.
   * @return read status code (0 = no errors)
   */
  public int readStream(InputStream inputStream) {
    reset();
    if (inputStream != null) {
      this.input = inputStream;
      readHeader();
      if (!hasError()) {
        readContents();
        if (frameCount < 0) {
          status = STATUS_FORMAT_ERROR;
        }
      }
    } else {
      status = STATUS_OPEN_ERROR;
    }
    // Runs on every path; with a null stream the call throws and the catch absorbs it.
    try {
      inputStream.close();
    } catch (Exception e) {
      // close errors are ignored
    }
    return status;
  }

  protected void readFrame() {
    // Reads the next frame from the input stream.
    frameX = readShort();
    frameY = readShort();
    frameWidth = readShort();
    frameHeight = readShort();
    int packed = readByte();
    hasLocalColorTable = (packed & 0x80) != 0;
    // Size field n gives 2^(n+1) entries: 7 gives 256, 0 gives 2.
    localColorTableSize = (int)Math.pow(2, (packed & 0x07) + 1);

    interlace = (packed & 0x40) != 0;

    int oldtr = 0;

    if (hasLocalColorTable) {
      // read table
      activeColorTable = localColorTable = readColorTable(localColorTableSize);
    } else {
      activeColorTable = globalColorTable; // use global color table
      if (bgColorIndex == transparentIndex) {
        bgColor = 0;
      }
    }

    // Zeroed so buildFrame skips those pixels; restored after the frame because the global table
    // is shared by later frames.
    if (hasTransparency && activeColorTable != null) {
      oldtr = activeColorTable[transparentIndex];
      activeColorTable[transparentIndex] = 0;
      // remapping color by removing the index from the color table
    }

    if (activeColorTable == null) {
      status = STATUS_FORMAT_ERROR; // no color table defined
    }

    if (hasError()) {
      return;
    }

    decodeLzw();

    // Consumes sub-blocks left after the pixel data, up to the zero-length terminator.
    skipBlocks();

    if (hasError()) {
      return;
    }

    // Counted before buildFrame, whose restore-to-previous index depends on it.
    frameCount++;
    // create new image to receive frame data
    currentImage = new FrameImage(width, height, a1.k_2.c_2.RGBA8888);

    buildFrame();

    frames.addElement(new Frame(currentImage, delay));
    if (hasTransparency) {
      activeColorTable[transparentIndex] = oldtr;
    }
    resetFrameState();
  }

  /**
   * Reads next variable length block from input.
   *
   * @return number of bytes stored in "buffer"
   */
  protected int readBlock() {
    // A sub-block holds at most 255 bytes, so block's 256 bytes always fit it.
    blockSize = readByte();
    int n = 0;
    if (blockSize > 0) {
      try {
        int count;
        // read may return fewer bytes than asked, so it repeats until the block is full or the
        // stream ends.
        while (n < blockSize) {
          count = input.read(block, n, blockSize - n);
          if (count == -1) {
            break;
          }
          n += count;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (n < blockSize) {
        status = STATUS_FORMAT_ERROR;
      }
    }
    return n;
  }

  /**
   * Reads color table as 256 RGB integer values
   *
   * @param ncolors int number of colors to read
   * @return int array containing 256 colors (packed ARGB with full alpha)
   */
  protected int[] readColorTable(int ncolors) {
    int nbytes = 3 * ncolors;
    int[] tab = null;
    byte[] c = new byte[nbytes];
    int n = 0;
    try {
      int count;
      // read may return fewer bytes than asked, so it repeats until the table is full or the
      // stream ends; a short table counts as a format error.
      while (n < nbytes) {
        count = input.read(c, n, nbytes - n);
        if (count == -1) {
          break;
        }
        n += count;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (n < nbytes) {
      status = STATUS_FORMAT_ERROR;
    } else {
      // Always 256 entries so any 8-bit index stays in bounds; unread entries stay 0.
      tab = new int[256]; // max size to avoid bounds checks
      int i = 0;
      int j = 0;
      while (i < ncolors) {
        int r = c[j++] & 0xff;
        int g = c[j++] & 0xff;
        int b = c[j++] & 0xff;
        tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
      }
    }
    return tab;
  }

  /**
   * Main file parser. Reads GIF content blocks.
   */
  protected void readContents() {
    // read GIF file content blocks
    boolean done = false;
    while (!(done || hasError())) {
      int code = readByte();
      switch (code) {

        case 0x2C: // image separator
          readFrame();
          break;

        case 0x21: // extension
          code = readByte();
          switch (code) {
            case 0xf9: // graphics control extension
              readGraphicControl();
              break;

            case 0xff: // application Extension
              readBlock();
              String app = "";
              for (int i = 0; i < 11; i++) {
                app += (char)block[i];
              }
              if (app.equals("NETSCAPE2.0")) {
                readNetscapeExtension();
              } else {
                skipBlocks();
              }
              break;

            case 0xfe:// comment extension
              skipBlocks();
              break;

            case 0x01:// plain text extension
              skipBlocks();
              break;

            default: // uninteresting extension
              skipBlocks();
          }
          break;

        case 0x3b: // terminator
          done = true;
          break;

        default:
          status = STATUS_FORMAT_ERROR;
      }
    }

  }

  /**
   * Reads Graphics Control Extension values
   */
  protected void readGraphicControl() {
    readByte(); // block size
    int packed = readByte(); // packed fields

    // Disposal is bits 2 to 4; 0, unspecified, is treated as 1, leave in place.
    disposalMethod = (packed & 0x1c) >> 2; // disposal method
    // dispose modes: 0 - none, 1 - leave, 2 - restore to bg color, 3 - restore previous
    if (disposalMethod == 0) {
      disposalMethod = 1;
    }
    hasTransparency = (packed & 1) != 0;
    // Stored in hundredths of a second: 5 becomes 50 ms.
    delay = readShort() * 10; // delay in milliseconds
    transparentIndex = readByte(); // transparent color index

    readByte(); // block terminator
  }

  /**
   * Reads GIF file header information.
   */
  protected void readHeader() {
    String id = "";
    for (int i = 0; i < 6; i++) {
      id += (char)readByte();
    }
    // Only the signature is checked; the 3-byte version is ignored.
    if (!id.startsWith("GIF")) {
      status = STATUS_FORMAT_ERROR;
      return;
    }

    readLogicalScreen();

    if (hasGlobalColorTable && !hasError()) {
      // read global color table
      globalColorTable = readColorTable(globalColorTableSize);
      if (globalColorTable != null) {
        bgColor = globalColorTable[bgColorIndex];
      }
    }
  }

  /**
   * Reads Logical Screen Descriptor
   */
  protected void readLogicalScreen() {
    // logical screen size
    width = readShort();
    height = readShort();

    // packed fields
    int packed = readByte();
    hasGlobalColorTable = (packed & 0x80) != 0; // global color table flag
    // Size field n gives 2 << n entries: 7 gives 256, 0 gives 2.
    globalColorTableSize = 2 << (packed & 7); // gct size

    bgColorIndex = readByte(); // background color index
    pixelAspect = readByte(); // pixel aspect ratio
  }

  /**
   * Maximum size of the LZW code table
   */
  static final int MaxStackSize = 4096;

  /**
   * Malformed or unreadable data
   */
  static final int STATUS_FORMAT_ERROR = 1;
  static final int STATUS_OK = 0;
  /**
   * Unable to open source
   */
  static final int STATUS_OPEN_ERROR = 2;

}
