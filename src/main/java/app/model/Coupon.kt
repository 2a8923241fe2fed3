package app.model

/** A coupon of a coupon popup. */
class Coupon
