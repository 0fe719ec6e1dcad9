/*
 * Suspend lambda of arity three that combines two FetchResults, selected by caseIndex. invoke
 * builds a fresh instance, stores its first two arguments in first and second, and runs
 * invokeSuspend with Unit, so the instance being invoked only supplies caseIndex. Cases 0, 1 and
 * the default just return Pair(first, second). Case 2 instead builds cart data: when the first
 * result is a Success holding a FashionCart, it takes the image URL format from a successful
 * FashionCategories second result, falling back to "", and passes both to
 * CartStateMapper.fromFashionCart. Any non-success first result yields an empty CartData. For
 * example, Success(cart) with a Failure second gives fromFashionCart(cart, "").
 */
package app.bankaccount;

import app.cart.CartData;
import app.cart.CartStateMapper;
import kotlin.ResultKt;
import app.models.FashionCart;
import app.models.FashionCategories;
import app.offer.state.FetchResult;
import app.offer.state.Success;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class ResultCombineContinuation extends SuspendLambda implements Function3 {

    /**
     * Mutable inputs set by invoke on the new instance just before invokeSuspend reads them.
     */
    public FetchResult first;
    public FetchResult second;

    /**
     * 0 to 2 select those cases; any other value behaves as the default case.
     */
    public final int caseIndex;

    /**
     * invoke always passes arity 3, which matches the two results plus the continuation.
     */
    public ResultCombineContinuation(int arity, int caseIndex, Continuation $completion) {
        super(arity, $completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        return switch (this.caseIndex) {
            case 0 -> {
                ResultCombineContinuation $this$create = new ResultCombineContinuation(3, 0, ((Continuation) p3));
                $this$create.first = (FetchResult) p1;
                $this$create.second = (FetchResult) p2;
                yield $this$create.invokeSuspend(Unit.INSTANCE);
            }
            case 1 -> {
                ResultCombineContinuation $this$create2 = new ResultCombineContinuation(3, 1, ((Continuation) p3));
                $this$create2.first = (FetchResult) p1;
                $this$create2.second = (FetchResult) p2;
                yield $this$create2.invokeSuspend(Unit.INSTANCE);

            }
            case 2 -> {
                ResultCombineContinuation $this$create3 = new ResultCombineContinuation(3, 2, ((Continuation) p3));
                $this$create3.first = (FetchResult) p1;
                $this$create3.second = (FetchResult) p2;
                yield $this$create3.invokeSuspend(Unit.INSTANCE);
            }
            default -> {
                // Any caseIndex outside 0–2 is normalised to 3 in the copy, which still lands in
                // the default case.
                ResultCombineContinuation $this$create4 = new ResultCombineContinuation(3, 3, ((Continuation) p3));
                $this$create4.first = (FetchResult) p1;
                $this$create4.second = (FetchResult) p2;
                yield $this$create4.invokeSuspend(Unit.INSTANCE);
            }
        };

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        return switch (this.caseIndex) {
            case 0 -> {
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ;
                // Rethrows if resumed with a failure; nothing suspends, so each case completes in
                // one call.
                ResultKt.throwOnFailure($result);
                FetchResult fr1 = this.first;
                FetchResult fr2 = this.second;
                // Pair order follows argument order: the first argument becomes Pair.first.
                yield new Pair(fr1, fr2);
            }
            case 1 -> {
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ;
                ResultKt.throwOnFailure($result);
                FetchResult fr1 = this.first;
                FetchResult fr2 = this.second;
                yield new Pair(fr1, fr2);
            }
            case 2 -> {
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ;
                ResultKt.throwOnFailure($result);
                FetchResult orderResult = this.first;
                FetchResult categoriesResult = this.second;


                if (orderResult instanceof Success success) {

                    var order = (FashionCart) success.data;

                    // The URL format falls back to "" when categories are not a Success, have null
                    // data or a null imageUrlFormat, so the mapper never receives null.
                    String cdnUrl = null;

                    if (categoriesResult instanceof Success s) {

                        var categories = (FashionCategories) s.data;
                        if (categories != null) {
                            cdnUrl = categories.imageUrlFormat;
                        }
                    }
                    if (cdnUrl == null) {
                        cdnUrl = "";
                    }
                    yield CartStateMapper.fromFashionCart(order, cdnUrl);
                } else {
                    // A failed or idle cart result returns empty CartData whatever the categories
                    // result is.
                    CartData nil = new CartData();
                    yield nil;
                }
            }
            default -> {
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ;
                ResultKt.throwOnFailure($result);

                FetchResult orderResult = this.first;
                FetchResult offerResult = this.second;

                // Same pairing as cases 0 and 1; only the local names differ.
                yield new Pair(orderResult, offerResult);
            }
        };

    }
}
