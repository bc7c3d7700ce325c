/*
 * Stand-in for the hidden framework interface com.android.internal.util.Predicate. Fresco 1.3.0
 * calls it, and the SDK 35 framework (Robolectric's) no longer has it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
