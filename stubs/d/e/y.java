// Stands in for the Facebook Graph response (names in the code: d.e.y); the code reads nothing from it.
package d.e;

public class y {
}
