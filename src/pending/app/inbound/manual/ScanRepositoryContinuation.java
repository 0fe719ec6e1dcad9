/*
 * Continuation that resumes ScanRepository.load. It keeps the resume value in result and the
 * progress marker in label, then calls load again, passing itself.
 */
package app.inbound.manual;

public final class ScanRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Object result;
        public int label;
        public final ScanRepository repository;

        public ScanRepositoryContinuation(ScanRepository companion, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
            super(continuation);
            this.repository = companion;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // The value is stored before the call, so whatever this continuation was resumed with
            // is on hand when load runs.
            this.result = obj;
            // Flags the continuation as resumed before re-entering load.
            this.label |= Integer.MIN_VALUE;
            return this.repository.load(null, this);
        }
    }
