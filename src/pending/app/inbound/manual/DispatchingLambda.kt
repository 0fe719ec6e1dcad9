/*
 * Bundles many unrelated one-argument callbacks into a single Function1 class. invoke switches on
 * switchId, casts the argument and the captured value to the types that branch expects, and runs
 * that branch. switchId is fixed, so each instance always runs the same branch; loadScanItem, for
 * example, creates one with id 0 and a ScanViewModel. Most branches return Unit, but some return
 * true, a String, a lookup value, a new object or a traversal action. A failed cast throws
 * ClassCastException, so each id must be paired with the argument and captured types its branch
 * expects.
 */
package app.inbound.manual

import I0.u1_2
import L0.s0_2
import L0.y0_2
import Ga.p0_2
import R5.z0_2
import Ra.i0_2
import android.content.Context
import android.os.CancellationSignal
import android.webkit.WebView
import app.common.CapturedValues
import app.content.ContentCardsState
import app.contentcards.CardClickLogMessage
import app.contentcards.ContentCardsRepository
import app.ui3.ResultStatus
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger
import com.braze.ui.contentcards.BrazeContentCardUtils
import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel
import de.melrefen.inbound.ui.media.scan.ScanViewModel
import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel
import java.util.concurrent.CancellationException
import w1.w0_2

/**
 * One class holding several single-argument callbacks: [switchId] selects the body
 * and [captured] is the value that body works on.
 */
