/*
 * Keeps the user's unsaved profile edits (name, email, gender, password, newsletter choice) and
 * turns each public action into a ProfileAction fed to a ProfileStateMachine. The machine answers
 * through stateListener, whose callbacks send the matching backend request and post a
 * ProfileUpdatedEvent. Each request's listener stores its result or error in a field and then
 * feeds a success or error action back into the machine, so an edit goes from setter to machine to
 * listener to request to result action. Getters prefer a pending edit and fall back to the data
 * stored in MelrefenPreferences. Leaving the profile clears every pending value and error. Clients
 * in the same process bind through LocalBinder, while the static requestSupportedCountries starts
 * the service to fetch the country list when it is not yet stored.
 */
package at.android.melrefen.profile;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import at.android.melrefen.R;
import at.android.melrefen.backend.MelrefenSpiceService;
import at.android.melrefen.backend.data.EditPasswordError;
import at.android.melrefen.backend.data.EditPasswordResponse;
import at.android.melrefen.backend.data.GetSupportedCountriesResponse;
import at.android.melrefen.backend.data.NewsletterResponse;
import at.android.melrefen.backend.data.UpdateUserDataResponse;
import at.android.melrefen.backend.data.UserError;
import at.android.melrefen.model.Gender;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.NewsletterSubscription;
import at.android.melrefen.model.PersonalData;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.SpiceManager;
import unnamed.RequestListener;
import unnamed.EventBus;
import unnamed.BackgroundTask;
import unnamed.ContentMode;
import unnamed.ServiceError;
import unnamed.ErrorFactory;
import unnamed.EditPasswordRequest;
import unnamed.GetSupportedCountriesRequest;
import unnamed.NewsletterRequest;
import unnamed.UpdateUserDataRequest;
import unnamed.ProfileLoader;
import unnamed.ProfileUpdatedEvent;
import unnamed.ProfileStateMachine;
import unnamed.ProfileStateData;
import unnamed.ProfileAction;

/**
 * This service manages the my-profile section: it drives the profile state machine and requests
 * the profile data from the server.
 */
public class MyProfileService extends Service
{
    private static final String TAG = MyProfileService.class.getSimpleName();

    /**
     * Every user action goes through this machine. Requests are sent only from its listener
     * callbacks, never directly from the public methods.
     */
    private ProfileStateMachine stateMachine;

    private SpiceManager spiceManager;
    /**
     * Single-thread executor handed to ProfileLoader, so profile loads queued on it run one after
     * another in submission order.
     */
    private ExecutorService executor;

    private EventBus eventBus;

    /**
     * Pending edits. Null means the user has not changed that value, and the getters then return
     * the stored personal data instead.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String oldPassword;
    private String newPassword;
    private Gender gender;

    /**
     * Boxed so that null can mean "no change made". Only then does currentNewsletterSubscription
     * fall back to the stored subscription.
     */
    private Boolean newsletterSubscribed;

    /**
     * Error holders. Request listeners fill them before handling the matching error action, so the
     * UI can read them once the update event arrives. resetState clears them all.
     */
    private ServiceError newsletterError;
    private UserError userErrors;
    private ServiceError userDataError;
    private ServiceError passwordError;
    private EditPasswordError passwordErrors;
    private ServiceError profileError;

    @Override
    public void onCreate()
    {
        super.onCreate();

        executor = Executors.newSingleThreadExecutor();
        eventBus = EventBus.a();
        // stateListener is a field initializer, so it already exists when onCreate runs and can be
        // passed in here.
        stateMachine = new ProfileStateMachine(stateListener);

        spiceManager = new SpiceManager(MelrefenSpiceService.class);
        spiceManager.a(this);
    }

