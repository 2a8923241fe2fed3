package app.framework.common.ads;



import kotlin.jvm.internal.Intrinsics;


// Shared callback holding two captured values; which method runs decides how they are read.
public final class NativeAdLoader implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    /**
     * How both fields are read depends on the method. onNativeAdLoaded reads an ad id and an
     * entry, apply reads an event store and a context, and a reads a worker and an iterable.
     * Calling a method that does not match the construction throws ClassCastException.
     * (apply and a, datatransport's own code, stand in NativeAdLoader.internals.java.txt beside it.)
     */
    public final Object first;
    public final Object second;

    public NativeAdLoader(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        String str = (String) this.first;
        CachedAd.NativeAdEntry nativeAdEntry = (CachedAd.NativeAdEntry) this.second;
        AdManager.Companion companion = AdManager.Companion;
        Intrinsics.checkNotNullParameter(str, "$id");
        Intrinsics.checkNotNullParameter(nativeAdEntry, "$native");
        // The body is fetched but its value is discarded.
        nativeAd.getBody();
        nativeAdEntry.nativeAd = nativeAd;
        // The state becomes LOADED only after the ad has been stored on the entry.
        nativeAdEntry.setState(LoadingState.LOADED);
    }

}
