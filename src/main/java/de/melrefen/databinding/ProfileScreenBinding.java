/*
 * Holds typed references to the views of the R.layout.profile_screen layout, whose root is a
 * RelativeLayout, so callers can reach each view without repeated lookups. Control runs from
 * either inflate overload into bind: inflate builds the view tree, optionally adds it to a parent,
 * and hands the root to bind. bind looks up every id in a fixed order, stops at the first absent
 * one and throws a NullPointerException naming it. Otherwise it passes all found views to the
 * private constructor, which stores them in final fields. After that no field changes, and getRoot
 * returns the same root on every call.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class ProfileScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot. bind fills it by
   * casting the view it was given to RelativeLayout, so a root of any other class fails that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from the view that bind found
   * under the matching R.id. None is null once bind returns, because a missing view makes bind
   * throw before the constructor runs.
   */
  @NonNull
  public final ImageView addressNext;

  @NonNull
  public final ImageView bankNext;

  /**
   * A ConstraintLayout Barrier places constrained views against the furthest edge of the views it
   * references. It draws nothing itself, but bind still requires it to be present and stores it
   * like the other views.
   */
  @NonNull
  public final Barrier barrierNewsletterInterestFashion;

  @NonNull
  public final Barrier barrierNewsletterInterestMedia;

  @NonNull
  public final Barrier barrierNewsletterTop;

  @NonNull
  public final CustomButton btnNewsletterOptIn;

  @NonNull
  public final CustomButton btnSaveNewsletterOptions;

  /**
   * Typed as MaterialCheckBox, so callers reach CompoundButton methods such as isChecked and
   * setOnCheckedChangeListener on it directly, without a cast.
   */
  @NonNull
  public final MaterialCheckBox cbNewsletterInterestFashion;

  @NonNull
  public final MaterialCheckBox cbNewsletterInterestMedia;

  @NonNull
  public final ConstraintLayout clProfileEmail;

  @NonNull
  public final ImageView emailNext;

  @NonNull
  public final CustomButton emailResendButton;

  @NonNull
  public final CustomButton emailResendButtonSingle;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references.
   * Changing this one field's visibility therefore changes several views at once, and can override
   * visibility set on those views one by one.
   */
  @NonNull
  public final Group groupNewsletterOptIn;

  /**
   * A ConstraintLayout Guideline is an invisible anchor that other views constrain to. Moving it,
   * for example with ConstraintSet, shifts every view attached to it.
   */
  @NonNull
  public final Guideline guidelineStartText;

  /**
   * Typed as RelativeLayout, so showing or hiding it acts on the whole container and everything
   * inside it, not on a single progress widget.
   */
  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final ImageView ivNewsletterIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBankData;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final CustomButton logoutButton;

  @NonNull
  public final ImageView nameNext;

  @NonNull
  public final ConstraintLayout newsletterInterestSelection;

  /**
   * This is android.widget.Switch, not a Material switch. Its checked state and listener come from
   * CompoundButton, as with the check boxes above.
   */
  @NonNull
  public final Switch newsletterSwitchSingle;

  @NonNull
  public final ImageView passwordNext;

  @NonNull
  public final RobotoRegularTextView profilNewsletterDescription;

  @NonNull
  public final RobotoRegularTextView profilNewsletterDescriptionDetail;

  @NonNull
  public final RobotoRegularTextView profilNewsletterDescriptionDetailSingle;

  @NonNull
  public final RobotoRegularTextView profilNewsletterDescriptionSingle;

  @NonNull
  public final RobotoRegularTextView profileNewsletterInterestFashion;

  @NonNull
  public final RobotoRegularTextView profileNewsletterInterestMedia;

  @NonNull
  public final RobotoRegularTextView profileNewsletterInterests;

  /**
   * The ScrollView lies under the root RelativeLayout. Views found by bind can sit inside it,
   * because the lookup searches the whole tree below the root.
   */
  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final LinearLayout singleNewsletterLayout;

  /**
   * Typed as plain TextView, unlike the neighbouring text fields, so callers see only TextView
   * methods on it.
   */
  @NonNull
  public final TextView tvNewsletterOptOut;

  @NonNull
  public final RobotoRegularTextView tvNewsletterTitle;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressCity;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressCountry;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressName;

  @NonNull
  public final RobotoRegularTextView tvProfileAddressStreet;

  @NonNull
  public final RobotoRegularTextView tvProfileBankAccountName;

  @NonNull
  public final RobotoRegularTextView tvProfileBankHint;

  @NonNull
  public final RobotoRegularTextView tvProfileBankNumber;

  @NonNull
  public final RobotoRegularTextView tvProfileEmail;

  @NonNull
  public final RobotoRegularTextView tvProfileName;

  @NonNull
  public final RobotoRegularTextView tvProfileNewsletter;

  @NonNull
  public final RobotoRegularTextView tvProfileNewsletterSingle;

  @NonNull
  public final RobotoRegularTextView tvProfilePassword;

  /**
   * Only bind calls this private constructor, passing the found views in the same order as the
   * fields are declared. Each reference is stored as given, so the binding and the view tree share
   * the very same view objects.
   */
  private ProfileScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addressNext,
      @NonNull ImageView bankNext, @NonNull Barrier barrierNewsletterInterestFashion,
      @NonNull Barrier barrierNewsletterInterestMedia, @NonNull Barrier barrierNewsletterTop,
      @NonNull CustomButton btnNewsletterOptIn, @NonNull CustomButton btnSaveNewsletterOptions,
      @NonNull MaterialCheckBox cbNewsletterInterestFashion,
      @NonNull MaterialCheckBox cbNewsletterInterestMedia,
      @NonNull ConstraintLayout clProfileEmail, @NonNull ImageView emailNext,
      @NonNull CustomButton emailResendButton, @NonNull CustomButton emailResendButtonSingle,
      @NonNull Group groupNewsletterOptIn, @NonNull Guideline guidelineStartText,
      @NonNull RelativeLayout indeterminateProgressBar, @NonNull ImageView ivNewsletterIcon,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayoutAddress, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBankData, @NonNull LinearLayout llEmail, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPassword, @NonNull CustomButton logoutButton,
      @NonNull ImageView nameNext, @NonNull ConstraintLayout newsletterInterestSelection,
      @NonNull Switch newsletterSwitchSingle, @NonNull ImageView passwordNext,
      @NonNull RobotoRegularTextView profilNewsletterDescription,
      @NonNull RobotoRegularTextView profilNewsletterDescriptionDetail,
      @NonNull RobotoRegularTextView profilNewsletterDescriptionDetailSingle,
      @NonNull RobotoRegularTextView profilNewsletterDescriptionSingle,
      @NonNull RobotoRegularTextView profileNewsletterInterestFashion,
      @NonNull RobotoRegularTextView profileNewsletterInterestMedia,
      @NonNull RobotoRegularTextView profileNewsletterInterests, @NonNull ScrollView scrollView3,
      @NonNull LinearLayout singleNewsletterLayout, @NonNull TextView tvNewsletterOptOut,
      @NonNull RobotoRegularTextView tvNewsletterTitle,
      @NonNull RobotoRegularTextView tvProfileAddressCity,
      @NonNull RobotoRegularTextView tvProfileAddressCountry,
      @NonNull RobotoRegularTextView tvProfileAddressName,
      @NonNull RobotoRegularTextView tvProfileAddressStreet,
      @NonNull RobotoRegularTextView tvProfileBankAccountName,
      @NonNull RobotoRegularTextView tvProfileBankHint,
      @NonNull RobotoRegularTextView tvProfileBankNumber,
      @NonNull RobotoRegularTextView tvProfileEmail, @NonNull RobotoRegularTextView tvProfileName,
      @NonNull RobotoRegularTextView tvProfileNewsletter,
      @NonNull RobotoRegularTextView tvProfileNewsletterSingle,
      @NonNull RobotoRegularTextView tvProfilePassword) {
    // No assignment depends on another, so their order does not matter. All of them must run
    // before the object escapes, since the fields are final.
    this.rootView = rootView;
    this.addressNext = addressNext;
    this.bankNext = bankNext;
    this.barrierNewsletterInterestFashion = barrierNewsletterInterestFashion;
    this.barrierNewsletterInterestMedia = barrierNewsletterInterestMedia;
    this.barrierNewsletterTop = barrierNewsletterTop;
    this.btnNewsletterOptIn = btnNewsletterOptIn;
    this.btnSaveNewsletterOptions = btnSaveNewsletterOptions;
    this.cbNewsletterInterestFashion = cbNewsletterInterestFashion;
    this.cbNewsletterInterestMedia = cbNewsletterInterestMedia;
    this.clProfileEmail = clProfileEmail;
    this.emailNext = emailNext;
    this.emailResendButton = emailResendButton;
    this.emailResendButtonSingle = emailResendButtonSingle;
    this.groupNewsletterOptIn = groupNewsletterOptIn;
    this.guidelineStartText = guidelineStartText;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.ivNewsletterIcon = ivNewsletterIcon;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutAddress = linearLayoutAddress;
    this.llAddress = llAddress;
    this.llBankData = llBankData;
    this.llEmail = llEmail;
    this.llName = llName;
    this.llPassword = llPassword;
    this.logoutButton = logoutButton;
    this.nameNext = nameNext;
    this.newsletterInterestSelection = newsletterInterestSelection;
    this.newsletterSwitchSingle = newsletterSwitchSingle;
    this.passwordNext = passwordNext;
    this.profilNewsletterDescription = profilNewsletterDescription;
    this.profilNewsletterDescriptionDetail = profilNewsletterDescriptionDetail;
    this.profilNewsletterDescriptionDetailSingle = profilNewsletterDescriptionDetailSingle;
    this.profilNewsletterDescriptionSingle = profilNewsletterDescriptionSingle;
    this.profileNewsletterInterestFashion = profileNewsletterInterestFashion;
    this.profileNewsletterInterestMedia = profileNewsletterInterestMedia;
    this.profileNewsletterInterests = profileNewsletterInterests;
    this.scrollView3 = scrollView3;
    this.singleNewsletterLayout = singleNewsletterLayout;
    this.tvNewsletterOptOut = tvNewsletterOptOut;
    this.tvNewsletterTitle = tvNewsletterTitle;
    this.tvProfileAddressCity = tvProfileAddressCity;
    this.tvProfileAddressCountry = tvProfileAddressCountry;
    this.tvProfileAddressName = tvProfileAddressName;
    this.tvProfileAddressStreet = tvProfileAddressStreet;
    this.tvProfileBankAccountName = tvProfileBankAccountName;
    this.tvProfileBankHint = tvProfileBankHint;
    this.tvProfileBankNumber = tvProfileBankNumber;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
    this.tvProfileNewsletter = tvProfileNewsletter;
    this.tvProfileNewsletterSingle = tvProfileNewsletterSingle;
    this.tvProfilePassword = tvProfilePassword;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type. Callers such as
   * setContentView or a fragment's onCreateView get the exact root that bind checked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. Without a parent,
   * LayoutInflater ignores the root element's layout_ attributes, so the caller must supply layout
   * params when adding the root somewhere.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the parent is used directly in
   * addView. With a false value the parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is wanted. With a
    // parent, LayoutInflater still builds the root's LayoutParams from that parent. It also
    // returns the inflated root itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.profile_screen, parent, false);
    // Attaching is done by hand after inflation, so the root gets the parent's layout params
    // either way. When it is attached, it ends up as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned unchanged, so a layout missing any required id makes inflate
    // throw too. If attachToParent was true, the root has already been added to the parent before
    // that exception.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, such as a root handed to a fragment. It
   * returns a binding only when every listed id is found below rootView and rootView is a
   * RelativeLayout.
   */
  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block so its id can be reported below.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // if address_next and bank_next are found but barrier_newsletter_interest_fashion is absent,
    // id equals R.id.barrier_newsletter_interest_fashion after the break. No later id is looked
    // up, so only the first missing view is ever reported.
    missingId: {
      id = R.id.address_next;
      // findChildViewById is generic, so its result is cast to ImageView right at this assignment.
      // A view with this id but of an unrelated class throws ClassCastException here rather than
      // returning null.
      ImageView addressNext = ViewBindings.findChildViewById(rootView, id);
      if (addressNext == null) {
        break missingId;
      }

      id = R.id.bank_next;
      ImageView bankNext = ViewBindings.findChildViewById(rootView, id);
      if (bankNext == null) {
        break missingId;
      }

      id = R.id.barrier_newsletter_interest_fashion;
      Barrier barrierNewsletterInterestFashion = ViewBindings.findChildViewById(rootView, id);
      if (barrierNewsletterInterestFashion == null) {
        break missingId;
      }

      id = R.id.barrier_newsletter_interest_media;
      Barrier barrierNewsletterInterestMedia = ViewBindings.findChildViewById(rootView, id);
      if (barrierNewsletterInterestMedia == null) {
        break missingId;
      }

      id = R.id.barrier_newsletter_top;
      Barrier barrierNewsletterTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierNewsletterTop == null) {
        break missingId;
      }

      id = R.id.btn_newsletter_opt_in;
      CustomButton btnNewsletterOptIn = ViewBindings.findChildViewById(rootView, id);
      if (btnNewsletterOptIn == null) {
        break missingId;
      }

      id = R.id.btn_save_newsletter_options;
      CustomButton btnSaveNewsletterOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNewsletterOptions == null) {
        break missingId;
      }

      id = R.id.cb_newsletter_interest_fashion;
      MaterialCheckBox cbNewsletterInterestFashion = ViewBindings.findChildViewById(rootView, id);
      if (cbNewsletterInterestFashion == null) {
        break missingId;
      }

      id = R.id.cb_newsletter_interest_media;
      MaterialCheckBox cbNewsletterInterestMedia = ViewBindings.findChildViewById(rootView, id);
      if (cbNewsletterInterestMedia == null) {
        break missingId;
      }

      id = R.id.cl_profile_email;
      ConstraintLayout clProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (clProfileEmail == null) {
        break missingId;
      }

      id = R.id.email_next;
      ImageView emailNext = ViewBindings.findChildViewById(rootView, id);
      if (emailNext == null) {
        break missingId;
      }

      id = R.id.email_resend_button;
      CustomButton emailResendButton = ViewBindings.findChildViewById(rootView, id);
      if (emailResendButton == null) {
        break missingId;
      }

      id = R.id.email_resend_button_single;
      CustomButton emailResendButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (emailResendButtonSingle == null) {
        break missingId;
      }

      // The Group is looked up like any view. It must exist as a child under the root even though
      // it only lists other views by reference.
      id = R.id.group_newsletter_opt_in;
      Group groupNewsletterOptIn = ViewBindings.findChildViewById(rootView, id);
      if (groupNewsletterOptIn == null) {
        break missingId;
      }

      id = R.id.guideline_start_text;
      Guideline guidelineStartText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartText == null) {
        break missingId;
      }

      // The declared type must match the view actually inflated under this id. Otherwise the
      // implicit cast at this assignment fails before the null check runs.
      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_newsletter_icon;
      ImageView ivNewsletterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsletterIcon == null) {
        break missingId;
      }

      // These ids use camelCase rather than underscores. So the resource names are
      // R.id.linearLayout through R.id.linearLayout4, and the field names match them letter for
      // letter.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // linearLayout_address mixes camelCase and an underscore, and its field name
      // linearLayoutAddress drops the underscore. Search for the resource name, not the field
      // name, when tracing this view in the layout.
      id = R.id.linearLayout_address;
      LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddress == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bank_data;
      LinearLayout llBankData = ViewBindings.findChildViewById(rootView, id);
      if (llBankData == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.logout_button;
      CustomButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.name_next;
      ImageView nameNext = ViewBindings.findChildViewById(rootView, id);
      if (nameNext == null) {
        break missingId;
      }

      id = R.id.newsletter_interest_selection;
      ConstraintLayout newsletterInterestSelection = ViewBindings.findChildViewById(rootView, id);
      if (newsletterInterestSelection == null) {
        break missingId;
      }

      // Looked up as android.widget.Switch. A layout that puts a different switch class under this
      // id fails the cast at this line unless that class extends Switch.
      id = R.id.newsletter_switch_single;
      Switch newsletterSwitchSingle = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSwitchSingle == null) {
        break missingId;
      }

      id = R.id.password_next;
      ImageView passwordNext = ViewBindings.findChildViewById(rootView, id);
      if (passwordNext == null) {
        break missingId;
      }

      id = R.id.profil_newsletter_description;
      RobotoRegularTextView profilNewsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (profilNewsletterDescription == null) {
        break missingId;
      }

      id = R.id.profil_newsletter_description_detail;
      RobotoRegularTextView profilNewsletterDescriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (profilNewsletterDescriptionDetail == null) {
        break missingId;
      }

      id = R.id.profil_newsletter_description_detail_single;
      RobotoRegularTextView profilNewsletterDescriptionDetailSingle = ViewBindings.findChildViewById(rootView, id);
      if (profilNewsletterDescriptionDetailSingle == null) {
        break missingId;
      }

      id = R.id.profil_newsletter_description_single;
      RobotoRegularTextView profilNewsletterDescriptionSingle = ViewBindings.findChildViewById(rootView, id);
      if (profilNewsletterDescriptionSingle == null) {
        break missingId;
      }

      id = R.id.profile_newsletter_interest_fashion;
      RobotoRegularTextView profileNewsletterInterestFashion = ViewBindings.findChildViewById(rootView, id);
      if (profileNewsletterInterestFashion == null) {
        break missingId;
      }

      id = R.id.profile_newsletter_interest_media;
      RobotoRegularTextView profileNewsletterInterestMedia = ViewBindings.findChildViewById(rootView, id);
      if (profileNewsletterInterestMedia == null) {
        break missingId;
      }

      id = R.id.profile_newsletter_interests;
      RobotoRegularTextView profileNewsletterInterests = ViewBindings.findChildViewById(rootView, id);
      if (profileNewsletterInterests == null) {
        break missingId;
      }

      // Like the linearLayout ids, scrollView3 is used verbatim as both the resource id and the
      // field name.
      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.single_newsletter_layout;
      LinearLayout singleNewsletterLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleNewsletterLayout == null) {
        break missingId;
      }

      // Looked up as plain TextView, so any TextView subclass under this id passes the cast.
      id = R.id.tv_newsletter_opt_out;
      TextView tvNewsletterOptOut = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterOptOut == null) {
        break missingId;
      }

      id = R.id.tv_newsletter_title;
      RobotoRegularTextView tvNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_address_city;
      RobotoRegularTextView tvProfileAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_profile_address_country;
      RobotoRegularTextView tvProfileAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressCountry == null) {
        break missingId;
      }

      id = R.id.tv_profile_address_name;
      RobotoRegularTextView tvProfileAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressName == null) {
        break missingId;
      }

      id = R.id.tv_profile_address_street;
      RobotoRegularTextView tvProfileAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_profile_bank_account_name;
      RobotoRegularTextView tvProfileBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBankAccountName == null) {
        break missingId;
      }

      id = R.id.tv_profile_bank_hint;
      RobotoRegularTextView tvProfileBankHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBankHint == null) {
        break missingId;
      }

      id = R.id.tv_profile_bank_number;
      RobotoRegularTextView tvProfileBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      RobotoRegularTextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      RobotoRegularTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_newsletter;
      RobotoRegularTextView tvProfileNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNewsletter == null) {
        break missingId;
      }

      id = R.id.tv_profile_newsletter_single;
      RobotoRegularTextView tvProfileNewsletterSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNewsletterSingle == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means every id in the block was found
      // and the id variable is no longer needed.
      id = R.id.tv_profile_password;
      RobotoRegularTextView tvProfilePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePassword == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. So a missing child is reported by name
      // before a wrong root class would raise ClassCastException here.
      return new ProfileScreenBinding((RelativeLayout) rootView, addressNext, bankNext,
          barrierNewsletterInterestFashion, barrierNewsletterInterestMedia, barrierNewsletterTop,
          btnNewsletterOptIn, btnSaveNewsletterOptions, cbNewsletterInterestFashion,
          cbNewsletterInterestMedia, clProfileEmail, emailNext, emailResendButton,
          emailResendButtonSingle, groupNewsletterOptIn, guidelineStartText,
          indeterminateProgressBar, ivNewsletterIcon, linearLayout, linearLayout2, linearLayout3,
          linearLayout4, linearLayoutAddress, llAddress, llBankData, llEmail, llName, llPassword,
          logoutButton, nameNext, newsletterInterestSelection, newsletterSwitchSingle, passwordNext,
          profilNewsletterDescription, profilNewsletterDescriptionDetail,
          profilNewsletterDescriptionDetailSingle, profilNewsletterDescriptionSingle,
          profileNewsletterInterestFashion, profileNewsletterInterestMedia,
          profileNewsletterInterests, scrollView3, singleNewsletterLayout, tvNewsletterOptOut,
          tvNewsletterTitle, tvProfileAddressCity, tvProfileAddressCountry, tvProfileAddressName,
          tvProfileAddressStreet, tvProfileBankAccountName, tvProfileBankHint, tvProfileBankNumber,
          tvProfileEmail, tvProfileName, tvProfileNewsletter, tvProfileNewsletterSingle,
          tvProfilePassword);
    }
    // Reached only through a break, with id holding the first absent view's id. getResourceName
    // turns the int into a full name of the form package:id/entry_name, which is far more readable
    // than the raw number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks the required view as null. Its message carries the readable
    // resource name, for example ending in id/bank_next when that view is the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
