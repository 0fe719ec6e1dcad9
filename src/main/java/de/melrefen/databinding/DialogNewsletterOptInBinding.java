/*
 * Binds the dialog_newsletter_opt_in layout to fourteen typed fields: three barriers, a button,
 * four images and six text views under a RelativeLayout root. inflate builds the view tree and
 * forwards it to bind. bind fetches each child once, in alphabetical id order, and then either
 * builds the binding from all of them or throws naming the first id it could not find. Callers
 * afterwards read the public final fields directly instead of calling findViewById.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class DialogNewsletterOptInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the object handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final Barrier barrierReceiveBonus;

  @NonNull
  public final Barrier barrierRedeemBonus;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivReceiveBonusIcon;

  @NonNull
  public final ImageView ivRedeemBonusIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvReceiveBonus;

  @NonNull
  public final TextView tvRedeemBonus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogNewsletterOptInBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierEmail, @NonNull Barrier barrierReceiveBonus,
      @NonNull Barrier barrierRedeemBonus, @NonNull Button btnOk, @NonNull ImageView ivClose,
      @NonNull ImageView ivEmailIcon, @NonNull ImageView ivReceiveBonusIcon,
      @NonNull ImageView ivRedeemBonusIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvEmail, @NonNull TextView tvReceiveBonus, @NonNull TextView tvRedeemBonus,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierEmail = barrierEmail;
    this.barrierReceiveBonus = barrierReceiveBonus;
    this.barrierRedeemBonus = barrierRedeemBonus;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivEmailIcon = ivEmailIcon;
    this.ivReceiveBonusIcon = ivReceiveBonusIcon;
    this.ivRedeemBonusIcon = ivRedeemBonusIcon;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvReceiveBonus = tvReceiveBonus;
    this.tvRedeemBonus = tvRedeemBonus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsletterOptInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsletterOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the addView below does it. That
    // call requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_newsletter_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsletterOptInBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed. Each step assigns id before it searches.
    int id;
    // Every null lookup breaks to the throw after the block, and only the path where all fourteen
    // succeed reaches the return.
    missingId: {
      id = R.id.barrier_email;
      // findChildViewById searches the root's descendants, not the root itself. A view found under
      // this id but of another class fails the implicit cast with ClassCastException instead of
      // producing null.
      Barrier barrierEmail = ViewBindings.findChildViewById(rootView, id);
      if (barrierEmail == null) {
        break missingId;
      }

      id = R.id.barrier_receive_bonus;
      Barrier barrierReceiveBonus = ViewBindings.findChildViewById(rootView, id);
      if (barrierReceiveBonus == null) {
        break missingId;
      }

      id = R.id.barrier_redeem_bonus;
      Barrier barrierRedeemBonus = ViewBindings.findChildViewById(rootView, id);
      if (barrierRedeemBonus == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.iv_receive_bonus_icon;
      ImageView ivReceiveBonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveBonusIcon == null) {
        break missingId;
      }

      id = R.id.iv_redeem_bonus_icon;
      ImageView ivRedeemBonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeemBonusIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_receive_bonus;
      TextView tvReceiveBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBonus == null) {
        break missingId;
      }

      id = R.id.tv_redeem_bonus;
      TextView tvRedeemBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemBonus == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Otherwise
      // ClassCastException is thrown here, after all fourteen lookups have already passed.
      return new DialogNewsletterOptInBinding((RelativeLayout) rootView, barrierEmail,
          barrierReceiveBonus, barrierRedeemBonus, btnOk, ivClose, ivEmailIcon, ivReceiveBonusIcon,
          ivRedeemBonusIcon, tvDescription, tvEmail, tvReceiveBonus, tvRedeemBonus, tvSubtitle,
          tvTitle);
    }
    // getResourceName yields the full "package:type/entry" name. For example, if only tv_title is
    // missing, the message ends in ":id/tv_title". It throws Resources.NotFoundException for an id
    // the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view surfaces as NullPointerException, even though nothing was
    // dereferenced. Only the message tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
