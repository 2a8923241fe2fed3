package app.model

/** A fan's card on the fan ranking. */
class FateCard
