/*
 * Stand-in for StartApp's Ad: the ad that a display listener is told about.
 */
package com.startapp.android.publish;

public class Ad {
}
