// Stands in for the Play services Task implementation (names in the code: d.f.b.e.m.j0): a completed task
// holding its result or its exception; completion listeners run on the executor they are added with.
package d.f.b.e.m;

import java.util.concurrent.Executor;

public class j0<TResult> extends k_2<TResult> {

    private final TResult result;
    private final Exception exception;

    /** A completed task: with its result when exception is null, else failed with exception. */
    public j0(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean d() {
        return exception == null;
    }

    @Override
    public TResult b() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public <X extends Throwable> TResult a(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return b();
    }

    /** Adds a completion listener; as the task is complete, it is handed to the executor at once. */
    public void a(Executor executor, e_2<TResult> listener) {
        executor.execute(() -> listener.a(this));
    }
}
