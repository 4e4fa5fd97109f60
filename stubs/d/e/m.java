// Stands in for the Facebook SDK exception (names in the code: d.e.m), unchecked.
package d.e;

public class m extends RuntimeException {

    public m(String message) {
        super(message);
    }
}
