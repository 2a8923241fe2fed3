package androidx.appcompat.widget

/** The app's cache store (a class of the app under an R8 name); [n] is the client it reads and writes through. */
class f_2(@JvmField val n: Any)
