/*
 * Lite message with two m0_2 fields, both tied to ScanResultProto through its message info. m uses
 * the same shifted-index dispatch as the other messages on the g0_2 base: i minus one picks byte
 * 1, the info, a new instance, a builder or the default.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.F0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ScanOptionsProto extends g0_2 implements z0_2 {
  private static final ScanOptionsProto DEFAULT_INSTANCE;
  private m0_2 items = F0.d;
  /**
   * Field initializers run in declaration order, so otherItems starts as the same F0.d object as
   * items; moving this line above items would leave it null.
   */
  private m0_2 otherItems = items;

  static {
    ScanOptionsProto scanOptionsProto = new ScanOptionsProto();
    DEFAULT_INSTANCE = scanOptionsProto;
    g0_2.h(ScanOptionsProto.class, scanOptionsProto);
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
        return new ScanOptionsProto();
      }
      // ScanResultProto.class appears twice in the array, once after each of the two leading
      // entries.
      return new G0_2(
              DEFAULT_INSTANCE,
              "",
              new Object[] {
                "", ScanResultProto.class, "", ScanResultProto.class
              });
    }
    return (byte) 1;
  }

}
