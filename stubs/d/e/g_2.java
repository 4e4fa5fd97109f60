// Stands in for the Facebook callback manager type (names in the code: d.e.g_2); the implementation is
// com.facebook.internal.d_2.
package d.e;

public interface g_2 {
}
