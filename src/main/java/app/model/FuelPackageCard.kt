/*
 * Wraps a list of FuelPackageCardDetail entries as a single value.
 */
package app.model

data class FuelPackageCard(
    val cards:List<FuelPackageCardDetail>
)
