package app.model

/** A WeChat Pay order, built empty by WechatOrderFunction. */
class WechatOrder
