// Stands in for the Play services connection result (com.google.android.gms.common.ConnectionResult); the
// stand-in client always connects, so none is ever made.
package com.google.android.gms.common;

public class ConnectionResult {
}
