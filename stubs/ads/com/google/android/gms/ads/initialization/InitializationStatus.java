/* Stand-in for the Google Mobile Ads SDK's class (not available here). */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
