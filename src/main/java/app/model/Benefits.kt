package app.model

/** Daily and new-user benefits with the banner beside them. */
data class Benefits(
    val daily: List<BenefitItem>,
    val newbie: List<BenefitItem>,
    val banner: LinkBanner?,
)
