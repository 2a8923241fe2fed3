package com.elritix.data.network.model

/** A WeChat Pay order answer; the order mapper reads none of its fields (WeChat Pay isn't offered). */
class WechatPayModel
