// Stands in for the Play services Task (names in the code: d.f.b.e.m.k_2): the outcome of a piece of work,
// read once it is complete.
package d.f.b.e.m;

public abstract class k_2<TResult> {

    /** Whether the task completed with a result. */
    public abstract boolean d();

    /** The result; throws an unchecked exception wrapping the failure if the task failed. */
    public abstract TResult b();

    /** The result; throws the failure itself when it is of the given type. */
    public abstract <X extends Throwable> TResult a(Class<X> exceptionType) throws X;
}
