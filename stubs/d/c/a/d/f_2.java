// Stands in for a library helper (shrunk name d.c.a.d.f_2) that only app/util/text/StringHelper calls; its use shows
// only an int going in and an int coming out to be added to a sum, so it passes the value on unchanged.
package d.c.a.d;

public class f_2 {

    public static int c(int value) {
        return value;
    }
}
