// Stand-in for Google Play services' Plus: only the API token.
package com.google.android.gms.plus;

public final class Plus {

    public static final Object API = new Object();
}
