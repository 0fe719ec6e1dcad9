/*
 * Permission names kept as string constants, so code can refer to each permission through a field
 * instead of repeating its literal.
 */
package de.melrefen;

public final class Manifest {
  public static final class permission {
    public static final String A4S_READ_DATABASE="de.melrefen.provider.A4S_READ_DATABASE";

    public static final String A4S_SEND="de.melrefen.permission.A4S_SEND";

    public static final String A4S_WRITE_DATABASE="de.melrefen.provider.A4S_WRITE_DATABASE";

    public static final String C2D_MESSAGE="de.melrefen.permission.C2D_MESSAGE";
  }
}
