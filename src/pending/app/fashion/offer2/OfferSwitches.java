/*
 * Holds two static ComposableLambda values, built once when the class loads. One wraps the
 * with-spinner preview content and one the content without it.
 */
package app.fashion.offer2;

import composables.ComposableLambda;

public abstract class OfferSwitches {
   public static final ComposableLambda withSpinner;
   public static final ComposableLambda withoutSpinner;

   static {
      FashionOfferPreview spinnerContent = FashionOfferPreview.withSpinnerContent;
      withSpinner = new ComposableLambda(false, 2066625369, spinnerContent);
      FashionOfferPreview plainContent = FashionOfferPreview.withoutSpinnerContent;
      withoutSpinner = new ComposableLambda(false, 1644889858, plainContent);
   }
}
