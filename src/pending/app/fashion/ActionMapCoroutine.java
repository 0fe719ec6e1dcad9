/*
 * Suspend lambda of arity three that takes an Action, a FetchResult and a continuation and returns
 * a ga.k built from the first two. invoke makes a new instance, fills action and fetchResult, and
 * runs invokeSuspend at once; the body never suspends. Mode 0 stays 0 in the new instance and any
 * other mode becomes 1.
 */
package app.fashion;

import kotlin.ResultKt;
import app.offer.state.FetchResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/** Suspend lambda that pairs an action with a fetch result. */
public final class ActionMapCoroutine extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    public Action action;

    public FetchResult fetchResult;

    /**
     * The arity goes to SuspendLambda; invoke always passes 3, matching its three parameters.
     */
    public ActionMapCoroutine(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }
    public final int mode;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
    int mode = this.mode;
    Action a = (Action) p1;
    FetchResult r = (FetchResult) p2;
    Continuation cont = (Continuation) p3;
    // Both branches build the same ga.k; the mode only decides which mode the fresh instance
    // carries, 0 for 0 and 1 for anything else, so for example mode 5 yields a copy with mode 1.
    switch (mode) {
      case 0:
        {
          ActionMapCoroutine c = new ActionMapCoroutine(3, 0, cont);
          c.action = a;
          c.fetchResult = r;
          return c.invokeSuspend(Unit.INSTANCE);
        }
      default:
        {
          ActionMapCoroutine c = new ActionMapCoroutine(3, 1, cont);
          c.action = a;
          c.fetchResult = r;
          return c.invokeSuspend(Unit.INSTANCE);
        }
      }
  }

    @Override
    public final Object invokeSuspend(Object result) {
    switch (mode) {
      case 0:
        {
                    CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // invoke resumes with Unit, so nothing is rethrown on that path.
                    ResultKt.throwOnFailure(result);
                    Action a = action;
                    FetchResult r = fetchResult;
                    return new ga.k(a, r);
                }
      default:
        {
                    CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Action a = action;
                    FetchResult r = fetchResult;
                    return new ga.k(a, r);
                }
      }
  }
}
