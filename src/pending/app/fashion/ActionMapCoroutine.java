package app.fashion;

import K5.m0_2;
import app.offer.state.FetchResult;
import ga.A_2;
import ka.d_2;
import la.a_2;
import ma.j_2;
import ta.f_2;

/** Suspend lambda that pairs an action with a fetch result. */
public final class ActionMapCoroutine extends j_2
        implements f_2 {

    public Action action;

    public FetchResult fetchResult;

    /**
     * The mode selects the branch in invoke and invokeSuspend; 0 is one branch and every other
     * value falls to the default.
     */
    public ActionMapCoroutine(int arity, int mode, d_2 continuation) {
        super(arity, continuation);
        this.mode = mode;
    }
    /**
     * Both modes currently build the same pair, so mode changes which branch runs, not the result.
     */
    public final int mode;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
    int mode = this.mode;
    Action a = (Action) p1;
    FetchResult r = (FetchResult) p2;
    d_2 cont = (d_2) p3;
    switch (mode) {
      case 0:
        {
          // Each call builds a new instance with arity 3 (action, result, continuation) so pairs
          // from concurrent calls never share fields.
          ActionMapCoroutine c = new ActionMapCoroutine(3, 0, cont);
          c.action = a;
          c.fetchResult = r;
          return c.invokeSuspend(A_2.a);
        }
      default:
        {
          ActionMapCoroutine c = new ActionMapCoroutine(3, 1, cont);
          c.action = a;
          c.fetchResult = r;
          return c.invokeSuspend(A_2.a);
        }
      }
  }

    @Override
    public final Object invokeSuspend(Object result) {
    switch (mode) {
      case 0:
        {
                    a_2 ann = a_2.COROUTINE_SUSPENDED;
                    // Throws if result carries a failure from the previous step.
                    m0_2.b(result);
                    Action a = action;
                    FetchResult r = fetchResult;
                    // Returns the pair directly without suspending; either value may be null if it
                    // arrived as null.
                    return new ga.k(a, r);
                }
      default:
        {
                    a_2 ann = a_2.COROUTINE_SUSPENDED;
                    m0_2.b(result);
                    Action a = action;
                    FetchResult r = fetchResult;
                    return new ga.k(a, r);
                }
      }
  }
}
