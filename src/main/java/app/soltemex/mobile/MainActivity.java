/*
 * Declares an Android activity whose behavior comes entirely, unchanged, from Capacitor's
 * BridgeActivity.
 */
package app.soltemex.mobile;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
