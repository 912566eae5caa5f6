/*
 * Tracks device network state for the SDK: a one-shot check reads the active network, and a
 * broadcast receiver re-runs that check on every connectivity change. It pushes true into a shared
 * publish subject whenever the device is connected. Subscribers attach through the observe method
 * and receive those events on the IO scheduler. The receiver and the subject are static and
 * shared, so register and unregister should be called in pairs with contexts that can register and
 * unregister the same receiver.
 */
package sdk.pendo.io.utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import sdk.pendo.io.Pendo;
import sdk.pendo.io.reactive.InsertOnErrorHandler;

/**
 * A set of utility methods to use for network connectivity actions.
 */

public final class ConnectivityUtils {

    /**
     * A PublishSubject does not replay, so a subscriber only sees connectivity events emitted
     * after it subscribes.
     */
    private static PublishSubject<Boolean> mNetworkConnectionObservable = PublishSubject.create();
    /**
     * Holds the receiver from the latest registration so that unregister can pass the same
     * instance back to the context.
     */
    private static BroadcastReceiver mConnectivityActionReceiver;

    @SuppressLint("MissingPermission")
    private static NetworkInfo getNetworkInfo(Context context) {
        // getSystemService may return null, so this method returns null either when the service is
        // missing or when there is no active network.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            return cm.getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * Checks for established network connectivity
     *
     * @return True if network connectivity is present
     */
    public static boolean hasConnectivity() {
        boolean result = true;

        // Without the network state permission, the check is skipped and the result stays true, so
        // an unknown state counts as connected.
        if (AndroidUtils.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            NetworkInfo activeNetwork = getNetworkInfo(Pendo.getApplicationContext());
            // Connected means that there is an active network and that it reports isConnected; a
            // null network gives false.
            result = activeNetwork != null && activeNetwork.isConnected();
        }

        return result;
    }

    /**
     * Registers to device network connectivity changes.
     */
    public static void registerConnectivityActionReceiver(Context context) {

        mConnectivityActionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Each CONNECTIVITY_ACTION broadcast re-checks state and emits only when
                // connected, so losing a connection produces no event.
                if (hasConnectivity() && mNetworkConnectionObservable != null) {

                    mNetworkConnectionObservable.onNext(true);

                }
            }
        };
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mConnectivityActionReceiver, filter);
    }

    /**
     * Should be called when notifying on network connectivity changes is not needed.
     */
    public static void unregisterConnectivityActionReceiver(Context context) {

        // Clearing the field after unregistering makes a repeated call a no-op, instead of the
        // IllegalArgumentException that unregisterReceiver throws for a receiver that is not
        // registered.
        if (mConnectivityActionReceiver != null) {
            context.unregisterReceiver(mConnectivityActionReceiver);
            mConnectivityActionReceiver = null;
        }

    }

    /**
     * Callers must dispose the returned Disposable to stop receiving events. The consumer runs on
     * an IO thread, and errors go to InsertOnErrorHandler.
     */
    public static Disposable observeNetworkConnectionIsAvailable(Consumer<Boolean> consumer) {

        return mNetworkConnectionObservable
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isAvailable) throws Exception {
                        // Lets only true values through.
                        if (!isAvailable) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(consumer, new InsertOnErrorHandler());
    }

    /**
     * Classifies a connection: Wi-Fi is fast, mobile depends on the radio subtype, and any other
     * type is slow.
     */
    private static boolean isConnectionFast(int type, int subType){
        if(type== ConnectivityManager.TYPE_WIFI){
            return true;
        }else if(type== ConnectivityManager.TYPE_MOBILE){
            // Older 2G-class subtypes (1xRTT, CDMA, EDGE, GPRS, IDEN) and UNKNOWN are slow; the
            // listed 3G and LTE-class subtypes are fast.
            switch(subType){
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return false;
            }
        }else{
            return false;
        }
        // Reached only for a mobile subtype not listed in the switch, which counts as slow.
        return false;
    }

}
