/*
 * Binds the contact layout, giving typed access to three CardViews, each with a bold label, plus
 * the avalibleDays and avalibleTimes text views, a light costs text, a bold hotlineTitle text and
 * a nested toolbar binding. Inflating and passing an existing view both end in bind, which
 * resolves eleven children in order. The private constructor runs only when all of them are found.
 * Otherwise a NullPointerException names the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public final class ContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoBoldTextView avalibleDays;

  @NonNull
  public final RobotoBoldTextView avalibleTimes;

  @NonNull
  public final CardView contactChat;

  @NonNull
  public final RobotoBoldTextView contactChatLabel;

  @NonNull
  public final CardView contactMail;

  @NonNull
  public final RobotoBoldTextView contactMailLabel;

  @NonNull
  public final CardView contactPhone;

  @NonNull
  public final RobotoBoldTextView contactPhoneLabel;

  @NonNull
  public final RobotoLightTextView costs;

  @NonNull
  public final RobotoBoldTextView hotlineTitle;

  /**
   * Nested binding built from the toolbar_container child, kept instead of the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  /**
   * Private; bind is the only caller and passes each view only after its null check has passed.
   */
  private ContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoBoldTextView avalibleDays, @NonNull RobotoBoldTextView avalibleTimes,
      @NonNull CardView contactChat, @NonNull RobotoBoldTextView contactChatLabel,
      @NonNull CardView contactMail, @NonNull RobotoBoldTextView contactMailLabel,
      @NonNull CardView contactPhone, @NonNull RobotoBoldTextView contactPhoneLabel,
      @NonNull RobotoLightTextView costs, @NonNull RobotoBoldTextView hotlineTitle,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.avalibleDays = avalibleDays;
    this.avalibleTimes = avalibleTimes;
    this.contactChat = contactChat;
    this.contactChatLabel = contactChatLabel;
    this.contactMail = contactMail;
    this.contactMailLabel = contactMailLabel;
    this.contactPhone = contactPhone;
    this.contactPhoneLabel = contactPhoneLabel;
    this.costs = costs;
    this.hotlineTitle = hotlineTitle;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation, and attaching is done separately below. A
    // true attachToParent therefore requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that lookup's id. For example, if
    // contact_chat is found but contact_chat_label is not, the message names contact_chat_label
    // and the remaining views are never looked up.
    missingId: {
      id = R.id.avalible_days;
      RobotoBoldTextView avalibleDays = ViewBindings.findChildViewById(rootView, id);
      if (avalibleDays == null) {
        break missingId;
      }

      id = R.id.avalible_times;
      RobotoBoldTextView avalibleTimes = ViewBindings.findChildViewById(rootView, id);
      if (avalibleTimes == null) {
        break missingId;
      }

      // Each card and its label have separate ids and separate checks. A card present without its
      // label still fails the whole bind.
      id = R.id.contact_chat;
      CardView contactChat = ViewBindings.findChildViewById(rootView, id);
      if (contactChat == null) {
        break missingId;
      }

      id = R.id.contact_chat_label;
      RobotoBoldTextView contactChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactChatLabel == null) {
        break missingId;
      }

      id = R.id.contact_mail;
      CardView contactMail = ViewBindings.findChildViewById(rootView, id);
      if (contactMail == null) {
        break missingId;
      }

      id = R.id.contact_mail_label;
      RobotoBoldTextView contactMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactMailLabel == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      CardView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_phone_label;
      RobotoBoldTextView contactPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneLabel == null) {
        break missingId;
      }

      id = R.id.costs;
      RobotoLightTextView costs = ViewBindings.findChildViewById(rootView, id);
      if (costs == null) {
        break missingId;
      }

      id = R.id.hotline_title;
      RobotoBoldTextView hotlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotlineTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The toolbar binding is built only after the ten view lookups above have all succeeded.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ContactBinding((RelativeLayout) rootView, avalibleDays, avalibleTimes,
          contactChat, contactChatLabel, contactMail, contactMailLabel, contactPhone,
          contactPhoneLabel, costs, hotlineTitle, binding_toolbarContainer);
    }
    // Reached only through a break; the failed id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
