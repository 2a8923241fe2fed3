/*
 * Wraps Java reflection lookups and calls so that failures come back as null rather than as thrown
 * exceptions. Each helper first asks CrashShield whether this class is marked as crashing, and
 * returns null at once if so. Otherwise, expected reflection failures are swallowed and any other
 * throwable is passed to CrashShield before null is returned. The class also implements RewardItem
 * with fixed values and holds shared marker objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import com.google.android.gms.ads.rewarded.RewardItem
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.internal.Symbol

class ReflectUtil : RewardItem {

    companion object {
        @JvmField val instanceA: ReflectUtil = ReflectUtil()

        @JvmField val instanceB: ReflectUtil = ReflectUtil()

        @JvmField
        val emptyMarker: Any = Symbol("EMPTY")

        @JvmField
        val offerSuccess: Any = Symbol("OFFER_SUCCESS")

        @JvmField
        val offerFailed: Any = Symbol("OFFER_FAILED")

        @JvmField
        val pollFailed: Any = Symbol("POLL_FAILED")

        @JvmField
        val enqueueFailed: Any = Symbol("ENQUEUE_FAILED")

        @JvmField
        val onCloseHandlerInvoked: Any = Symbol("ON_CLOSE_HANDLER_INVOKED")

        @JvmStatic
        fun loadClass(className: String?): Class<*>? {
            if (CrashShield.isObjectCrashing(ReflectUtil::class.java)) {
                return null
            }
            var clazz: Class<*>? = null
            // In this nested try, a ClassNotFoundException gives null quietly, while any other
            // throwable reaches the outer catch and is reported.
            try {
                try {
                    clazz = Class.forName(className)
                } catch (ignored: ClassNotFoundException) {

                }
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, ReflectUtil::class.java)
            }
            return clazz
        }

        @JvmStatic
        fun findMethod(clazz: Class<*>, name: String, vararg params: Class<*>): Method? {
            if (CrashShield.isObjectCrashing(ReflectUtil::class.java)) {
                return null
            }
            var method: Method? = null
            try {
                try {
                    // getMethod sees only public methods, inherited ones included, whose parameter
                    // types match params exactly.
                    method = clazz.getMethod(name, *params)
                } catch (ignore: NoSuchMethodException) {

                }
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, ReflectUtil::class.java)
            }
            return method
        }

        @JvmStatic
        fun invokeMethod(cls: Class<*>, m: Method, requireObject: Any?, vararg requireArgs: Any?): Any? {
            if (CrashShield.isObjectCrashing(ReflectUtil::class.java)) {
                return null
            }
            return try {
                // cast throws ClassCastException when the object is not a cls instance, and the
                // last catch reports it. A null object passes through unchanged, as a static call
                // needs.
                val obj = if (requireObject != null) {
                    cls.cast(requireObject)
                } else {
                    requireObject
                }
                m.invoke(obj, *requireArgs)
            } catch (ignored: IllegalAccessException) {
                // Callers cannot tell this failure apart from a method that itself returned null.
                null
            } catch (ignored: InvocationTargetException) {
                // This wraps an exception thrown inside the invoked method, and it is dropped
                // without being reported.
                null
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, ReflectUtil::class.java)
                null
            }
        }
    }


    /**
     * Fixed values that read no state.
     */
    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }


}