    @Override
    public void onDestroy()
    {
        spiceManager.c();
        // shutdown rejects new tasks but lets an already queued profile load finish.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId)
    {
        // The intent can be null, in which case no command matches and the call only returns.
        String action = (intent != null) ? intent.getAction() : null;

        // handle commands
        if (ACTION_GET_COUNTRIES.equals(action))
        {
            loadSupportedCountries();
        }

        // Not sticky, so if the process is killed the country request is not redelivered. A later
        // requestSupportedCountries call has to start it again.
        return Service.START_NOT_STICKY;
    }

    private void loadSupportedCountries()
    {
        MelrefenPreferences prefs = MelrefenPreferences.getInstance();
        GetSupportedCountriesRequest request = new GetSupportedCountriesRequest(prefs.getBackendUrl(), prefs.getXApiToken());

        // On failure nothing is stored. On success the country list replaces whatever
        // MelrefenPreferences held.
        spiceManager.a(request, new RequestListener<GetSupportedCountriesResponse>()
        {
            @Override
            public void a(SpiceException spiceException)
            {
                // failures are ignored
            }

            @Override
            public void a(GetSupportedCountriesResponse response)
            {
                MelrefenPreferences.getInstance().setSupportedCountries(response.getCountries());
            }
        });
    }

    /**
     * Returns the service object itself, so this binder is usable only by clients in the same
     * process.
     */
    public class LocalBinder extends Binder
    {
        public MyProfileService getService()
        {
            return MyProfileService.this;
        }
    }

    @Override
    public IBinder onBind(final Intent intent)
    {
        return new LocalBinder();
    }

    public void showMyProfile()
    {
        stateMachine.handle(ProfileAction.START_MY_PROFILE);
    }

    public void showAddressData()
    {
        stateMachine.handle(ProfileAction.SHOW_ADDRESS_DATA);
    }

    public void showBankData()
    {
        stateMachine.handle(ProfileAction.SHOW_BANK_DATA);
    }

    public void goBack()
    {
        stateMachine.handle(ProfileAction.BACK);
    }

    public ProfileStateData getState()
    {
        return stateMachine.getState();
    }

    /**
     * request data from the server.
     */
    public void requestProfileData()
    {
        stateMachine.handle(ProfileAction.GET_PROFILE_DATA);
    }

    public void setNewsletterSubscribed(boolean checked)
    {
        // The choice is stored before the action is handled, so any user-data request it triggers
        // sends this value.
        this.newsletterSubscribed = checked;
        stateMachine.handle(ProfileAction.UPDATE_NEWSLETTER_SUB);
    }

    /**
     * Resends the newsletter state without a new choice: the last pending choice, or the stored
     * subscription if none is pending.
     */
    public void updateNewsletterSubscription()
    {
        stateMachine.handle(ProfileAction.UPDATE_NEWSLETTER_SUB);
    }

    public void requestNewsletter()
    {
        stateMachine.handle(ProfileAction.REQUEST_NEWSLETTER);
    }

    public ServiceError getNewsletterError()
    {
        return newsletterError;
    }

    public void showNameForm()
    {
        stateMachine.handle(ProfileAction.SHOW_NAME_PROFILE_FORM);
    }

    public void showPasswordForm()
    {
        stateMachine.handle(ProfileAction.SHOW_PASSWORD_FORM);
    }

    public void showEmailForm()
    {
        stateMachine.handle(ProfileAction.SHOW_EMAIL_FORM);
    }

    public String getFirstName()
    {
        // For example, after updatePersonalData("Ann", null, g) this returns "Ann", while
        // getLastName returns the stored last name because its pending value is null.
        return firstName == null ? MelrefenPreferences.getInstance().getPersonalData().getFirstName() : firstName;
    }

    public String getLastName()
    {
        return lastName == null ? MelrefenPreferences.getInstance().getPersonalData().getLastName() : lastName;
    }

    public String getEmail()
    {
        return email == null ? MelrefenPreferences.getInstance().getPersonalData().getEmail() : email;
    }

    public Gender getGender()
    {
        return gender == null ? MelrefenPreferences.getInstance().getPersonalData().getGender() : gender;
    }

    public void setEmail(String email)
    {
        this.email = email;
        // The field is set first because sendUserDataUpdate reads it through getEmail when the
        // machine reaches the updating state.
        stateMachine.handle(ProfileAction.UPDATE_EMAIL);
    }

    public void changePassword(String oldPassword, String newPassword)
    {
        // Both passwords stay on the service until resetState runs, so a retry can reuse them.
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        stateMachine.handle(ProfileAction.UPDATE_PASSWORD);
    }

    public String getOldPassword()
    {
        return oldPassword;
    }

    public String getNewPassword()
    {
        return newPassword;
    }

    public void updatePersonalData(String firstName, String lastName, Gender gender)
    {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        stateMachine.handle(ProfileAction.UPDATE_PERSONAL_DATA);
    }

    public ServiceError getProfileError()
    {
        return profileError;
    }

    public UserError getUserErrors()
    {
        return userErrors;
    }

    public ServiceError getUserDataError()
    {
        return userDataError;
    }

    public ServiceError getPasswordError()
    {
        return this.passwordError;
    }

    public EditPasswordError getPasswordErrors()
    {
        return passwordErrors;
    }

    public void refreshProfileData()
    {
        stateMachine.handle(ProfileAction.REFRESH_PROFILE_DATA);
    }

    public void notifyBankDataUpdated()
    {
        stateMachine.handle(ProfileAction.BANK_DATA_UPDATED);
    }

    public void notifyAddressUpdated()
    {
        stateMachine.handle(ProfileAction.ADDRESS_UPDATED);
    }

    /**
     * For example, a pending true gives PENDING, a pending false gives NOT_SUBSCRIBED, and null
     * returns the subscription held in preferences unchanged.
     */
    private NewsletterSubscription currentNewsletterSubscription()
    {
        NewsletterSubscription subscription = MelrefenPreferences.getInstance().getNewsletterSubscription();
        if (newsletterSubscribed != null)
        {
            subscription = newsletterSubscribed ? NewsletterSubscription.PENDING : NewsletterSubscription.NOT_SUBSCRIBED;
        }
        return subscription;
    }

    private void sendPasswordUpdate()
    {
        MelrefenPreferences prefs = MelrefenPreferences.getInstance();
        // Reads the password fields at the moment the request is built. Later changePassword calls
        // do not affect a request already sent.
        EditPasswordRequest request = new EditPasswordRequest(this.oldPassword, this.newPassword, prefs.getBackendUrl(), prefs.getXApiToken());
        spiceManager.a(request, new RequestListener<EditPasswordResponse>()
        {
            @Override
            public void a(SpiceException spiceException)
            {
                passwordError = ErrorFactory.fromException(MyProfileService.this, spiceException, ContentMode.EDIT_PASSWORD);
                stateMachine.handle(ProfileAction.UPDATE_PASSWORD_ERROR);
            }

            @Override
            public void a(EditPasswordResponse response)
            {
                if (response.isSuccess())
                {
                    stateMachine.handle(ProfileAction.UPDATE_PASSWORD_SUCCESS);
                }
                else
                {
                    // Field-level errors are always replaced, but passwordError is overwritten
                    // only when an error code comes back. Otherwise it keeps its previous value.
                    passwordErrors = response.getErrors();
                    if (response.getErrorCode() != null)
                    {
                        passwordError = ErrorFactory.fromErrorCode(MyProfileService.this, response.getErrorCode(), ContentMode.EDIT_PASSWORD);
                    }
                    stateMachine.handle(ProfileAction.UPDATE_PASSWORD_ERROR);
                }
            }
        });
    }

    private void sendUserDataUpdate()
    {
        // These values are copied into finals so that on success exactly what was sent gets
        // persisted, even if the fields change while the request is running.
        final String email = getEmail();
        final String lastName = getLastName();
        final String firstName = getFirstName();
        final Gender gender = getGender();
        final NewsletterSubscription newsletterSubscription = currentNewsletterSubscription();
        MelrefenPreferences prefs = MelrefenPreferences.getInstance();
        UpdateUserDataRequest request =
                new UpdateUserDataRequest(firstName, lastName, email, gender, newsletterSubscription,
                        prefs.getBackendUrl(), prefs.getXApiToken());
        spiceManager.a(request, new RequestListener<UpdateUserDataResponse>()
        {
            @Override
            public void a(SpiceException spiceException)
            {
                userDataError = ErrorFactory.fromException(MyProfileService.this, spiceException, ContentMode.UPDATE_USER_DATA);
                stateMachine.handle(ProfileAction.UPDATE_USER_DATA_ERROR);
            }

            @Override
            public void a(UpdateUserDataResponse response)
            {
                if (response.isSuccess())
                {
                    // Local data is updated only after the server confirms. The pending fields
                    // stay set until resetState.
                    PersonalData.update(email, lastName, firstName, gender, newsletterSubscription);
                    stateMachine.handle(ProfileAction.UPDATE_USER_DATA_SUCCESS);
                }
                else
                {
                    // As with the password flow, userDataError is replaced only when the response
                    // carries an error code.
                    userErrors = response.getErrors();
                    if (response.getErrorCode() != null)
                    {
                        userDataError =
                                ErrorFactory.fromErrorCode(MyProfileService.this, response.getErrorCode(), ContentMode.UPDATE_USER_DATA);
                    }
                    stateMachine.handle(ProfileAction.UPDATE_USER_DATA_ERROR);
                }
            }
        });
    }

    private void sendNewsletterRequest()
    {
        MelrefenPreferences prefs = MelrefenPreferences.getInstance();
        NewsletterRequest request = new NewsletterRequest(prefs.getBackendUrl(), prefs.getXApiToken());
        spiceManager.a(request, new RequestListener<NewsletterResponse>()
        {
            @Override
            public void a(SpiceException spiceException)
            {
                newsletterError = ErrorFactory.fromException(MyProfileService.this, spiceException, ContentMode.GENERIC);
                stateMachine.handle(ProfileAction.REQUEST_NEWSLETTER_ERROR);
            }

            @Override
            public void a(NewsletterResponse response)
            {
                if (response.isSuccess())
                {
                    stateMachine.handle(ProfileAction.REQUEST_NEWSLETTER_SUCCESS);
                }
                else
                {
                    newsletterError =
                            ErrorFactory.fromErrorCode(MyProfileService.this, response.getErrorCode(), ContentMode.GENERIC);
                    stateMachine.handle(ProfileAction.REQUEST_NEWSLETTER_ERROR);
                }
            }
        });
    }

    /**
     * Runs when the profile is exited, so the next visit starts from stored data with no stale
     * edits or errors.
     */
    private void resetState()
    {
        profileError = null;
        userErrors = null;
        userDataError = null;
        newsletterSubscribed = null;
        firstName = null;
        lastName = null;
        gender = null;
        email = null;
        newsletterError = null;
        oldPassword = null;
        newPassword = null;
        passwordErrors = null;
        passwordError = null;
    }

    private void loadProfileData()
    {
        // The loader's result reaches this service only through the callback. The data itself is
        // not stored here.
        ProfileLoader loader = new ProfileLoader(this, executor, eventBus, MelrefenPreferences.getInstance().getUserId());
        loader.setCallback(new BackgroundTask.ProfileLoadCallback()
        {
            @Override
            public void onError(Object error)
            {
                // The cast requires the loader to report a ServiceError. Any other error object
                // fails with ClassCastException.
                profileError = (ServiceError) error;
                stateMachine.handle(ProfileAction.GET_PROFILE_DATA_ERROR);
            }

            @Override
            public void onSuccess(Object result)
            {
                stateMachine.handle(ProfileAction.GET_PROFILE_DATA_SUCCESS);
            }
        });
        loader.execute();
    }

    private void postUpdateEvent()
    {
        // The event carries no data. Receivers have to read getState, the getters and the error
        // fields after it arrives.
        eventBus.c(new ProfileUpdatedEvent());
    }

    /**
     * Almost every callback ends by posting the update event. The callbacks that send a request do
     * so before posting. onProfileClosed and onNewsletterPending only show a toast and post
     * nothing.
     */
    private ProfileStateMachine.ProfileStateListener stateListener

            = new ProfileStateMachine.ProfileStateListener()
    {
        @Override
        public void onProfile()
        {
            postUpdateEvent();
        }

        @Override
        public void onProfileEntered()
        {
            // Loading starts before the event, so observers already see the loading state while
            // the request is pending.
            loadProfileData();
            postUpdateEvent();
        }

        @Override
        public void onBankDataEdit()
        {
            postUpdateEvent();
        }

        @Override
        public void onProfileExited()
        {
            // Cleared before posting, so observers reading the service after this event get the
            // stored values and no errors.
            resetState();
            postUpdateEvent();
        }

        @Override
        public void onAddressEntered()
        {
            postUpdateEvent();
        }

        @Override
        public void onUserDataUpdating()
        {
            sendUserDataUpdate();
            postUpdateEvent();
        }

        @Override
        public void onAddressValidationError()
        {
            postUpdateEvent();
        }

        @Override
        public void onRequestNewsletter()
        {
            sendNewsletterRequest();
            postUpdateEvent();
        }

        @Override
        public void onAddressValidating()
        {
            postUpdateEvent();
        }

        @Override
        public void onNewsletterRequesting()
        {
            postUpdateEvent();
        }

        @Override
        public void onBankDataValidated()
        {
            postUpdateEvent();
        }

        @Override
        public void onBankDataValidating()
        {
            postUpdateEvent();
        }

        @Override
        public void onUserDataRetry()
        {
            // Resends with the same pending fields, which an error leaves untouched.
            sendUserDataUpdate();
            postUpdateEvent();
        }

        @Override
        public void onNewsletterPrompt()
        {
            postUpdateEvent();
        }

        @Override
        public void onPersonalDataUpdate()
        {
            sendUserDataUpdate();
            postUpdateEvent();
        }

        @Override
        public void onUserDataBlocking()
        {
            postUpdateEvent();
        }

        @Override
        public void onPasswordUpdateError()
        {
            postUpdateEvent();
        }

        @Override
        public void onPasswordUpdate()
        {
            sendPasswordUpdate();
            postUpdateEvent();
        }

        @Override
        public void onProfileClosed()
        {
            // The message depends on the stored subscription. Values other than PENDING and
            // NOT_SUBSCRIBED show no toast.
            switch (MelrefenPreferences.getInstance().getNewsletterSubscription())
            {
                case PENDING:
                    Toast.makeText(MyProfileService.this, R.string.newsletter_pending_message, Toast.LENGTH_LONG).show();
                    break;
                case NOT_SUBSCRIBED:
                    Toast.makeText(MyProfileService.this, R.string.newsletter_unsubscribed_message, Toast.LENGTH_LONG)
                            .show();
                    break;
                default:
            }
        }

        @Override
        public void onNewsletterPending()
        {
            Toast.makeText(MyProfileService.this, R.string.newsletter_pending_message, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * If the supported countries aren't available yet, requests them from the server. Once loaded they are stored
     * in MelrefenPreferences.
     *
     * @param context A context to start the service with (it could be an activity or an application).
     */
    public static void requestSupportedCountries(Context context)
    {
        // The service is started only while countries are missing. The intent reaches
        // onStartCommand with ACTION_GET_COUNTRIES.
        if (!MelrefenPreferences.getInstance().areSupportedCountriesAvailable())
        {
            // fetch the countries from the server
            Intent intent = new Intent(context, MyProfileService.class);
            intent.setAction(ACTION_GET_COUNTRIES);
            context.startService(intent);
        }
    }

    /**
     * Shared by the intent built in requestSupportedCountries and the check in onStartCommand, so
     * the two always match.
     */
    private static final String ACTION_GET_COUNTRIES = "action_get_countries";

}
