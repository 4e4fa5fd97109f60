// Stands in for a library type (shrunk name k.a.a.a.a_2) that only app/util/text/StringHelper names, as what it
// registers with d.g.a.d_2.
package k.a.a.a;

public interface a_2 {
}
