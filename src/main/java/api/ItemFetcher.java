/*
 * Declares the account-related HTTP endpoints of a Retrofit service: login, logout, registration,
 * password and email flows, profile, address, bank and PayPal account data, newsletter settings,
 * scanned media items and a media decision preference. Retrofit builds the implementation,
 * resolving each relative path against the base URL it was configured with and serializing any
 * @Body argument with its converter. Because each result type is Response<T>, a non-2xx status
 * arrives as a Response the caller must check rather than as an exception, while network failures
 * still surface through the continuation. Methods typed Response<Unit> decode no body model, so
 * callers act on the status alone.
 */
package api;

import app.models.CustomerABTest;
import app.models.CustomerAddress;
import app.models.CustomerBankAccount;
import app.models.CustomerPaypalAccount;
import app.models.CustomerRegister;
import app.models.Customer;
import app.models.EmailConfirmationRequest;
import app.models.MediaPaymentReturnDecisionPreference;
import app.models.MediaPaymentReturnDecisionPreferenceRequest;
import app.models.MediaScannedItem;
import app.models.MediaScannedItemsAddToCart;
import app.models.NewsletterInterests;
import app.models.PasswordChange;
import app.models.PasswordRecover;
import app.models.PasswordReset;
import app.models.Register;
import app.models.UserLogin;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each call takes a Continuation that receives the Response for the endpoint, and the Object
 * return is left to the coroutine machinery. Paths are relative and end in a slash.
 */
public interface ItemFetcher {
    /**
     * Sends the UserLogin as the request body and, on success, yields a Customer.
     */
    @PUT("api/v4/user/login/")
    Object login(@Body UserLogin userLogin, Continuation<? super Response<Customer>> continuation);

    @PUT("api/v4/user/reset_password/")
    Object resetPassword(@Body PasswordReset passwordReset, Continuation<? super Response<Unit>> continuation);

    /**
     * Shares its path with updateDecisionPreference: GET here reads the preference, and the PUT
     * there sends a request object and gets a preference back.
     */
    @GET("api/v4/user/media/decision_preference/")
    Object getDecisionPreference(Continuation<? super Response<MediaPaymentReturnDecisionPreference>> continuation);

    /**
     * Same path as updateUser; GET sends no body, while the PUT sends a whole Customer and decodes
     * a Customer in reply.
     */
    @GET("api/v4/user/")
    Object getUser(Continuation<? super Response<Customer>> continuation);

    @POST("api/v4/user/register/")
    Object register(@Body Register register, Continuation<? super Response<CustomerRegister>> continuation);

    /**
     * Pairs with createBankAccount on the same path with the same body and response type, so only
     * PUT versus POST distinguishes the two calls.
     */
    @PUT("api/v4/user/bank_account/")
    Object updateBankAccount(@Body CustomerBankAccount customerBankAccount, Continuation<? super Response<CustomerBankAccount>> continuation);

    /**
     * Sends no body at all, like unsubscribeNewsletter; the reply is decoded as a Customer.
     */
    @POST("api/v4/user/newsletter/subscribe/")
    Object subscribeNewsletter(Continuation<? super Response<Customer>> continuation);

    /**
     * The result is a single MediaScannedItem, the same type returned by addScannedItemToCart and
     * deleteScannedItem.
     */
    @GET("api/v4/user/media/scanned_items/")
    Object getScannedItems(Continuation<? super Response<MediaScannedItem>> continuation);

    @PUT("api/v4/user/logout/")
    Object logout(Continuation<? super Response<Unit>> continuation);

    @POST("api/v4/user/media/scanned_items/add_to_cart/")
    Object addScannedItemToCart(@Body MediaScannedItemsAddToCart mediaScannedItemsAddToCart, Continuation<? super Response<MediaScannedItem>> continuation);

    @PUT("api/v4/user/media/decision_preference/")
    Object updateDecisionPreference(@Body MediaPaymentReturnDecisionPreferenceRequest mediaPaymentReturnDecisionPreferenceRequest, Continuation<? super Response<MediaPaymentReturnDecisionPreference>> continuation);

    /**
     * Retrofit URL-encodes the token into the {token} segment, so token abc calls PUT
     * api/v4/user/confirm_email/abc/.
     */
    @PUT("api/v4/user/confirm_email/{token}/")
    Object confirmEmail(@Path("token") String str, Continuation<? super Response<Unit>> continuation);

    @PUT("api/v4/user/change_password/")
    Object changePassword(@Body PasswordChange passwordChange, Continuation<? super Response<Unit>> continuation);

    @PUT("api/v4/user/address/")
    Object updateAddress(@Body CustomerAddress customerAddress, Continuation<? super Response<CustomerAddress>> continuation);

    @POST("api/v4/user/recover_password/")
    Object recoverPassword(@Body PasswordRecover passwordRecover, Continuation<? super Response<Unit>> continuation);

    @GET("api/v4/user/ab_test_info/")
    Object getAbTestInfo(Continuation<? super Response<CustomerABTest>> continuation);

    @POST("api/v4/user/bank_account/")
    Object createBankAccount(@Body CustomerBankAccount customerBankAccount, Continuation<? super Response<CustomerBankAccount>> continuation);

    /**
     * The ean argument fills the {ean} segment, so passing 123 sends DELETE
     * api/v4/user/media/scanned_items/123/.
     */
    @DELETE("api/v4/user/media/scanned_items/{ean}/")
    Object deleteScannedItem(@Path("ean") String str, Continuation<? super Response<MediaScannedItem>> continuation);

    @PUT("api/v4/user/")
    Object updateUser(@Body Customer customer, Continuation<? super Response<Customer>> continuation);

    @POST("api/v4/user/newsletter/unsubscribe/")
    Object unsubscribeNewsletter(Continuation<? super Response<Customer>> continuation);

    @PUT("api/v4/user/newsletter/interests/")
    Object updateNewsletterInterests(@Body NewsletterInterests newsletterInterests, Continuation<? super Response<Customer>> continuation);

    /**
     * Same path as updatePaypalAccount; POST here and PUT there, each sending and returning a
     * CustomerPaypalAccount.
     */
    @POST("api/v4/user/paypal_account/")
    Object createPaypalAccount(@Body CustomerPaypalAccount customerPaypalAccount, Continuation<? super Response<CustomerPaypalAccount>> continuation);

    @PUT("api/v4/user/paypal_account/")
    Object updatePaypalAccount(@Body CustomerPaypalAccount customerPaypalAccount, Continuation<? super Response<CustomerPaypalAccount>> continuation);

    @POST("api/v4/user/request_email_confirmation/")
    Object requestEmailConfirmation(@Body EmailConfirmationRequest emailConfirmationRequest, Continuation<? super Response<Unit>> continuation);
}
