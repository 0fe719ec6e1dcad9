/*
 * Shows a web page inside a full-screen, non-cancelable dialog. getInstance stores the URL in the
 * fragment arguments under "URL", and the presenter reads that key from the Bundle it is
 * initialized with and passes the value to initUI. The dialog posts EnableCameraEvent(false) on
 * the default EventBus when shown and EnableCameraEvent(true) on each pause. An optional listener
 * is told about each close, with closedByButton keeping the button path from reporting twice.
 */
package de.melrefen.ui.component.dialogs.staticPages;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.eventBus.events.EnableCameraEvent;
import de.melrefen.ui.base.BaseDialogFragment;
import de.melrefen.ui.component.optout.accenage.AccengageOptOutActivity;
import de.melrefen.ui.component.optout.adjust.AdjustOptOutActivity;
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutActivity;
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutActivity;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StaticPageDialog extends BaseDialogFragment implements StaticPageInteractor.View {

    @BindView(R.id.webView_content)
    WebView content;
    @Inject
    StaticPageDialogPresenter staticPageDialogPresenter;
    @BindView(R.id.close_btn)
    TextView closeButton;
    @BindView(R.id.pbContentLoad)
    ProgressBar loader;
    /**
     * Optional and may stay null; every use checks it first.
     */
    private ProductDialogListener listener;
    /**
     * Only the close button sets this and nothing resets it, so once it is true onDismiss stays
     * silent for the rest of this instance.
     */
    private boolean closedByButton;
    public interface ProductDialogListener  {
        void onCloseButtonClick();
    }

    /**
     * The "URL" key must match what StaticPageDialogPresenter.initialize reads; a null url is
     * stored as it is.
     */
    public static StaticPageDialog getInstance(String url) {
        StaticPageDialog staticPageDialog = new StaticPageDialog();
        Bundle data = new Bundle();
        data.putString("URL", url);
        staticPageDialog.setArguments(data);
        return staticPageDialog;
    }

    @Override
    public void initUI(String url) {
        // getDialog() is dereferenced without a check, so initUI needs the dialog to exist
        // already; the transparent background repeats what initializeStyle sets.
        final Dialog mDialog = getDialog();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are both ignored, which leaves the close button and
        // dismissDialog as the only ways out.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        content.getSettings().setJavaScriptEnabled(true);
        // Visible from here until onPageFinished hides it.
        loader.setVisibility(View.VISIBLE);
        content.loadUrl(url);
        content.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // unbind sets loader to null, and this page callback can still arrive after that.
                if (!ObjectUtil.isNull(loader)) {
                    loader.setVisibility(View.GONE);
                }
            }
            // Opt-out links open the matching native screen; all other navigation is blocked
            public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
                // contains matches the text anywhere in the URL, so query strings or other hosts
                // carrying it match too; the checks run in order and the first hit wins.
                String url = request.getUrl().toString();
                if (url.contains("www.melrefen.de/adjust")){
                    Intent intent = new Intent(getContext(), AdjustOptOutActivity.class);
                    startActivity(intent);
                    return true;
                }
                if (url.contains("www.melrefen.de/ga")){
                    Intent intent = new Intent(getContext(), FirebaseOptOutActivity.class);
                    startActivity(intent);
                    return true;
                }
                if (url.contains("www.melrefen.de/accengage")){
                    Intent intent = new Intent(getContext(), AccengageOptOutActivity.class);
                    startActivity(intent);
                    return true;
                }
                if (url.contains("www.melrefen.de/crashlytics")){
                    Intent intent = new Intent(getContext(), CrashlyticsOptOutActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    @OnClick({R.id.close_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // The listener runs here; onDismiss, which dismiss() also triggers, then leaves it
                // out, so one close reaches the listener once.
                closedByButton = true;
                dismiss();
                if (!ObjectUtil.isNull(listener)){
                    listener.onCloseButtonClick();
                }

                break;

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Paired with onPause: subscribers get false here and true on the next pause.
        EventBus.getDefault().post(new EnableCameraEvent(false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.static_web_page_;
    }

    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // setView comes first so that getView() in the presenter's initialize has this dialog to
        // call.
        staticPageDialogPresenter.setView(this);
        super.setPresenter(staticPageDialogPresenter);
    }

    @Override
    protected void initializeStyle(Dialog dialog) {
        // Same flag passed as value and mask, so only the fullscreen bit changes.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * No-op; page loading progress is shown only through loader.
     */
    @Override
    public void showProgressDialog(boolean isActive) {

    }

    @Override
    public void dismissDialog() {
        // Closing from the presenter side still ends in onDismiss, which notifies the listener
        // because closedByButton stays false on this path.
        dismiss();
    }

    public void setListener(ProductDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, including one that happens while the dialog stays open, not only
        // on dismissal.
        EventBus.getDefault().post(new EnableCameraEvent(true));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs when dismissal comes through dismissDialog, so the listener hears about every
        // close path; the close button has told it already.
        if (!ObjectUtil.isNull(listener) && !closedByButton) {
            listener.onCloseButtonClick();
        }
    }

}
