package app.cart.ui;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h5_2;

public abstract class BytesEscaper {
  public static String escape(h5_2 bytes) {
    StringBuilder builder = new StringBuilder(bytes.f());
    for (int i = 0; i < bytes.f(); i++) {
      byte b = bytes.d(i);
      switch (b) {
        case '\"':
          builder.append("\\\"");
          break;
        case '\'':
          builder.append("\\'");
          break;
        case '\\':
          builder.append("\\\\");
          break;
        case '\007':
          builder.append("\\a");
          break;
        case '\b':
          builder.append("\\b");
          break;
        case '\f':
          builder.append("\\f");
          break;
        case '\n':
          builder.append("\\n");
          break;
        case '\r':
          builder.append("\\r");
          break;
        case '\t':
          builder.append("\\t");
          break;
        case '\u000b':
          builder.append("\\v");
          break;
        default:
          boolean isPrintable = b >= 32 && b <= 126;
          if (isPrintable) {
            builder.append((char) b);
          } else {
            // non-printable bytes become a three-digit octal escape
            builder.append('\\');
            builder.append((char) ((b >>> 6 & 0x3) + 48));
            builder.append((char) ((b >>> 3 & 0x7) + 48));
            builder.append((char) ((b & 0x7) + 48));
          }
          break;
      }
    }
    return builder.toString();
  }
}
