/*
 * An abstract holder for one OfferData delegate, readable through a public final field or a
 * getter.
 */
package app.fashion.offer2;

public abstract class OfferBindingBase {
   public final OfferData delegate;

   public OfferBindingBase(OfferData delegate) {
      this.delegate = delegate;
   }

   public OfferData getDelegate() {
      return this.delegate;
   }
}
