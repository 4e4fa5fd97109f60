/*
 * Static helpers that build strings, mostly with a StringBuilder or plain concatenation, and write
 * a few log lines. Some helpers create a new builder, some take the caller's builder and change it
 * in place, and some do both by also returning its text. A few helpers do small integer
 * arithmetic, and one reads a binder interface from a Parcel. No state is shared between methods,
 * so each call stands alone.
 */
package app.util.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import d.c.a.d.f_2;
import d.f.b.e.d.r.b_2;
import d.f.b.e.g.a.iw1;
import d.g.a.d_2;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared string-building and logging helpers.
 */
public class StringHelper {

    /**
     * The message and throwable go only to b_2.c; the returned RemoteException is built with no
     * arguments, so it carries neither of them.
     */
    public static RemoteException logAndCreateRemoteException(String str, Throwable e) {
        b_2.c(str, e);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after its strong binder is read, so the caller must not read from or
     * reuse that Parcel afterwards.
     */
    public static d.f.b.e.e.a_2 readInterfaceFromParcel(Parcel parcel) {
        d.f.b.e.e.a_2 interfaceAsBinder = d.f.b.e.e.a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return interfaceAsBinder;
    }

    /**
     * The first int is only the builder's starting capacity and never shows up in the output:
     * appendPair(16, "id=", 7) returns "id=7", and the builder grows if the capacity is too small.
     */
    public static String appendPair(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String appendMixed(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String appendTwo(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String appendThree(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    /**
     * The caller's builder keeps the appended text after the call returns; a null adapter, layout
     * manager or context is written as "null" by string concatenation.
     */
    public static String appendExceptionLabel(RecyclerView exception, StringBuilder stringBuilder) {
        stringBuilder.append(" " + exception.toString() + ", adapter:" + exception.getAdapter() + ", layout:" + exception.getLayoutManager() + ", context:" + exception.getContext());
        return stringBuilder.toString();
    }

    /**
     * String concatenation turns a null str into the text "null", so concatInt(null, 5) gives
     * "null5".
     */
    public static String concatInt(String str, int i) {
        return str + i;
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Changes the caller's builder in place, so the int and char stay in it after its text is
     * returned.
     */
    public static String appendIntAndChar(StringBuilder stringBuilder, int i, char c) {
        stringBuilder.append(i);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int i, String str) {
        stringBuilder.append(i);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String appendTwoStrings(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * Puts the parser's position description ahead of str, so a message can show where in the XML
     * it applies.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String str) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * Multiplies before dividing, so integer truncation happens only once: (5, 3, 2, 1) gives 15 /
     * 2 = 7, plus 1 is 8. A zero i3 throws ArithmeticException, and i * i2 can overflow int.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    public static StringBuilder newBuilderOfFour(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithInt(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    /**
     * d_2.a().a(aVar) runs before the builder is made, so it still runs even if the caller throws
     * the builder away.
     */
    public static StringBuilder registerAndBuild(k.a.a.a.a_2 aVar, String str) {
        d_2.a().a(aVar);
        return new StringBuilder(str);
    }

    /**
     * The map put comes after both b_2.a calls, so it happens only if neither call throws.
     */
    public static void validateAndPut(String str, String str2, iw1 iw1Var, String str3, LinkedHashMap linkedHashMap, String str4, iw1 iw1Var2) {
        b_2.a(str, str2);
        b_2.a(iw1Var, str3);
        linkedHashMap.put(str4, iw1Var2);
    }

    /**
     * The fragment's toString is appended to the caller's builder, and the whole builder is then
     * logged at debug level with str as the tag.
     */
    public static void logFragment(StringBuilder stringBuilder, Fragment fragment, String str) {
        stringBuilder.append(fragment);
        Log.d(str, stringBuilder.toString());
    }

    public static void appendFourStrings(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }

    /**
     * Only the first argument goes through f_2.c; the other three are added unchanged.
     */
    public static int sumOfFour(int i, int i2, int i3, int i4) {
        return f_2.c(i) + i2 + i3 + i4;
    }

    /**
     * String.valueOf turns null into "null", so a null str counts as length 4: lengthPlusInt(null,
     * 2) returns 6.
     */
    public static int lengthPlusInt(String str, int i) {
        String valueOf = String.valueOf(str);
        return valueOf.length() + i;
    }

    public static String joinFour(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4).toString();
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * The tag is the last parameter and the message is built from the first two, e.g.
     * logWarnInt("count=", 3, "Tag") logs "count=3" under "Tag".
     */
    public static void logWarnInt(String str, int i, String str2) {
        Log.w(str2, str + i);
    }

    public static void logWarnConcat(String str, String str2, String str3) {
        Log.w(str3, str + str2);
    }

    /**
     * Changes the caller's builder in place before logging its whole content.
     */
    public static void logWarnBuilder(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        Log.w(str2, stringBuilder.toString());
    }
}
