// Stands in for a Google sign-in options extension (names in the code: d.f.b.e.b.a.d.d.a_2); the code only
// copies the (empty) map of them.
package d.f.b.e.b.a.d.d;

public class a_2 {
}
