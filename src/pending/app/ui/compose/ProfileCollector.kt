/*
 * Routes every value a flow emits to one of many targets, such as view-model state holders, a
 * Compose interaction list, a WebView, channels and layout objects, choosing the route by the kind
 * number. The caller fixes kind and target when it builds the collector, and emit casts both to
 * the types that branch expects, so a mismatched pair fails with ClassCastException on the first
 * emission that reaches a cast. Most branches read the target's current state, copy it with one or
 * more fields replaced and write the copy back in a single assignment.
 */
package app.ui.compose

import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import android.webkit.WebView
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.actions.ViewModelAction
import app.addresses.addressItemOf
import app.brands.BrandItem
import app.callbacks.ViewModelCallback
import app.cards.CheckoutViewModel
import app.cards.ErrorForwarder
import app.cards.ViewModelLaunchAction
import app.fashion.Infobox
import app.handlers.ViewModelHandler
import app.mapping.categoryItemOf
import app.mapping.loadStatusOf
import app.models.CustomerAddress
import app.models.CustomerBankAccount
import app.models.CustomerNewsletterSubscription
import app.models.CustomerPaypalAccount
import app.models.FashionBrands
import app.models.FashionCategories
import app.models.FashionCategoryNode
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.order.SummaryStats
import app.presentation.EuroPrice
import app.status.LoadStatus
import app.store.StoredValue
import app.store.ValueStore
import com.google.accompanist.web.WebContent
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel
import de.melrefen.inbound.ui.cmspage.CmsPageViewModel
import de.melrefen.inbound.ui.fashion.brands.BrandSearchViewModel
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel
import de.melrefen.inbound.ui.fashion.categoryinfo.FashionCategoryInfoViewModel
import de.melrefen.inbound.ui.fashion.main.FashionViewModel
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import de.melrefen.inbound.ui.profile.ProfileViewModel
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// One class serves several collectors; kind selects which one this instance is.
class ProfileCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Shorthand for the forwarding collector: kind 8 sends each emitted value on to this channel,
     * suspending while the channel cannot take it.
     */
    constructor(channel: SendChannel<Any?>) : this(8, channel)

    /**
     * The branch is chosen by kind alone, and the value's type is checked only inside the branch.
     * Kinds 0, 1, 3 and 12 ignore anything that is not an Infobox, while most other branches cast
     * directly and throw on a wrong type. Any kind outside 0 to 20 treats the value as a Number.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Builds the profile screen state from one Infobox (address load status,
                // newsletter flags, a single payment method and the feature toggle) and replaces
                // uiState in one write.
                if (value is Infobox) {
                    val addressResult = value.addressResult
                    var paymentMethod: PaymentMethod? = null
                    val model = target as ProfileViewModel
                    // A null address result gives an empty LoadStatus instead of a mapped one.
                    val addressStatus = if (addressResult != null) {
                        // Only successful data is reshaped into an address item; Failure passes
                        // through unchanged and Idle maps to the shared idle instance.
                        val mapped = when (addressResult) {
                            is Success<*> -> Success(addressItemOf(addressResult.data as CustomerAddress))
                            is Failure -> addressResult
                            is IdleState -> IdleState.INSTANCE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The onRetry and onError actions are built around this same model, so the
                        // resulting status refers back to it.
                        loadStatusOf(mapped, onRetry = ViewModelAction(7, model), onError = ProfileAction(model, 0))
                    } else {
                        LoadStatus()
                    }
                    val customer = value.customer
                    val newsletterStatus = customer.newsletterStatus
                    // The current state is read first so that fields not listed in the copy below
                    // keep their values.
                    val current = model.uiState.value
                    val isSubscribed = newsletterStatus == CustomerNewsletterSubscription.yes
                    val isPending = newsletterStatus == CustomerNewsletterSubscription.pending
                    val bankAccountResult = value.bankAccountResult
                    // The account is taken from the data of the derived load status and may be
                    // null, as it is when the result is null.
                    val bankAccount = if (bankAccountResult != null) {
                        loadStatusOf(bankAccountResult).data as CustomerBankAccount?
                    } else {
                        null
                    }
                    val paypalAccountResult = value.paypalAccountResult
                    val paypalAccount = if (paypalAccountResult != null) {
                        loadStatusOf(paypalAccountResult).data as CustomerPaypalAccount?
                    } else {
                        null
                    }
                    // Bank account takes precedence: with both an IBAN account and a PayPal email
                    // present, the state shows BankTransfer, and with neither present
                    // paymentMethod stays null.
                    if (bankAccount != null) {
                        paymentMethod = BankTransfer(bankAccount.iban, bankAccount.holder)
                    } else if (paypalAccount != null) {
                        paymentMethod = PayPal(paypalAccount.email)
                    }
                    val configuration = model.configProvider.current()
                    // A missing configuration counts as disabled.
                    val isEnabled = configuration != null && configuration.isEnabled
                    model.uiState.value = current.copy(
                        email = customer.email,
                        isEnabled = isEnabled,
                        isNewsletterSubscribed = isSubscribed,
                        isNewsletterPending = isPending,
                        paymentMethod = paymentMethod,
                        addressStatus = addressStatus
                    )
                }
            }
            // Kind 1 hands the customer of each Infobox to the newsletter model and ignores other
            // values.
            1 -> {
                if (value is Infobox) {
                    val customer = value.customer
                    NewsletterViewModel.onCustomerLoaded(target as NewsletterViewModel, customer)
                }
            }
            // Kind 2 keeps a live list of ongoing interactions. Enter, Focus and Press add an
            // entry, and the matching Exit, Unfocus, Release or Cancel removes the interaction it
            // refers to. An end event whose start is not in the list removes nothing, and other
            // interaction types leave the list unchanged.
            2 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            // Kind 3 replaces only the summary of the order list state, derived from the
            // customer's order stats.
            3 -> {
                if (value is Infobox) {
                    val viewModel = target as OrderListViewModel
                    val state = viewModel.currentState()
                    val orderStats = value.customer.orderStats
                    val summary = if (orderStats != null) {
                        val fashion = orderStats.fashion
                        val itemCount = fashion?.itemCount ?: 0
                        val media = orderStats.media
                        // Fashion and media are summed, with a missing part counting as zero. For
                        // example, fashion with 3 items, 12.50 payout and 2 orders plus media with
                        // 1 item, 4.00 and 1 order gives 4 items, 16.50 and 3 orders. Without
                        // orderStats the summary becomes null.
                        val totalItems = itemCount + (media?.itemCount ?: 0)
                        val payoutAmount = (fashion?.payoutAmount ?: 0.0) + (media?.payoutAmount ?: 0.0)
                        val totalOrders = (fashion?.orderCount ?: 0) + (media?.orderCount ?: 0)
                        // BigDecimal.valueOf goes through the double's string form, so 16.5
                        // becomes 16.5 and not the double's exact binary expansion.
                        val decimal = BigDecimal.valueOf(payoutAmount)
                        SummaryStats(totalItems, EuroPrice(decimal), totalOrders)
                    } else {
                        null
                    }
                    viewModel.state.value = state.copy(summary = summary)
                }
            }
            // Kind 4 sets each value as the store's current value, replacing the previous one.
            4 -> (target as ValueStore).current.set(value as StoredValue)
            5 -> {
                // Kind 5 loads a URL with no extra headers, or loads raw data as utf-8 with no
                // base URL or mime type; NavigatorOnly leaves the WebView untouched.
                val content = value as WebContent
                val webView = target as WebView
                when (content) {
                    is WebContent.Url -> webView.loadUrl(content.url, emptyMap())
                    is WebContent.Data -> webView.loadDataWithBaseURL(null, content.data, null, "utf-8", null)
                    is WebContent.NavigatorOnly -> Unit
                }
            }
            6 -> {
                // Kind 6 turns each address fetch result into the checkout's addresses status,
                // with retry and error actions bound to the checkout model.
                val result = value as FetchResult<*>
                val viewModel = target as CheckoutViewModel
                viewModel.state.value = viewModel.currentState().copy(
                    addresses = loadStatusOf(
                        result,
                        onRetry = ViewModelLaunchAction(viewModel, 1),
                        onError = ErrorForwarder(viewModel, 1)
                    )
                )
            }
            // Kind 7 delegates to collectState.
            7 -> collectState(value as ha.w_2)
            8 -> (target as SendChannel<Any?>).send(value)
            // Kind 9 delegates to collectOnce, so a closed channel does not end collection.
            9 -> collectOnce(value as app.flow.M_2)
            // trySend never suspends and its result is discarded, so when the channel cannot
            // accept the element the signal is not delivered and emit still returns normally.
            10 -> (target as Channel<Unit>).trySend(value as Unit)
            11 -> (target as g3.c_2).d.value = value as f3.k
            12 -> {
                // Kind 12 copies only the customer's email onto the reminder model.
                if (value is Infobox) {
                    val email = value.customer.email
                    (target as ReminderViewModel).email = email
                }
            }
            13 -> {
                // Kind 13 replaces only cmsPageStatus in the CMS page state.
                val status = value as LoadStatus
                val viewModel = target as CmsPageViewModel
                viewModel.uiState.value = viewModel.uiState.value.copy(cmsPageStatus = status)
            }
            14 -> {
                // Kind 14 expects a pair made of the selected category, which may be null, and the
                // brand fetch result.
                val pair = value as Pair<*, *>
                val category = pair.first as FashionCategoryNode?
                val result = pair.second as FetchResult<*>
                val viewModel = target as BrandSearchViewModel
                // Success fills brands and category and ends loading. Failure prints the error and
                // ends loading while keeping the previous brands. Idle marks the state as loading.
                // Any other result matches no branch and is ignored.
                when (result) {
                    is Success -> {
                        val current = viewModel.currentState()
                        // Each fetched brand becomes a BrandItem holding only its id and name, in
                        // the fetched order.
                        val brands = (result.data as FashionBrands).brands.map { BrandItem(it.id, it.name) }
                        viewModel.updateState(
                            current.copy(
                                brands = brands,
                                isLoading = false,
                                audienceSlug = category?.audienceSlug,
                                enabled = viewModel.settings.isEnabled(),
                                category = category
                            )
                        )
                    }
                    is Failure -> {
                        result.error.printStackTrace()
                        viewModel.updateState(viewModel.currentState().copy(isLoading = false))
                    }
                    IdleState.INSTANCE -> viewModel.updateState(viewModel.currentState().copy(isLoading = true))
                }
            }
            15 -> {
                // Kind 15 maps the category fetch into a list of category items and stores it as
                // the categories status.
                val result = value as FetchResult<*>
                val mapped = when (result) {
                    is Success -> {
                        val categories = result.data as FashionCategories
                        // Entries whose categoryId matches no node are dropped by mapNotNull, so
                        // the list can be shorter than entries. The node lookup is a linear scan
                        // for each entry.
                        val items = categories.entries.mapNotNull { entry ->
                            val nodes = categories.nodes
                            val node = nodes.firstOrNull { it.id == entry.categoryId }
                            if (node != null) {
                                val item = categoryItemOf(node, nodes, categories.metadata)
                                // string resource for the entry's audience
                                val titleRes = when (entry.audience.ordinal) {
                                    // The title is picked by the audience's ordinal, so these four
                                    // cases depend on the enum keeping its order.
                                    0 -> 2131886578
                                    1 -> 2131886580
                                    2 -> 2131886579
                                    3 -> 2131886577
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // Everything built from the node is kept, but the title, audience
                                // and slug come from the entry and the node.
                                item.copy(titleRes = titleRes, audience = entry.audience, audienceSlug = node.audienceSlug)
                            } else {
                                null
                            }
                        }
                        // Failure passes through and Idle maps to the shared instance, in the same
                        // way as the address mapping of kind 0.
                        Success(items.toList())
                    }
                    is Failure -> result
                    is IdleState -> IdleState.INSTANCE
                    else -> throw NoWhenBranchMatchedException()
                }
                val viewModel = target as FashionCategoryViewModel
                // The retry and error callbacks are bound to the category model.
                val status = loadStatusOf(
                    mapped,
                    onRetry = ViewModelCallback(17, viewModel),
                    onError = ViewModelHandler(2, viewModel)
                )
                viewModel.uiState.value = viewModel.uiState.value.copy(categoriesStatus = status)
            }
            16 -> {
                // Kind 16 stores the info of one category as the info status.
                val result = value as FetchResult<*>
                val viewModel = target as FashionCategoryInfoViewModel
                // On success only the info of the node whose id equals the model's categoryId is
                // kept; with no matching node the result is Success(null), not a failure.
                val mapped = when (result) {
                    is Success -> Success(
                        (result.data as FashionCategories).nodes.firstOrNull { it.id == viewModel.categoryId }?.info
                    )
                    is Failure -> result
                    is IdleState -> IdleState.INSTANCE
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only a retry action is attached here.
                val status = loadStatusOf(mapped, onRetry = ViewModelCallback(20, viewModel))
                viewModel.uiState.value = viewModel.uiState.value.copy(infoStatus = status)
            }
            17 -> {
                // Kind 17 stores the value on the layout held by the target's listener and
                // animates the resulting bounds change; with no listener the value is dropped.
                val feature = value as androidx.window.layout.f_2
                val listener = (target as q3.c_2).d
                if (listener != null) {
                    val layout = listener.b as q3.i_2
                    layout.v = feature
                    val transition: Transition = ChangeBounds()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f))
                    // beginDelayedTransition runs before requestLayout so that ChangeBounds
                    // captures the bounds before and after the next layout pass. The transition
                    // lasts 300 ms with a cubic Bezier easing through control points (0.2, 0) and
                    // (0, 1).
                    TransitionManager.beginDelayedTransition(layout, transition)
                    layout.requestLayout()
                }
            }
            18 -> {
                val status = value as LoadStatus
                val viewModel = target as FashionViewModel
                // Kind 18 replaces only the available status of the fashion state.
                viewModel.uiState.value = viewModel.uiState.value.copy(available = status)
            }
            // Kind 19 sets the flag when the latest value is an Infobox; any other value, null
            // included, clears it.
            19 -> (target as ScaffoldViewModel).hasInfobox.value = value is Infobox
            20 -> {
                val inputMethodManager = target as x0.o_2
                // startStylusHandwriting on InputMethodManager exists only from API 34, so on
                // older devices the value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    inputMethodManager.m().startStylusHandwriting(inputMethodManager.b as View)
                }
            }
            else -> {
                // Every kind outside 0 to 20 lands here, so the value must be a Number, which is
                // converted to Float before it is passed on.
                val floatValue = (value as Number).toFloat()
                (target as x1.I0_2).a.i(floatValue)
            }
        }
    }

    /**
     * Passes the same value to two members of the target, in this order, suspending on each.
     */
    suspend fun collectState(source: ha.w_2) {
        ((target as E3.b_2).b as Ga.b0_2).c(source)
        ((target as E3.b_2).a as D6.f_2).s(source)
    }

    /**
     * Sends the value to the target's channel. The exception is caught here, so it does not
     * propagate and the upstream flow keeps being collected.
     */
    suspend fun collectOnce(source: app.flow.M_2) {
        try {
            (target as app.flow.Q0_2).a.send(source)
        } catch (e: ClosedSendChannelException) {
            // the channel is already closed, so the value is dropped
        }
    }
}
