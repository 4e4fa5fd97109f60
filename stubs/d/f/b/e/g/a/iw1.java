// Stands in for the class the code names d.f.b.e.g.a.iw1: app/util/text/StringHelper only passes it
// around as a map value, so it has no members.
package d.f.b.e.g.a;

public class iw1 {
}
