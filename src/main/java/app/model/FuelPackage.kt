/*
 * Holds an Int expired value, a description, a daily receive amount and a status string.
 */
package app.model

data class FuelPackage(
    val expired:Int,
    val desc:String,
    val dailyReceive:Int,
    val status:String
)
