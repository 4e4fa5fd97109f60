// Stands in for the Facebook Graph response; the code reads nothing from it.
package com.facebook;

public class GraphResponse {
}
