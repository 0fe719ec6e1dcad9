/*
 * Binds the complete_sale_screen layout, giving typed access to its regular and bold text views,
 * four ImageViews, a Button, a LottieAnimationView and a nested toolbar binding. Both inflate
 * overloads hand the root to bind, which resolves sixteen children in a fixed order. The private
 * constructor runs only when all sixteen are present. The first absent id aborts binding with a
 * NullPointerException naming it, and no later lookups run.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class CompleteSaleScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView description;

  @NonNull
  public final RobotoRegularTextView descriptionPackTv;

  @NonNull
  public final RobotoRegularTextView descriptionPrintTv;

  @NonNull
  public final RobotoRegularTextView descriptionSendTv;

  @NonNull
  public final RobotoRegularTextView footerTv;

  @NonNull
  public final RobotoBoldTextView headingThanks;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewPack;

  @NonNull
  public final ImageView imageViewPrint;

  @NonNull
  public final ImageView imageViewSend;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RobotoBoldTextView titlePackTv;

  @NonNull
  public final RobotoBoldTextView titlePrintTv;

  @NonNull
  public final RobotoBoldTextView titleSendTv;

  /**
   * Holds the ToolbarBinding made from the toolbar_container child; the raw toolbar view is not
   * kept as a field.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final LottieAnimationView tutorialImageView;

  /**
   * Private, so bind is the only caller; it passes each view only after that view's null check has
   * passed.
   */
  private CompleteSaleScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView description, @NonNull RobotoRegularTextView descriptionPackTv,
      @NonNull RobotoRegularTextView descriptionPrintTv,
      @NonNull RobotoRegularTextView descriptionSendTv, @NonNull RobotoRegularTextView footerTv,
      @NonNull RobotoBoldTextView headingThanks, @NonNull ImageView imageView,
      @NonNull ImageView imageViewPack, @NonNull ImageView imageViewPrint,
      @NonNull ImageView imageViewSend, @NonNull Button okBtn,
      @NonNull RobotoBoldTextView titlePackTv, @NonNull RobotoBoldTextView titlePrintTv,
      @NonNull RobotoBoldTextView titleSendTv, @NonNull ToolbarBinding toolbarContainer,
      @NonNull LottieAnimationView tutorialImageView) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionPackTv = descriptionPackTv;
    this.descriptionPrintTv = descriptionPrintTv;
    this.descriptionSendTv = descriptionSendTv;
    this.footerTv = footerTv;
    this.headingThanks = headingThanks;
    this.imageView = imageView;
    this.imageViewPack = imageViewPack;
    this.imageViewPrint = imageViewPrint;
    this.imageViewSend = imageViewSend;
    this.okBtn = okBtn;
    this.titlePackTv = titlePackTv;
    this.titlePrintTv = titlePrintTv;
    this.titleSendTv = titleSendTv;
    this.toolbarContainer = toolbarContainer;
    this.tutorialImageView = tutorialImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteSaleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteSaleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always receives the same root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.complete_sale_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteSaleScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the constructor and lands on the error lines with id naming the failed lookup.
    // For example, if every view up to ok_btn is found but title_pack_tv is not, the exception
    // names title_pack_tv.
    missingId: {
      // Each lookup's result is cast to the declared variable type on assignment. A view of
      // another class under the id therefore throws ClassCastException instead of breaking out.
      id = R.id.description;
      RobotoRegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_pack_tv;
      RobotoRegularTextView descriptionPackTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPackTv == null) {
        break missingId;
      }

      id = R.id.description_print_tv;
      RobotoRegularTextView descriptionPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPrintTv == null) {
        break missingId;
      }

      id = R.id.description_send_tv;
      RobotoRegularTextView descriptionSendTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSendTv == null) {
        break missingId;
      }

      id = R.id.footer_tv;
      RobotoRegularTextView footerTv = ViewBindings.findChildViewById(rootView, id);
      if (footerTv == null) {
        break missingId;
      }

      id = R.id.heading_thanks;
      RobotoBoldTextView headingThanks = ViewBindings.findChildViewById(rootView, id);
      if (headingThanks == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_pack;
      ImageView imageViewPack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPack == null) {
        break missingId;
      }

      id = R.id.imageView_print;
      ImageView imageViewPrint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrint == null) {
        break missingId;
      }

      id = R.id.imageView_send;
      ImageView imageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_pack_tv;
      RobotoBoldTextView titlePackTv = ViewBindings.findChildViewById(rootView, id);
      if (titlePackTv == null) {
        break missingId;
      }

      id = R.id.title_print_tv;
      RobotoBoldTextView titlePrintTv = ViewBindings.findChildViewById(rootView, id);
      if (titlePrintTv == null) {
        break missingId;
      }

      id = R.id.title_send_tv;
      RobotoBoldTextView titleSendTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSendTv == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The toolbar binding is built mid-sequence, before tutorialImageView is looked up. Anything
      // thrown by ToolbarBinding.bind therefore happens before that last check.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.tutorialImageView;
      LottieAnimationView tutorialImageView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImageView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new CompleteSaleScreenBinding((RelativeLayout) rootView, description,
          descriptionPackTv, descriptionPrintTv, descriptionSendTv, footerTv, headingThanks,
          imageView, imageViewPack, imageViewPrint, imageViewSend, okBtn, titlePackTv,
          titlePrintTv, titleSendTv, binding_toolbarContainer, tutorialImageView);
    }
    // getResourceName resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
