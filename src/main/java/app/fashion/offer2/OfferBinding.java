/*
 * A final subclass of OfferBindingBase that passes its OfferData delegate straight up.
 */
package app.fashion.offer2;

public final class OfferBinding extends OfferBindingBase {
   public OfferBinding(OfferData delegate) {
      super(delegate);
   }
}
