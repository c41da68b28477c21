package app.variants

/**
 * The events AppMessenger passes between screens: a kind of record or a target was changed.
 * Closed set of four objects, so a when over Variants needs no else branch.
 */
sealed class Variants {
    object DietRecordsChanged : Variants()
    object TargetChanged : Variants()
    object WaterRecordsChanged : Variants()
    object WeightRecordsChanged : Variants()
}
