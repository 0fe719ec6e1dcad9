/*
 * Shows the support contact options and acts on taps. On view creation it reads the app
 * marketplace once, chooses which card is visible and fills the phone and mail labels. ButterKnife
 * binds the views and routes the three button taps to onClick, which opens a mail composer through
 * DimensionConverter.sendMail or opens the dialer. The screen view is tracked once the activity
 * exists, and the bindings are released in onDestroy.
 */
package at.android.melrefen.sidemenu.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.android.melrefen.R;
import at.android.melrefen.model.MelrefenPreferences;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import unnamed.BaseFragment;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.DimensionConverter;
import unnamed.Marketplace;
import unnamed.MarketplaceConstants;
import unnamed.MenuItem;
import unnamed.StringResources;

public class ContactFragment extends BaseFragment {

    @BindView(R.id.mail_card)
    CardView onlyMailCardView;
    @BindView(R.id.mail_phone_card)
    CardView phoneMailCardView;
    @BindView(R.id.contact_mail_eu_btn)
    CardView mailEuBtn;
    @BindView(R.id.contact_phone_btn)
    CardView phoneBtn;
    @BindView(R.id.contact_mail_uk_btn)
    CardView mailUkBtn;
    @BindView(R.id.contact_phone_label)
    TextView callBtnLabel;
    @BindView(R.id.contact_mail_uk_label)
    TextView ukMail;
    @BindView(R.id.contact_mail_eu_label)
    TextView euMail;
    /**
     * Read once from a string resource and reused by dialPhone, so the number shown and the number
     * dialled always match.
     */
    String phoneNumber;
    String marketplace;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, null);
        marketplace = MelrefenPreferences.getInstance().getAppMarketplace();
        // Binding must happen before the card and label fields below are used, because they stay
        // null until then.
        unbinder = ButterKnife.bind(this, view);

        // The constant is the receiver, so a null marketplace compares false and falls through to
        // the phone-and-mail card.
        if(MarketplaceConstants.EU_MARKETPLACE.equalsIgnoreCase(MelrefenPreferences.getInstance().getAppMarketplace())){
            onlyMailCardView.setVisibility(View.VISIBLE);
            phoneMailCardView.setVisibility(View.GONE);
        } else {
            onlyMailCardView.setVisibility(View.GONE);
            phoneMailCardView.setVisibility(View.VISIBLE);
        }

        phoneNumber = StringResources.getString(R.string.hot_line_number);
        callBtnLabel.setText(phoneNumber);
        // Both labels show the same address, taken from the marketplace value read above.
        ukMail.setText(Marketplace.getEmail(marketplace));
        euMail.setText(Marketplace.getEmail(marketplace));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CartManager.getInstance().track(CartItemFactory.createContactScreen());
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.contact);
    }

    @Override
    public MenuItem getType() {
        return MenuItem.CONTACT;
    }

    @OnClick({R.id.contact_mail_eu_btn, R.id.contact_phone_btn, R.id.contact_mail_uk_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_mail_eu_btn: // mail btn
                // Both mail buttons use the same address and subject, so these two cases behave
                // identically.
                DimensionConverter.sendMail(getContext(), Marketplace.getEmail(marketplace), Marketplace.getSubject(marketplace));
                break;
            case R.id.contact_mail_uk_btn:
                DimensionConverter.sendMail(getContext(), Marketplace.getEmail(marketplace), Marketplace.getSubject(marketplace));
                break;
            case R.id.contact_phone_btn:
                dialPhone();
                break;
        }
    }

    private void dialPhone() {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners. A second unbind throws.
        unbinder.unbind();
    }
}
