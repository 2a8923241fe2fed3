@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import android.os.IBinder
import com.google.android.gms.internal.ads.zzcfi
import com.google.android.gms.internal.ads.zzcgr
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.measurement.internal.t1_2
import com.google.android.gms.measurement.internal.w1_2
import crashshield.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.internal.Symbol
import rewards.Reward
import runtime.Provider

class ReflectUtil : zzcgr, t1_2, Provider, Reward {

    companion object {
        @JvmField val instanceA: ReflectUtil = ReflectUtil()

        @JvmField val instanceB: ReflectUtil = ReflectUtil()

        @JvmField
        val emptyMarker: Symbol = Symbol("EMPTY")

        @JvmField
        val offerSuccess: Symbol = Symbol("OFFER_SUCCESS")

        @JvmField
        val offerFailed: Symbol = Symbol("OFFER_FAILED")

        @JvmField
        val pollFailed: Symbol = Symbol("POLL_FAILED")

        @JvmField
        val enqueueFailed: Symbol = Symbol("ENQUEUE_FAILED")

        @JvmField
        val onCloseHandlerInvoked: Symbol = Symbol("ON_CLOSE_HANDLER_INVOKED")

        @JvmStatic
        fun loadClass(className: String?): Class<*>? {
            // When CrashShield has flagged this class, every helper returns null at once and does
            // no reflection.
            if (CrashShield.isCrashing(ReflectUtil::class.java)) {
                return null
            }
            var clazz: Class<*>? = null
            try {
                try {
                    // A missing class yields null. Any other throwable, including the
                    // NullPointerException from a null name, goes to CrashShield, which also
                    // leaves null.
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
            if (CrashShield.isCrashing(ReflectUtil::class.java)) {
                return null
            }
            var method: Method? = null
            try {
                try {
                    // getMethod sees only public methods, inherited ones included. An absent
                    // method yields null rather than throwing.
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
            if (CrashShield.isCrashing(ReflectUtil::class.java)) {
                return null
            }
            return try {
                val obj = if (requireObject != null) {
                    // A receiver that is not a cls instance throws ClassCastException here, which
                    // goes to CrashShield and gives null. A null receiver passes through
                    // unchanged, as a static call needs.
                    cls.cast(requireObject)
                } else {
                    requireObject
                }
                m.invoke(obj, *requireArgs)
            } catch (ignored: IllegalAccessException) {
                null
            } catch (ignored: InvocationTargetException) {
                null
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, ReflectUtil::class.java)
                null
            }
        }
    }

    override fun zza(): Any? {
        // touch w1_2 so its static state is initialised
        w1_2.b
        return zznm.zzn()
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun zza(binder: Any?): Any? {
        // A non-null argument that is not an IBinder throws ClassCastException. Null passes
        // through.
        return zzcfi.zzb(binder as IBinder?)
    }

}
