package app.variants

/**
 * Closed set of four objects, so a when over Variants needs no else branch.
 */
sealed class Variants {
    object FirstVariant : Variants()
    object SecondVariant : Variants()
    object ThirdVariant : Variants()
    object FourthVariant : Variants()
}
