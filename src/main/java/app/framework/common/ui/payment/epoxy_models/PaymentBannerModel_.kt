package app.framework.common.ui.payment.epoxy_models

/** The banner model under the name its controller builds it by. */
typealias PaymentBannerModel_ = PaymentBannerModel
