/*
 * Binds the checkout_list_footer layout, exposing its help text view, an ImageView, a CardView and
 * a bold text view through public final fields. Inflating and passing an existing view both go
 * through bind. bind resolves the four children in a fixed order and builds the instance only if
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class CheckoutListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView help;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView packetCountCard;

  @NonNull
  public final RobotoBoldTextView packetCountTv;

  private CheckoutListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView help, @NonNull ImageView imageView,
      @NonNull CardView packetCountCard, @NonNull RobotoBoldTextView packetCountTv) {
    this.rootView = rootView;
    this.help = help;
    this.imageView = imageView;
    this.packetCountCard = packetCountCard;
    this.packetCountTv = packetCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.checkout_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutListFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result jumps out of this block with id left at that lookup. For example, if help,
    // imageView and packet_count_card are found but packet_count_tv is not, packet_count_tv is
    // reported.
    missingId: {
      id = R.id.help;
      RobotoRegularTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.packet_count_card;
      CardView packetCountCard = ViewBindings.findChildViewById(rootView, id);
      if (packetCountCard == null) {
        break missingId;
      }

      id = R.id.packet_count_tv;
      RobotoBoldTextView packetCountTv = ViewBindings.findChildViewById(rootView, id);
      if (packetCountTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new CheckoutListFooterBinding((LinearLayout) rootView, help, imageView, packetCountCard,
          packetCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
