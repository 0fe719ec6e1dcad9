package app.inbound.manual;

public final class ScanRepositoryContinuation extends ma.c_2 {
        public Object result;
        public int label;
        public final ScanRepository repository;

        public ScanRepositoryContinuation(ScanRepository companion, ma.c_2 continuation) {
            super(continuation);
            this.repository = companion;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Flags the continuation as resumed before re-entering load.
            this.label |= Integer.MIN_VALUE;
            this.repository.load(null, this);
            return la.a_2.COROUTINE_SUSPENDED;
        }
    }
