/*
 * Connects a ContactFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and writes it into the fragment's fields. For the three buttons it also installs
 * click listeners that call the fragment's onClick. unbind reverses this by nulling the fragment's
 * fields and detaching the listeners, and it may be called only once.
 */
package at.android.melrefen.sidemenu.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import at.android.melrefen.R;

import butterknife.Unbinder;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    /**
     * Kept here as well as on the fragment so that unbind can still detach the listeners after the
     * fragment's fields are nulled.
     */
    private View mailEuBtnView;
    private View phoneBtnView;
    private View mailUkBtnView;

    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        target.onlyMailCardView = ViewFinder.findRequiredViewAsType(source, R.id.mail_card, "field 'onlyMailCardView'", CardView.class);
        target.phoneMailCardView = ViewFinder.findRequiredViewAsType(source, R.id.mail_phone_card, "field 'phoneMailCardView'", CardView.class);
        View view;
        // The text passed with the id names the field and the method that need this view.
        view = ViewFinder.findRequiredView(source, R.id.contact_mail_eu_btn, "field 'mailEuBtn' and method 'onClick'");
        target.mailEuBtn = ViewFinder.castView(view, R.id.contact_mail_eu_btn, "field 'mailEuBtn'", CardView.class);
        mailEuBtnView = view;
        // Each button listener forwards the tapped view to the same onClick, which tells the
        // buttons apart by view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onClick(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.contact_phone_btn, "field 'phoneBtn' and method 'onClick'");
        target.phoneBtn = ViewFinder.castView(view, R.id.contact_phone_btn, "field 'phoneBtn'", CardView.class);
        phoneBtnView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onClick(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.contact_mail_uk_btn, "field 'mailUkBtn' and method 'onClick'");
        target.mailUkBtn = ViewFinder.castView(view, R.id.contact_mail_uk_btn, "field 'mailUkBtn'", CardView.class);
        mailUkBtnView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onClick(v);
            }
        });
        target.callBtnLabel = ViewFinder.findRequiredViewAsType(source, R.id.contact_phone_label, "field 'callBtnLabel'", TextView.class);
        target.ukMail = ViewFinder.findRequiredViewAsType(source, R.id.contact_mail_uk_label, "field 'ukMail'", TextView.class);
        target.euMail = ViewFinder.findRequiredViewAsType(source, R.id.contact_mail_eu_label, "field 'euMail'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactFragment target = this.target;
        // The target is cleared first, so a second call finds null and throws rather than touching
        // fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onlyMailCardView = null;
        target.phoneMailCardView = null;
        target.mailEuBtn = null;
        target.phoneBtn = null;
        target.mailUkBtn = null;
        target.callBtnLabel = null;
        target.ukMail = null;
        target.euMail = null;

        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which holds the fragment as target.
        mailEuBtnView.setOnClickListener(null);
        mailEuBtnView = null;
        phoneBtnView.setOnClickListener(null);
        phoneBtnView = null;
        mailUkBtnView.setOnClickListener(null);
        mailUkBtnView = null;
    }
}