class DispatchingLambda(
    val switchId: Int,
    val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * Needed because branches cast to generic types such as MutableList<Float>, whose type
     * arguments are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(o: Any?): Any? {
        when (switchId) {
            // Error-code handler for the scan screen. The code "E_3002" is shown by copying the UI
            // state with a ScanErrorMessage status, and every other code goes to the message
            // repository's showError.
            0 -> {
                val code = o as String
                val equals = code == "E_3002"
                val viewModel = captured as ScanViewModel
                if (equals) {
                    val state = viewModel.getUiState()
                    viewModel.setUiState(state.copy(messageStatus = ResultStatus(ScanErrorMessage)))
                } else {
                    viewModel.messageRepository.showError(code)
                }
                return Unit
            }
            // Cancels the captured signal only for a non-null Throwable, so a null argument leaves
            // the signal untouched.
            1 -> {
                if ((o as Throwable?) != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }
            2 -> {
                E1.s_2.e(o as E1.j_2, (captured as E1.g_2).a)
                return Unit
            }
            3 -> {
                (o as MutableList<Float>).add((captured as q0.d0_2).invoke() as Float)
                return true
            }
            4 -> {
                (captured as Da.g_2<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            5 -> {
                val scope = o as e1.I_2
                scope.x((captured as G0.p_2).e.h() - d1.d_2.b(scope.q))
                return Unit
            }
            6 -> {
                (captured as H3.g_2).k = true
                return Unit
            }
            7 -> {
                val scope = o as e1.I_2
                val floatValue = ((captured as f0.d_2).d() as Number).toFloat()
                val numerator = u1_2.d(scope, floatValue)
                val denominator = u1_2.e(scope, floatValue)
                // Guards the division: a zero denominator yields 1.0f instead of Infinity or NaN.
                // For example, 3 over 1.5 gives 2.0, and 3 over 0 gives 1.0.
                scope.m(if (denominator == 0.0f) 1.0f else numerator / denominator)
                scope.u(u1_2.c)
                return Unit
            }
            8 -> {
                val cause = o as Throwable?
                if (cause != null) {
                    (captured as I2.D_2).f.value = I2.h_2(cause)
                }
                val dataStore = captured as I2.D_2
                // The removal by absolute path runs under the shared lock I2.D_2.j, so it is
                // serialized with any other code that takes that lock.
                synchronized(I2.D_2.j) {
                    I2.D_2.i.remove(dataStore.c().absolutePath)
                }
                return Unit
            }
            9 -> {
                val orderId = o as String
                val viewModel = captured as OrderListViewModel
                // Filtering drops every occurrence of the id, and an id not in the list leaves it
                // unchanged. refresh is called afterwards in both cases.
                viewModel.uiState.value = viewModel.getUiState().copy(
                    listOfOrderIdsBeingDeleted = viewModel.getUiState().listOfOrderIdsBeingDeleted.filter { it != orderId }
                )
                viewModel.refreshTrigger.refresh()
                return Unit
            }
            10 -> {
                val cause = o as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                // The incoming cause, which may be null, is chained into the exception before the
                // lock is taken.
                cancellation.initCause(cause)
                val recomposer = captured as y0_2
                synchronized(recomposer.b) {
                    val runnerJob = recomposer.c
                    // With a runner job, the state becomes ShuttingDown, the exception goes to the
                    // job's g, q is cleared, and s receives a handler built with id 21 and the
                    // cause. Without one, the exception is kept in d and the state moves straight
                    // to ShutDown.
                    if (runnerJob != null) {
                        recomposer.t.value = s0_2.ShuttingDown
                        y0_2.x
                        runnerJob.g(cancellation)
                        recomposer.q = null
                        runnerJob.s(A0.h0_2(recomposer, 21, cause))
                    } else {
                        recomposer.d = cancellation
                        recomposer.t.value = s0_2.ShutDown
                    }
                }
                return Unit
            }
            11 -> {
                (captured as L0.v_2).x(o)
                return Unit
            }
            12 -> {
                val request = o as L1.E_2
                // Rebuilds the request with its first field set to null and the other four copied,
                // then returns the value the captured object gives for that copy.
                val copy = L1.E_2(null, request.b, request.c, request.d, request.e)
                return (captured as L1.k).a(copy).value
            }
            13 -> {
                (captured as La.i_2).c()
                return Unit
            }
            14 -> {
                val builder = o as Pa.a_2
                var annotations: List<Annotation>? = null
                val serializer = (captured as Na.a_2).b
                if (serializer != null) {
                    val descriptor = serializer.d()
                    if (descriptor != null) {
                        annotations = descriptor.annotations
                    }
                }
                // The descriptor's annotations are used only when both serializer and descriptor
                // exist; otherwise the builder gets an empty list, so a is never left null.
                builder.a = annotations ?: emptyList()
                return Unit
            }
            15 -> {
                val builder = o as Pa.a_2
                Pa.a_2.a(builder, "type", i0_2.b)
                // The element name wraps the captured type's b() in
                // kotlinx.serialization.Polymorphic<...>, so b() of "Foo" gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                Pa.a_2.a(
                    builder, "value",
                    J5.t_2.d(
                        "kotlinx.serialization.Polymorphic<" + (captured as Na.e_2).a.b() + ">", Pa.i_2.b,
                        arrayOf<Pa.g_2>()
                    )
                )
                builder.a = emptyList()
                return Unit
            }
            16 -> {
                val index = (o as Number).toInt()
                val descriptor = captured as Pa.h_2
                // Builds a "name: type" label. For example, index 1 with f[1] = "id" and g[1].b()
                // = "Int" gives "id: Int"; an index outside f or g throws.
                return descriptor.f[index] + ": " + descriptor.g[index].b()
            }
            17 -> {
                // The cast only asserts that the argument is a Boolean; its value does not affect
                // the call to c().
                o as Boolean
                (captured as R4.f_2).c()
                return Unit
            }
            18 -> {
                val builder = o as Pa.a_2
                builder.a = emptyList()
                return Unit
            }
            19 -> {
                val index = (o as Number).toInt()
                val descriptor = captured as Ra.W_2
                // Same label format as id 16, but the element's type comes from i(index).
                return descriptor.e[index] + ": " + descriptor.i(index).b()
            }
            20 -> {
                val builder = o as Pa.a_2
                val serializer = captured as Na.a_2
                // Adds elements named "first", "second" and "third" in that order; c and d must be
                // Na.b_2 or the casts throw.
                Pa.a_2.a(builder, "first", serializer.b.d())
                Pa.a_2.a(builder, "second", (serializer.c as Na.b_2).d())
                Pa.a_2.a(builder, "third", (serializer.d as Na.b_2).d())
                return Unit
            }
            21 -> {
                val view = o as WebView
                (captured as T4.p_2).invoke(view)
                return Unit
            }
            22 -> {
                val node = o as kotlinx.serialization.json.b_2
                val encoder = captured as Ta.m_2
                encoder.K(ha.l.I(encoder.a) as String, node)
                return Unit
            }
            23 -> {
                val values = o as List<*>
                val map: MutableMap<String, Any?> = LinkedHashMap()
                // Odd sizes are rejected first, so reading index + 1 never goes out of range. For
                // example, ["a", 1, "b", 2] gives {a=1, b=2}; a repeated key keeps its last value,
                // and LinkedHashMap keeps the keys in insertion order.
                if (values.size % 2 != 0) {
                    throw IllegalStateException("non-zero remainder")
                }
                // The list alternates keys and values.
                var index = 0
                while (index < values.size) {
                    map[values[index] as String] = values[index + 1]
                    index += 2
                }
                return (captured as T4.p_2).invoke(map)
            }
            24 -> {
                val check = (captured as U0.g_2).c
                // Without a check, every argument passes as true.
                return if (check != null) check.a(o) else true
            }
            25 -> {
                val card = o as Card
                val holder = captured as CapturedValues
                // Braze's utility handles the click first. The card's click is then logged, and a
                // click message is written through the repository's log tag.
                BrazeContentCardUtils.handleCardClick(holder.second as Context, card, holder.third as (String) -> Unit)
                val repository = (holder.first as InboxViewmodel).cardsHolder.first as ContentCardsRepository
                card.logClick()
                with(BrazeLogger) {
                    repository.logTag.brazelog(message = CardClickLogMessage(card, 1))
                }
                // Only a card that is not yet highlighted is changed; an already highlighted card
                // keeps its viewed flag as it is.
                if (!card.isIndicatorHighlighted) {
                    card.isIndicatorHighlighted = true
                    card.viewed = true
                }
                val cards = ((repository.cardsFlow.a as p0_2<*>).value as ContentCardsState).cards
                // Swaps in the clicked instance for the card with the same id, so its changed
                // flags reach the repository. A card absent from the current list is not added.
                val updated = cards.map { existing ->
                    if (existing.id == card.id) card else existing
                }
                repository.updateCards(updated)
                return true
            }
            26 -> {
                val viewModel = captured as InboxViewmodel
                // Ignores the argument and returns a new I0.s0_2 built with 3 and the captured
                // view model.
                return I0.s0_2(3, viewModel)
            }
            27 -> {
                val owner = captured as z0_2
                synchronized(owner.h) {
                    // Both j and its b must be non-null, or !! throws inside the lock.
                    val state = (owner.j as V0.s_2?)!!
                    val key = state.b!!
                    val d = state.d
                    var scope = state.c
                    // The scope is created at most once per state. It is then stored in c and
                    // registered in f under the key, so later calls reuse it.
                    if (scope == null) {
                        scope = c0.B_2()
                        state.c = scope
                        state.f.l(key, scope)
                    }
                    state.c(o, d, key, scope)
                }
                return Unit
            }
            28 -> {
                (captured as w1.G_2).Z(o as U1.c_2)
                return Unit
            }
            else -> {
                // Ids 29 and above land here. A node whose a.n is false makes the walk skip its
                // subtree. Otherwise its child p is visited, p and o are cleared, and the walk
                // continues.
                val node = o as a1.f_2
                val action: w0_2
                if (!node.a.n) {
                    action = w0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.p
                    if (child != null) {
                        // The new instance has id 29, so it runs this same branch and the handling
                        // recurses down the chain of p children. Descent into a child happens only
                        // when its own visit returns ContinueTraversal.
                        val visitor = DispatchingLambda(29, captured as P3.n_2)
                        if (visitor.invoke(child) == w0_2.ContinueTraversal) {
                            w1.f_2.z(child, visitor)
                        }
                    }
                    node.p = null
                    node.o = null
                    action = w0_2.ContinueTraversal
                }
                return action
            }
        }
    }
}
