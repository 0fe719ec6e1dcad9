/*
 * Holds the RecyclerView view holders for the rows of a checkout summary list: titles, address,
 * bank, shipping provider, article count, total price, bonus code, top article bonus and terms
 * text. Each holder binds its views with Butter Knife in its constructor. Its bind method then
 * fills them from strings supplied by the adapter. The address, bank and bonus code rows report a
 * tap on their root as onItemSelected(RecyclerView.NO_POSITION), so the receiver must tell rows
 * apart by which listener it passed in. Holders are recycled, so two-state rows reset text and
 * visibility in both branches.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.melrefen.R;
import de.melrefen.ui.base.listeners.RecyclerItemListener;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

public class AdapterHelper {

    /**
     * Shows the terms sentence with the general terms phrase and the data protection phrase drawn
     * as bold links in the primary colour.
     */
    static class TermsAndCondationsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_terms_and_cond)
        TextView titleTextView;

        public TermsAndCondationsHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds the sentence from resources, sets it on the view, and then lets LinkBuilder find
         * each phrase in that text and style it. A phrase that does not appear word for word in
         * the formatted sentence gets no link.
         */
        void bind(String bonusCode) {
            String termsAndCondations = ResourcesUtil.INSTANCE.getString(R.string.terms_and_condations);
            String gtc = ResourcesUtil.INSTANCE.getString(R.string.gtc);
            String dataProtectionPolicy = ResourcesUtil.INSTANCE.getString(R.string.data_proection_regulations);
            // gtc fills the first placeholder and dataProtectionPolicy the second. A template with
            // fewer placeholders ignores the extra arguments, while one with more throws
            // MissingFormatArgumentException.
            String text = String.format(termsAndCondations, gtc, dataProtectionPolicy);
            titleTextView.setText(text);

            // The normal and pressed colours are both colorPrimary, so only the 0.4 highlight
            // alpha marks a press.
            Link gtcLink = new Link(gtc)
                    .setTextColor(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                    .setTextColorOfHighlightedLink(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                    .setBold(true)
                    .setHighlightAlpha(0.4f)
                    .setOnClickListener(view -> {
                    });
            Link dataProtectionLink = new Link(dataProtectionPolicy)
                    .setTextColor(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                    .setTextColorOfHighlightedLink(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                    .setBold(true)
                    .setHighlightAlpha(0.4f)
                    .setOnClickListener(view -> {
                    });
            // This must follow setText, because build styles whatever text the view holds at that
            // moment.
            LinkBuilder.on(titleTextView)
                    .addLink(gtcLink)
                    .addLink(dataProtectionLink)
                    .build();
        }
    }

    static class BankInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_name_tv)
        TextView nameTextView;
        @BindView(R.id.iban_tv)
        TextView ibanTextView;
        @BindView(R.id.root_view)
        RelativeLayout baseView;
        private RecyclerItemListener onItemClickListener;

        public BankInfo(final View itemView, RecyclerItemListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Name and IBAN are shown as given, and a null value shows as empty text. The click
         * listener is replaced on each bind, so a recycled holder never carries two.
         */
        void bind(String name, String iban) {
            nameTextView.setText(name);
            ibanTextView.setText(iban);
            // The listener gets NO_POSITION instead of the adapter position, so the index cannot
            // identify the row.
            baseView.setOnClickListener(view -> onItemClickListener.onItemSelected(RecyclerView.NO_POSITION));
        }
    }

    static class AddressInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView nameTextView;
        @BindView(R.id.txt_street)
        TextView streetTextView;
        @BindView(R.id.txt_city)
        TextView cityTextView;
        @BindView(R.id.txt_country)
        TextView countryTextView;
        @BindView(R.id.root_view)
        RelativeLayout baseView;
        private RecyclerItemListener onItemClickListener;

        public AddressInfo(final View itemView, RecyclerItemListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * There is no country parameter. Hiding the country view on every bind keeps a recycled
         * row from showing text left by an earlier use of its layout.
         */
        void bind(String name, String street, String city) {
            nameTextView.setText(name);
            streetTextView.setText(street);
            cityTextView.setText(city);
            // the country is not shown
            countryTextView.setVisibility(View.GONE);
            baseView.setOnClickListener(view -> onItemClickListener.onItemSelected(RecyclerView.NO_POSITION));
        }
    }

    /**
     * Row for one shipping provider: its name, package count, an optional pickup date, and a logo
     * loaded by Picasso while a progress bar is shown.
     */
    static class ShippingProviderInfo extends RecyclerView.ViewHolder {

        @BindView(R.id.provider_label)
        TextView shippingProviderNameTextView;
        @BindView(R.id.number_of_packages)
        TextView packetNumbersTextView;
        @BindView(R.id.pickup_date)
        TextView shippingDateTextView;
        @BindView(R.id.provider_logo)
        ImageView shippingProviderImageView;
        @BindView(R.id.provider_logo_loader)
        ProgressBar progressBar;
        private RecyclerItemListener onItemClickListener;

        public ShippingProviderInfo(final View itemView) {
            super(itemView);
            AdapterHelper.ShippingProviderInfo.this.onItemClickListener = onItemClickListener;
            ButterKnife.bind(this, itemView);
        }

        void bind(String shippingProviderName, String packetNumbers, String shippingDate, String shippingProviderIcon) {
            shippingProviderNameTextView.setText(shippingProviderName);
            packetNumbersTextView.setText(packetNumbers);
            // A non-empty date is shown. An empty one hides the view and also clears its text, so
            // a recycled row does not keep the old date.
            if (!ObjectUtil.isEmpty(shippingDate)) {
                shippingDateTextView.setText(shippingDate);
                shippingDateTextView.setVisibility(View.VISIBLE);
            } else {
                shippingDateTextView.setVisibility(View.GONE);
                shippingDateTextView.setText("");
            }

            // Picasso loads the icon asynchronously, and the callback runs later on the main
            // thread. onSuccess then shows the logo and hides the progress bar. A new load into
            // the same ImageView cancels the earlier request, so a recycled holder does not
            // receive the previous row's logo.
            Picasso.get().load(shippingProviderIcon).into(shippingProviderImageView, new Callback() {
                @Override
                public void onSuccess() {
                    shippingProviderImageView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });

        }
    }

    static class Title extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTextView;

        public Title(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String title) {
            titleTextView.setText(title);
        }
    }

    static class TopArticleBonusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_article_bonus)
        RobotoBoldTextView topArticleBonus;

        public TopArticleBonusViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String bonus) {
            topArticleBonus.setText(bonus);
        }
    }

    /**
     * Row with the total value from the caller and a fixed label that is read from resources on
     * each bind.
     */
    static class TotalPrice extends RecyclerView.ViewHolder {
        @BindView(R.id.total_price_tv)
        TextView totalPriceValueTextView;
        @BindView(R.id.article_numbers_tv)
        TextView totalPriceTextView;

        public TotalPrice(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String totalPrice) {
            totalPriceValueTextView.setText(totalPrice);
            totalPriceTextView.setText(ResourcesUtil.INSTANCE.getString(R.string.total_price));
        }
    }

    /**
     * Row that shows either an applied bonus code with its formatted value or an invitation to add
     * one. Both states send taps to the same listener.
     */
    public static class BonusCodeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        ConstraintLayout bonusCodeRelativeView;
        @BindView(R.id.bonus_code_tv)
        TextView bonusCodeTextView;
        @BindView(R.id.txt_bonus_code_value)
        TextView bonusCodeValueTextView;
        @BindView(R.id.next_iv)
        ImageView arrowImageView;

        private RecyclerItemListener onItemClickListener;
        boolean hasBonusCode = false;

        public BonusCodeViewHolder(final View itemView, RecyclerItemListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            ButterKnife.bind(this, itemView);
        }

        void bind(boolean hasBonusCode, String bonusCode, String value) {
            // With a code, the label is the bonus_code string, " : ", then the code; for code
            // SAVE10 it reads "<label> : SAVE10". The value goes through CurrencyFormatter and is
            // shown, and the arrow is hidden. Without a code, the add prompt appears, the value is
            // emptied and hidden, and the arrow is shown. Each branch sets all four views, which a
            // recycled holder relies on.
            if (hasBonusCode) {
                String bonusCodeText = String.format("%s : %s", ResourcesUtil.INSTANCE.getString(R.string.bonus_code), bonusCode);
                bonusCodeTextView.setText(bonusCodeText);
                String priceText = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(value,false);
                bonusCodeValueTextView.setText(priceText);
                bonusCodeValueTextView.setVisibility(View.VISIBLE);
                arrowImageView.setVisibility(View.GONE);
            } else {
                bonusCodeTextView.setText(ResourcesUtil.INSTANCE.getString(R.string.add_bonus_code));
                bonusCodeValueTextView.setText("");
                bonusCodeValueTextView.setVisibility(View.GONE);
                arrowImageView.setVisibility(View.VISIBLE);
            }
            // The listener is attached in both states, so the row is tappable whether or not a
            // code is applied.
            bonusCodeRelativeView.setOnClickListener(view -> {
                onItemClickListener.onItemSelected(RecyclerView.NO_POSITION);
            });


        }
    }

    static class ArticlesInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.article_numbers_tv)
        TextView numberOfArticles;
        @BindView(R.id.article_price_tv)
        TextView articlesTotalPrice;
        @BindView(R.id.ll_separator)
        View separator;

        public ArticlesInfo(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The separator is hidden here in the constructor, not in bind, and nothing in this
            // holder shows it again, so it stays hidden through recycling.
            separator.setVisibility(View.GONE);
        }

        void bind(String elementNumber, String pricetotal) {
            numberOfArticles.setText(elementNumber);
            articlesTotalPrice.setText(pricetotal);
        }
    }
}
