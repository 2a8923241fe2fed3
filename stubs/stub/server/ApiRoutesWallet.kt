package stub.server

/** Routes of the API server stand-in for the me tab, wallet, payment, premium, logs, rewards and the activity center (registered by ApiRoutes' init). */
internal fun ApiRoutes.walletRoutes() {
}
