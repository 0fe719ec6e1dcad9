package app.cart.ui;

public abstract class Utf8Support {

  // continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
  public static boolean isNotContinuationByte(byte b) {
    return b > -65;
  }
}
