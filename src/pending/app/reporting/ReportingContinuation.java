/*
 * Continuation for ReportingManager.updateTools, with fields for a session, two maps, a value, the
 * current ReportingTool and an iterator. invokeSuspend records the resume value in result, marks
 * labelState and re-enters updateTools with this same object.
 */
package app.reporting;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportingContinuation extends ContinuationImpl {
    public La.a_2 session;
    public Map attributes;
    public Map entries;
    public Object value;
    public ReportingTool tool;
    public Iterator iterator;
    public int labelState;
    public Object result;
    public final ReportingManager owner;

    public ReportingContinuation(ReportingManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering the state machine
        this.labelState |= Integer.MIN_VALUE;
        // Passes itself back, so updateTools sees the stored result and the fields of this
        // instance.
        return this.owner.updateTools(this);
    }
}
