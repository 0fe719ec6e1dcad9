/*
 * Lite message holding a valueCase_ int and a value_ object, which are 0 and null on both the
 * default and fresh instances. m follows the shifted-index dispatch shared by the g0_2-based
 * messages.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ScanResultProto extends g0_2 implements z0_2 {
  private static final ScanResultProto DEFAULT_INSTANCE;
  private int valueCase_ = 0;
  private Object value_;

  static {
    ScanResultProto scanResultProto = new ScanResultProto();
    DEFAULT_INSTANCE = scanResultProto;
    g0_2.h(ScanResultProto.class, scanResultProto);
  }

  // Answers the generated-message operation selected by the method index.
  @Override
  public final Object m(int i, g0_2 other) {
    int index = i - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            return index != 5 ? null : DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new ScanResultProto();
      }
      // The message info names EmptyProto, EmptyOptionsProto and BarcodeFormatProto, so building
      // it references those three classes.
      return new G0_2(DEFAULT_INSTANCE, "", new Object[] {"", "", EmptyProto.class, EmptyOptionsProto.class, BarcodeFormatProto.class});
    }
    return (byte) 1;
  }
}
