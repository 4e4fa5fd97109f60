// Stands in for the Play services task completion listener (names in the code: d.f.b.e.m.e_2).
package d.f.b.e.m;

public interface e_2<TResult> {

    /** Called with the completed task. */
    void a(k_2<TResult> task);
}
