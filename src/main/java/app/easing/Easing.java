/*
 * Declares a forward mapping of a float and its matching inverse.
 */
package app.easing;

public interface Easing {

    float ease(float t);
    float easeInverse(float t);
}
