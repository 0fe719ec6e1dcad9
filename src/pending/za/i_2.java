/*
 * Extends b_2 without adding members and serves as the common parent of f_2, g_2 and h_2.
 */
package za;

public interface i_2 extends b_2 {
}
