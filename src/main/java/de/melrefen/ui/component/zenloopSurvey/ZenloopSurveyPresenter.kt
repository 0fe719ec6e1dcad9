/*
 * Builds a self-contained HTML survey form and hands it to the view when the presenter
 * initializes. initialize reads the stored shipping info and the user data JSON from the
 * repository into two fields. getZenloopFormData then copies values from those fields into private
 * strings and joins them with the localized texts into one HTML page. The page posts a score, a
 * comment and hidden customer properties to a zenloop endpoint built from the current
 * marketplace's survey code. The private strings are only filled while the form is built, so they
 * keep their defaults until then.
 */
package de.melrefen.ui.component.zenloopSurvey

import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.marketplace.MarketPlace
import de.melrefen.data.remote.dto.shipping.ShippingInfo
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.Presenter
import de.melrefen.utils.PushNotificationUtil
import de.melrefen.utils.ResourcesUtil

import javax.inject.Inject

class ZenloopSurveyPresenter @Inject constructor (val dataRepository: DataRepository): Presenter<ZenloopSurveyContract.View>(), ZenloopSurveyContract.Presenter{

    /**
     * Values written into the hidden form inputs. They keep their defaults when userData or
     * shippingInfo is null; for example, with no user data the identity, customerType, gender and
     * newsletter inputs all stay empty.
     */
    private var customerNewsLetterStatus: String = ""
    private var customerGender: String = ""
    private var customerType: String = ""
    private var customerPushStatus: String = ""
    private var amountPackages: Int = 0
    private var shippingProviderName:String = ""
    /**
     * Public and mutable, but prepareUserData overwrites it on every form build whenever userData
     * is present.
     */
    var customerEmail: String= ""
    private var shippingInfo: ShippingInfo? = null
    private var userData: UserData? = null

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // The result is nullable, and a null value makes prepareShippingInfoData skip both
        // shipping properties, leaving amountPackages at 0 and the provider empty.
        shippingInfo = dataRepository.getShippingInfoPref("ShippingInfo")
        // Gson returns null for a null or empty JSON string, which leaves userData null and the
        // user properties at their defaults; malformed JSON makes Gson throw instead.
        userData = Gson().fromJson(dataRepository.getUserDataPref("userData"), UserData::class.java)
        // With the safe call, a null view skips the whole call, so the form string is not built at
        // all and its arguments are never read.
        view?.initUI(getZenloopFormData(
            ResourcesUtil.getString(R.string.zenloop_question)
            , ResourcesUtil.getString(R.string.zenloop_min_score)
            , ResourcesUtil.getString(R.string.zenloop_max_score)
            , ResourcesUtil.getString(R.string.zenloop_comment_question)
            , ResourcesUtil.getString(R.string.zenloop_comment_content)
            , ResourcesUtil.getString(R.string.zenloop_submit)
        ))
    }

    /**
     * Maps the stored user data to the fixed tokens the survey expects. The push status is set
     * outside the let block, so it is filled even when userData is null.
     */
    private fun prepareUserData(){
        userData?.let{ userData ->
            customerEmail = userData.email?.trim().toString()
            // Only an explicit true gives "existingC"; false and null both give "newC".
            customerType = if(userData.establishedCustomer != null)
                if (userData.establishedCustomer == true) "existingC" else "newC"
            else "newC";
            customerGender = userData.gender?.trim().toString();
            // Any status other than NO and PENDING, including null, counts as "optIn"; for
            // example, PENDING gives "noOptIn".
            customerNewsLetterStatus =
                if ((userData.newsletterSubscription != NewsletterStatus.NO) && (userData.newsletterSubscription != NewsletterStatus.PENDING))
                    "optIn"
                else "noOptIn";
        }
        // Reads the system notification setting for the app context at build time, so a later
        // change shows up only when the form is built again.
        customerPushStatus = if(!PushNotificationUtil.areNotificationsEnabled(App.context)) "noOptIn" else "optIn";
    }

    /**
     * Copies the package count and the trimmed provider id; a null provider or a null id gives an
     * empty provider name.
     */
    private fun prepareShippingInfoData(){
        shippingInfo?.let{ shippingInfo ->
            amountPackages = shippingInfo.packagesCount
            shippingProviderName = if(shippingInfo.shippingProvider?.id == null) "" else shippingInfo.shippingProvider?.id?.trim().toString()
        }
    }

    /**
     * Returns the full HTML document. Both prepare steps run first on every call, so the hidden
     * fields reflect the current stored data. The text arguments are inserted without HTML
     * encoding, while email, gender and provider are passed through htmlEncode. For example, the
     * email a&b@x is sent as a&amp;b@x.
     */
    fun getZenloopFormData(question: String, minScore:String, maxScore:String,
                           commentQuestion:String, commentContent: String, submit:String): String{
        prepareUserData()
        prepareShippingInfoData()
        // The same survey code goes into both the form action and the 1x1 image URL, so both
        // requests refer to one survey.
        val marketPlace: MarketPlace = MarketPlaceManager.getInstance().currentMarketPlace;
        // The form's onsubmit disables the button named submitBtn before posting, so a second tap
        // sends nothing more. Only the first radio has required, but under HTML rules that makes
        // the browser demand one answer_score choice from the whole group. The radios are hidden
        // with opacity 0, and the ":checked + label" rules colour the label that follows the
        // chosen radio.
        return "<html lang=\"en\" dir=\"ltr\">\n" +
                "  <head>\n" +
                "    <meta charset=\"utf-8\">\n" +
                "     <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" />\n" +
                "    <title>Sample snippet test</title>\n" +
                "  </head>\n" +
                "  <body>\n" +
                "\n" +
                "  <style>\n" +
                ".mobile-channel-template.survey.zl-container {font-family:'Helvetica Neue', Helvetica, Arial, sans-serif;max-width:400px;}\n" +
                ".mobile-channel-template.survey .m-r-2 {margin-right:6px;}\n" +
                ".mobile-channel-template.survey {padding:50px 15px 15px 15px;}\n" +
                ".mobile-channel-template.survey .question {margin-bottom:24px;color:#0e1116;font-size:24px;line-height:1.3;white-space:pre-line;word-break:break-word;}\n" +
                ".mobile-channel-template.survey .scores {height:48px;}\n" +
                ".mobile-channel-template.survey .comment-question {margin-top:56px;margin-bottom:24px;font-size:24px;line-height:1.3}\n" +
                ".mobile-channel-template.survey ul {overflow:hidden;margin:0;padding:0;display:inline-block;}\n" +
                ".mobile-channel-template.survey ul li {display:inline-block;float:left;background-color:#fff;border-radius:8px}\n" +
                ".mobile-channel-template.survey label {display:inline-block;position:relative;float:left;text-decoration:none;text-align:center;color:#0e1116;display:block;border-radius:100%;border:1px solid;border-bottom-width:3px;border-radius:8px;border-color:rgba(14,17,22,0.2);height:48px;width:48px;line-height:48px;font-weight:bold;box-sizing:border-box;margin-bottom:0;cursor:pointer;overflow:hidden;}\n" +
                ".mobile-channel-template.survey label:after {content:'';display:block;position:absolute;bottom:0;width:100%;height:1px;background-color:rgba(14,17,22,0.2)}\n" +
                ".mobile-channel-template.survey .score-labels {overflow:hidden;margin:8px auto 0 auto;max-width:264px;}\n" +
                ".mobile-channel-template.survey .score-labels p {color:#555;display:inline-block;float:left;font-size:12px;width:50%;}\n" +
                ".mobile-channel-template.survey .score-labels .min-score {margin:0; color:#DC0C10;}\n" +
                ".mobile-channel-template.survey .score-labels .max-score {margin:0;text-align:right; color:#23BA00;}\n" +
                ".mobile-channel-template.survey .comment-section .comment-content {height:80px;width:100%;border-color:#0e111633;border-radius:4px;resize:none;margin-bottom:24px;padding:8px;box-sizing:border-box;}\n" +
                ".mobile-channel-template.survey .zl-submit-btn {height:40px;line-height:40px;background-color:#fe9503;border-radius:5px;color:#FFFFFF;display:block;font-weight:600;text-align:center;font-size:15px;width:100%;border:none;}\n" +
                ".mobile-channel-template.survey input[type=\"radio\"] {opacity:0;position:absolute;}\n" +
                ".mobile-channel-template.survey input[type=\"radio\"]:checked + label {border-color: #5ca1df;}\n" +
                ".mobile-channel-template.survey input[type=\"radio\"]:checked + label:after {background-color: #5ca1df;}\n" +
                ".zl-ta-c {text-align:center;}\n"+
                "</style>\n"+
                "<section class=\"mobile-channel-template survey zl-container\">\n" +
                "<form method=\"post\" action=\"https://api.zenloop.com/web/response/"+ marketPlace.getZenloopSurveyCode() +"/mobile_channel_response\" onsubmit=\"submitBtn.disabled = true; return true;\">\n" +
                " <h1 class=\"question zl-ta-c\">"+question+"</h1>\n" +
                "  <input type=\"hidden\" name=\"identity\" value=\""+TextUtils.htmlEncode(customerEmail)+"\">\n" +
                "  <input type=\"hidden\" name=\"identity_type\" value=\"email\">\n" +
                "  <input type=\"hidden\" name=\"properties[amountPackages]\" value=\""+amountPackages+"\">\n" +
                "  <input type=\"hidden\" name=\"properties[customerType]\" value=\""+customerType+"\">\n" +
                "  <input type=\"hidden\" name=\"properties[deviceType]\" value=\"android\">\n" +
                "  <input type=\"hidden\" name=\"properties[gender]\" value=\""+TextUtils.htmlEncode(customerGender)+"\">\n" +
                "  <input type=\"hidden\" name=\"properties[newsLetterStatus]\" value=\""+customerNewsLetterStatus+"\">\n" +
                "  <input type=\"hidden\" name=\"properties[pushStatus]\" value=\""+customerPushStatus+"\">\n" +
                "  <input type=\"hidden\" name=\"properties[shippingProvider]\" value=\""+TextUtils.htmlEncode(shippingProviderName)+"\">\n"+
                " <section class=\"scores zl-ta-c\">\n" +
                "   <ul>\n" +
                "     <li class=\"m-r-2\">\n" +
                "       <input type=\"radio\" name=\"answer_score\" id=\"score-1\" value=\"1\" required>\n" +
                "       <label for=\"score-1\">1</label>\n" +
                "     </li>\n" +
                "     <li class=\"m-r-2\">\n" +
                "       <input type=\"radio\" name=\"answer_score\" id=\"score-2\" value=\"2\">\n" +
                "       <label for=\"score-2\">2</label>\n" +
                "     </li>\n" +
                "     <li class=\"m-r-2\">\n" +
                "       <input type=\"radio\" name=\"answer_score\" id=\"score-3\" value=\"3\">\n" +
                "       <label for=\"score-3\">3</label>\n" +
                "     </li>\n" +
                "     <li class=\"m-r-2\">\n" +
                "       <input type=\"radio\" name=\"answer_score\" id=\"score-4\" value=\"4\">\n" +
                "       <label for=\"score-4\">4</label>\n" +
                "     </li>\n" +
                "     <li>\n" +
                "       <input type=\"radio\" name=\"answer_score\" id=\"score-5\" value=\"5\">\n" +
                "       <label for=\"score-5\">5</label>\n" +
                "     </li>\n" +
                "   </ul>\n" +
                " </section>\n" +
                " <section class=\"score-labels\">\n" +
                "   <p class=\"min-score\">" +minScore+ "</p>\n" +
                "   <p class=\"max-score\">" +maxScore+ "</p>\n" +
                " </section>\n" +
                " <section class=\"comment-section\">\n" +
                "   <p class=\"comment-question zl-ta-c\">" +commentQuestion+ "</p>\n" +
                "   <textarea class=\"comment-content\" placeholder=\"" +commentContent+ "\" name=\"response\"></textarea>\n" +
                " </section>\n" +
                " <img src=\"https://api.zenloop.com/web/surveys/" +marketPlace.getZenloopSurveyCode()+ "/opened\" height=\"1\" width=\"1\">\n" +
                " <button class=\"zl-submit-btn\" name=\"submitBtn\" type=\"submit\">\n" +
                "   " +submit+ "\n" +
                " </button>\n" +
                "</form>\n" +
                "</section>\n" +
                "\n" +
                "  </body>\n" +
                "</html>\n";
    }
}
